/*
 * Lombok @Data bean pairing a field's code with its entered content.
 */
package com.dalritra.mobileApp.provider.workorder.vo.submitorder;

import lombok.Data;

/**
 * 提交工单时填写的字段
 */
@Data
public class Field {

    private String code;
    private String content;
}
