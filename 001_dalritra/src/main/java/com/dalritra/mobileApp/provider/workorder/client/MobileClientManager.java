/*
 * Forwards a work-order request to the adapter's MobileService. Each invoke call fetches the
 * service for the fixed system code through MobileUtil. It then passes on the request code, the
 * input XML and the file names joined with commas.
 */
package com.dalritra.mobileApp.provider.workorder.client;

import com.dalritra.eoms.mobile.ws.MobileService;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.workorder.utils.MobileUtil;

import java.io.File;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 通过rmi调用adapter的MobileService
 */
@Component
public class MobileClientManager {

    /** adapter的rmi地址：mobile-micro-work-list.EOMS.address */
    private static final String IT_SYS_CODE = "EOMS";

    public String invoke(String code, String inputXml, int hasPic, int hasRec, List<File> files, List<String> fileNames) throws BusinessException {
        MobileService service = MobileUtil.getItSysWsFacade(IT_SYS_CODE);
        // A null name list is sent as an empty string, and a list of a.png and b.amr is sent as
        // a.png,b.amr.
        return service.invoke(code, inputXml, fileNames == null ? "" : String.join(",", fileNames));
    }
}
