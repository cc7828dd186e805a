package com.dalritra.mobileApp.provider.db.model;

import lombok.Data;

/**
 * sql配置信息
 */
@Data
public class SqlInfo {
    private String id;        //sqlId
    private String db;        //数据源
    private String resultKey; //结果集的key
    private String filePath;  //所在配置文件
}
