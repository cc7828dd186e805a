/*
 * Lombok @Data bean holding templates as a list of String-keyed maps.
 */
package com.dalritra.mobileApp.provider.workorder.vo.worktemplate;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 用户可使用的工单模板
 */
@Data
public class RecordInfo {

    private List<Map<String, Object>> template;
}
