/*
 * Static factories for response wrappers. The ok forms use code 200 and the success message, and
 * the error forms default to code 500 with a null result. Success is derived from the code, so
 * error(200, msg) still yields success true.
 */
package com.dalritra.mobileApp.common.util.wrapper;

public class WrapMapper {

    private WrapMapper() {
    }

    public static <E> Wrapper<E> wrap(int code, String message, E o) {
        return new Wrapper<>(code, message, o);
    }

    public static <E> Wrapper<E> ok() {
        return new Wrapper<>();
    }

    public static <E> Wrapper<E> ok(E o) {
        return wrap(200, "操作成功", o);
    }

    public static <E> Wrapper<E> error() {
        return wrap(500, "内部异常", null);
    }

    public static <E> Wrapper<E> error(String message) {
        return wrap(500, message, null);
    }

    public static <E> Wrapper<E> error(int code, String message) {
        return wrap(code, message, null);
    }

    public static <E> Wrapper<E> error(ErrorEnum errorEnum) {
        return wrap(errorEnum.getErrCode(), errorEnum.getDesc(), null);
    }
}
