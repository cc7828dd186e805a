/*
 * Lombok data holder pairing a count block with a numeric query-success flag for work order lists.
 */
package com.dalritra.mobileApp.provider.workorder.vo.list;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 工单列表信息
 *
 */
@Accessors(chain = false, fluent = false)
@Data
public class BaseInfo {
    private BaseCount baseCount;// 从第几条开始，总共能查到多少条
    private long isLegal;// 查询是否执行成功

}
