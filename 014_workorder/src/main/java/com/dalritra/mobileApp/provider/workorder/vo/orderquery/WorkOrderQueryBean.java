/*
 * Top-level query request that wraps one orderquery OpDetail with Lombok accessors.
 */
package com.dalritra.mobileApp.provider.workorder.vo.orderquery;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = false, fluent = false)
public class WorkOrderQueryBean {
    
    private OpDetail opDetail;
    
}
