/*
 * Holds the parameters of an alert list query, with Lombok generating accessors. By default it
 * asks for page 1 of 30 rows from the current table, ordered by severity and lastoccurtime,
 * descending.
 */
package com.dalritra.mobileApp.provider.alert.model;

import java.util.List;

import lombok.Data;

@Data
public class AlertQueryBean {

    private String name ="alert";//数据类型

    private String account;//登陆账号

    private String viewId ="-1";//视图编号

    private List<ReqObjBean> extParas;//额外的条件

    private String extExpression;//额外的表达式

    private String orderField = "severity,lastoccurtime";//排序字段

    private String orderBy = "desc";//排序方法

    private String pageSize ="30";//显示纪录数

    private String pageIndex ="1";//页索引

    private String showFiled;//显示字段

    private String tableName = "current";//当前
}
