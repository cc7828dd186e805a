/*
 * Lombok bean of paging counts; both primitive longs read 0 when never set.
 */
package com.dalritra.mobileApp.provider.workorder.vo.list;

import lombok.Data;

@Data
public class BaseCount {

    private long start;// 从第几条开始
    private long total;// 总共能查到多少条
}
