/*
 * Lombok @Data bean pairing an action's code with its text.
 */
package com.dalritra.mobileApp.provider.workorder.vo.details;

import lombok.Data;

/**
 * 工单可执行的动作
 */
@Data
public class Actionop {

    private String actionCode;
    private String actionText;
}
