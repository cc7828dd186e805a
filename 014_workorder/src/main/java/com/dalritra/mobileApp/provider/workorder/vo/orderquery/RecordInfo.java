/*
 * Search criteria for a work order query. A bare instance already asks for page 1 of 10 records
 * with isWait 1. Its fixed query field list joins the field names with commas and no spaces, so a
 * caller only needs to set filters such as status, search or the creation window.
 */
package com.dalritra.mobileApp.provider.workorder.vo.orderquery;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = false, fluent = false)
public class RecordInfo {
    
    // 受理时间
    
    private String acceptTime;
    
    // 工单类型
    private String category;
    /**
     * The creation window bounds are plain strings, so their date format is set by whoever fills
     * them.
     */
    private String createendtime;
    
    private String createstarttime;
    
    private String creator;
    
    private long isWait = 1;
    
    /**
     * These defaults mean a new instance requests the first page of ten rows unless the caller
     * sets other values.
     */
    private long pageNum = 1;
    
    private long pageSize = 10;
    
    // 查询条件
    private String queryCondition;
    
    // 查询字段
    private String queryFields =
                               "BaseID,BaseSchema,BaseSN,BaseStatus,TaskID,BaseSummary,CCH_ComplainType,BaseDwItem,CCH_IncidentStartTime,BaseAcceptOutTime,"
                                       + "BaseDealOuttime,NetElement,SiteName,INC_NE_Name,BaseDwItem,AffectBussType,BaseCreateDate,ProblemsPlace,NetType,ProblemsTime,"
                                       + "BaseCreatorFullName,BaseCreatorCorp,BaseCreatorDep,SYS_ISOUT,AcceptTime,BaseItems,RoomName,priority,dealGroup,"
                                       + "handlePeople,BaseName,dealactorname,dealdate,yxjj,jj,sxjj,createtime1,p_type";
    
    // 查询工单编号
    private String search;
    
    // 查询工单状态
    private String status;
    
}
