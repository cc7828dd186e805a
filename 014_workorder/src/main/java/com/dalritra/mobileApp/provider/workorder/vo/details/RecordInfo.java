/*
 * Lombok @Data bean of work-order fields, every one a String, so no value is converted on mapping.
 * Most fields keep upper-case or underscored names such as BaseID and CCH_ComplainType. Lombok
 * derives its accessors from these names, for example getBaseID and getP_type, so a mapper that
 * reads properties through accessors may use names that differ in case from the fields.
 */
package com.dalritra.mobileApp.provider.workorder.vo.details;

import lombok.Data;

/**
 * 工单字段，字段名同工单列表的queryFields
 */
@Data
public class RecordInfo {

    private String BaseID;
    private String BaseSchema;
    private String BaseSN;
    private String BaseStatus;
    private String TaskID;
    private String BaseSummary;
    private String CCH_ComplainType;
    private String BaseDwItem;
    private String CCH_IncidentStartTime;
    private String BaseAcceptOutTime;
    private String BaseDealOuttime;
    private String NetElement;
    private String SiteName;
    private String INC_NE_Name;
    private String AffectBussType;
    private String BaseCreateDate;
    private String ProblemsPlace;
    private String NetType;
    private String ProblemsTime;
    private String BaseCreatorFullName;
    private String BaseCreatorCorp;
    private String BaseCreatorDep;
    private String SYS_ISOUT;
    private String AcceptTime;
    private String BaseItems;
    private String RoomName;
    private String priority;
    private String dealGroup;
    private String handlePeople;
    private String BaseName;
    private String dealactorname;
    private String dealdate;
    private String yxjj;
    private String jj;
    private String sxjj;
    private String createtime1;
    private String p_type;
}
