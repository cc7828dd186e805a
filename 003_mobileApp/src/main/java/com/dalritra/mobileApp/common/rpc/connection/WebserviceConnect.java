/*
 * Calls one SOAP operation through an Apache CXF dynamic client built from the URL in a WSParam,
 * and wraps the first returned value in a Msg. The timeout from ParamterSelector.getTime applies
 * to both connecting and receiving, and any exception becomes a failure Msg.
 */
package com.dalritra.mobileApp.common.rpc.connection;

import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.WSParam;
import com.dalritra.mobileApp.common.rpc.utils.LogUtils;
import com.dalritra.mobileApp.common.rpc.utils.ParamterSelector;

import javax.xml.namespace.QName;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.jaxws.endpoint.dynamic.JaxWsDynamicClientFactory;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.springframework.stereotype.Component;

/**
 * 访问Webservice类
 */
@Component
public class WebserviceConnect
{
    private final String TAG = "com.dalritra.mobileApp.common.rpc.connection.WebserviceConnect";

    public  Msg connectWS(WSParam wSParam)
    {
        Msg msg = null;
        try
        {
            // A fresh factory and client are created on each call, so nothing is kept between
            // requests.
            JaxWsDynamicClientFactory dcf = JaxWsDynamicClientFactory.newInstance();
            Client client = dcf.createClient(wSParam.getUrl());

            //设置超时参数
            HTTPConduit conduit = (HTTPConduit) client.getConduit();
            HTTPClientPolicy policy = new HTTPClientPolicy();
            int timeout = ParamterSelector.getTime(wSParam.getParamTime());

            policy.setConnectionTimeout(timeout);
            policy.setReceiveTimeout(timeout);
            conduit.setClient(policy);

            // The operation is identified by the namespace and the method name together.
            QName name = new QName(wSParam.getSpaceName(), wSParam.getMethodName());
            Object[] result = null;

            // A null argument array is replaced by an empty one, so operations without parameters
            // can still be invoked.
            if(wSParam.getParamArry() == null)
            {
                result = client.invoke(name, new Object[0]);
            }
            else
            {
                result = client.invoke(name, wSParam.getParamArry());
            }

            // Only the first return value is kept; an empty result array throws here and is
            // reported as a failure.
            msg = new Msg(1, "请求成功", result[0]);
        }
        catch (Exception e)
        {
            msg = new Msg(0, "请求失败");
            LogUtils.error(TAG, e.getMessage());
        }

        return msg;
    }
}
