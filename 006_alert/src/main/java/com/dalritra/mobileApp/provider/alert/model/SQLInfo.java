/*
 * Lombok @Data bean describing one SQL statement read from XML; its list and map fields start
 * empty rather than null, and subsql nests further SQLInfo entries under string keys.
 */
package com.dalritra.mobileApp.provider.alert.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * XML中定义的sql
 */
@Data
public class SQLInfo {

    private String name;

    private String text;

    private String file;

    private long lastModified;

    private String ref;

    private String type;

    private String key;

    private String datasource;

    private List<ParamType> paramTypeList = new ArrayList<>();

    private List<Map<String, String>> defaultValues = new ArrayList<>();

    private Map<String, SQLInfo> subsql = new HashMap<>();
}
