/*
 * Lombok @Data bean holding a list of String-keyed field maps.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 流转环节的字段
 */
@Data
public class Fields {

    private List<Map<String, Object>> field;
}
