/*
 * Extends the common response with paging details. Equality and hash code include the inherited
 * fields, and the no-argument constructor leaves pageInfo null.
 */
package com.dalritra.mobileApp.common.util.wrapper;

import com.dalritra.mobileApp.common.util.page.PageInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 带分页信息的返回对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageWrapper<T> extends Wrapper<T> {

    private static final long serialVersionUID = 1L;

    private PageInfo pageInfo;

    public PageWrapper() {
    }

    public PageWrapper(int code, String message, T result, PageInfo pageInfo) {
        super(code, message, result);
        this.pageInfo = pageInfo;
    }
}
