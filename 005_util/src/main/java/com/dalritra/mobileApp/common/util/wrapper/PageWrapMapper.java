/*
 * Static factories for PageWrapper results. Most overloads build through the private four-argument
 * wrap, with code 200 for success and 500 or 100 for errors. ok() instead returns a
 * default-constructed wrapper, and unWrap reads the result back.
 */
package com.dalritra.mobileApp.common.util.wrapper;

import com.dalritra.mobileApp.common.util.page.PageInfo;

public class PageWrapMapper {
    
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private PageWrapMapper() {
    }

    private static <E> PageWrapper<E> wrap(int code, String message, E o, PageInfo pageInfo) {
        return new PageWrapper<>(code, message, o,pageInfo);
    }

    public static <E> PageWrapper<E> wrap(E o, PageInfo pageInfo) {
        return wrap(200, "操作成功", o,pageInfo);
    }

    public static <E> PageWrapper<E> wrap(int code, String message) {
        return wrap(code, message, null,null);
    }

    public static <E> PageWrapper<E> wrap(int code) {
        return wrap(code, null, null,null);
    }

    public static <E> PageWrapper<E> wrap(Exception e) {
        // Uses the exception's message as it is, which can be null.
        return new PageWrapper<E>(500, e.getMessage(), null,null);
    }

    public static <E> E unWrap(PageWrapper<E> wrapper) {
        // Throws NullPointerException when the wrapper itself is null.
        return wrapper.getResult();
    }

    public static <E> PageWrapper<E> illegalArgument() {
        return wrap(100, "参数非法", null,null);
    }

    public static <E> PageWrapper<E> error() {
        return wrap(500, "内部异常", null,null);
    }

    public static <E> PageWrapper<E> ok() {
        // Field values come from PageWrapper's no-argument constructor, not from the 200 success
        // values used by wrap(o, pageInfo).
        return new PageWrapper<>();
    }
}
