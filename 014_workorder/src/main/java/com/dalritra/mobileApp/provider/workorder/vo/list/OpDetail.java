/*
 * Middle layer of the work order list nesting, wrapping one BaseInfo with Lombok accessors.
 */
package com.dalritra.mobileApp.provider.workorder.vo.list;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 工单列表详细内容
 *
 */
@Accessors(chain = false, fluent = false)
@Data
public class OpDetail {
    private BaseInfo baseInfo;// 工单列表信息

}
