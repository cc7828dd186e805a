/*
 * Repeats the pending-list request with the adapter transport set to HTTP by a test property,
 * reusing the base class's adapter process and token set-up.
 */
package com.dalritra.mobileApp.provider.workorder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

/** The adapter over HTTP (mobile/call.action) instead of RMI. */
@TestPropertySource(properties = "mobile-micro-work-list.TYPE=HTTP")
class WorkOrderAppHttpTest extends AdapterTestBase {

    @Test
    void listGoesToTheAdapterOverHttp() {
        assertEquals(3, get("/getWorkOrderList?isWait=1").read("$.result.opDetail.baseInfo.baseCount.total", Integer.class));
    }
}
