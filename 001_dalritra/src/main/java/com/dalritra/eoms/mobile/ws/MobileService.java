/*
 * Declares a JAX-WS SOAP endpoint contract whose single operation takes a service code, an XML
 * string and a file list.
 */
package com.dalritra.eoms.mobile.ws;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.workorder.rmi.RMIRemoteService;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService
public interface MobileService extends RMIRemoteService{

    /**
     * Clients see the WebParam names as element names, so the second argument travels as xml, not
     * param.
     */
    String invoke(@WebParam(name = "serviceCode") String serviceCode, @WebParam(name = "xml") String param, @WebParam(name = "fileList")String fileList) throws BusinessException;

}
