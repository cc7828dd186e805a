/*
 * An enum of named data sources, each carrying a string name.
 */
package com.dalritra.mobileApp.common.util.dbutils.enums;

/**
 * 数据源枚举类
 */
public enum DataSource {

    DEFAULT("default"),
    NMS("nms"),
    CMDB("cmdb"),
    MOBILE("mobile"),

    PM("pm"),
    ORACLEMOBILE("oraclemobile"),
    OAS("oas"),
    FLOW("flow"),
    WORKPLAN("workplan"),
    AutomaticInspection("AutomaticInspection"),
    LNSMS("lnsms"),
    WORKFLOW("workflow"),
    BPP("bpp"),
    db1("db1"),
    db2("db2"),
    db3("db3"),
    ;
    /**
     * The name has a setter, and enum constants are single shared instances, so a change is seen
     * everywhere that constant is used.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private DataSource(String name) {
        this.name = name;
    }
}
