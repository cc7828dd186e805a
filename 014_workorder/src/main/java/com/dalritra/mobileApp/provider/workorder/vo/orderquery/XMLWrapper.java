/*
 * Wraps an OpDetail as a root object, so asOpDetail can build a ready wrapper in one expression.
 */
package com.dalritra.mobileApp.provider.workorder.vo.orderquery;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = false, fluent = false)
public class XMLWrapper {

    private OpDetail opDetail;

    public static XMLWrapper asOpDetail(OpDetail opDetail) {
        return new XMLWrapper().setOpDetail(opDetail);
    }

    /**
     * Written by hand so it can return this for chaining despite chain = false, and Lombok skips
     * setters that already exist.
     */
    public XMLWrapper setOpDetail(OpDetail opDetail) {
        this.opDetail = opDetail;
        return this;
    }

    public OpDetail getOpDetail() {
        return this.opDetail;
    }
}
