/*
 * Entry point for SOAP calls. A WSParam accepted by TypeIsNull.typeIsNull runs through HystrixUtil
 * with the "WS" type; a rejected parameter or any exception comes back as a failure Msg.
 */
package com.dalritra.mobileApp.common.rpc.exposure;

import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.WSParam;
import com.dalritra.mobileApp.common.rpc.utils.HystrixUtil;
import com.dalritra.mobileApp.common.rpc.utils.LogUtils;
import com.dalritra.mobileApp.common.rpc.utils.TypeIsNull;

import org.springframework.stereotype.Component;

/**
 * 访问Webservice方法接口类
 */
@Component
public class WebserviceInterface
{
    private static final String TAG = "com.dalritra.mobileApp.exposure.WebserviceInterface";

    public Msg getWebserviceConnect(WSParam wSParam, int paramNumber, int HystrixTime)
    {
        Msg msg = null;
        try
        {
            if (TypeIsNull.typeIsNull(wSParam))
            {
                // Unlike the REST path there is no ribbon flag or template time here; the WSParam
                // carries its own timeout value.
                HystrixUtil hystrixUtil = new HystrixUtil("WS", wSParam, paramNumber, getHystrixTime(HystrixTime));
                msg = hystrixUtil.execute();
            }
            else
            {
                msg = new Msg(0, "请求参数为空");
                LogUtils.warn(TAG, "请求参数为空");
            }
        }
        catch (Exception e)
        {
            msg = new Msg(0, "请求失败");
            LogUtils.error(TAG, e.getMessage());
        }

        return msg;
    }

    /**
     * Same seconds-to-milliseconds rule as the REST interface: 30 gives 30000, and zero or less
     * gives 60000.
     */
    private int getHystrixTime(int HystrixTime)
    {
        int time = 60000;
        try
        {
            if (HystrixTime > 0)
            {
                time = HystrixTime * 1000;
            }
        }
        catch (Exception e)
        {
            LogUtils.error(TAG, e.getMessage());
        }

        return time;
    }
}
