/*
 * Outermost list result; its single OpDetail leads down to BaseInfo's counts and success flag.
 */
package com.dalritra.mobileApp.provider.workorder.vo.list;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 工单列表
 *
 */
@Accessors(chain = false, fluent = false)
@Data
public class WorkOrderList {
    private OpDetail opDetail;// 工单列表详细内容

}
