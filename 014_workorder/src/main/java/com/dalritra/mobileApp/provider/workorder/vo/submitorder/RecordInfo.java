/*
 * Lombok @Data bean naming the chosen action and its target order; it holds a single Field, not a
 * list.
 */
package com.dalritra.mobileApp.provider.workorder.vo.submitorder;

import lombok.Data;

/**
 * 提交工单的动作
 */
@Data
public class RecordInfo {

    private String actionText;
    private String actionCode;
    private String baseId;
    private String category;
    private String taskId;
    private Field field;
}
