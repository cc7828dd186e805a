/*
 * Entry points that other components call to reach REST services, each returning a Msg rather than
 * throwing. Outer calls go through HystrixUtil on the no-Ribbon path with a template built per
 * call. Inner calls go straight to the RestfulConnect bean on the Ribbon path. Both first tag the
 * current servlet request with link attributes through getReqParam, and both convert a Hystrix
 * time given in seconds to milliseconds with getHystrixTime.
 */
package com.dalritra.mobileApp.common.rpc.exposure;

import com.dalritra.mobileApp.common.base.annotation.log.SystemServiceLog;
import com.dalritra.mobileApp.common.rpc.connection.RestfulConnect;
import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.RFParam;
import com.dalritra.mobileApp.common.rpc.utils.HystrixUtil;
import com.dalritra.mobileApp.common.rpc.utils.LogUtils;
import com.dalritra.mobileApp.common.rpc.utils.TypeIsNull;
import com.dalritra.mobileApp.common.util.SpringConfiguration;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 访问Restful方法接口类
 */
@Component
public class RestfulInterface
{
    private static final String TAG = "com.dalritra.mobileApp.exposure.RestfulInterface";
    /**
     * Source of spring.application.name, which is written into the request as the parent link id.
     */
    @Autowired
    private Environment env;

    @SystemServiceLog
    public Msg getOuterServicConnect(RFParam rFParam, int paramTime, int paramNumber, int HystrixTime)
    {
        Msg msg = null;
        try
        {
            getReqParam("out");

            // The call proceeds only when TypeIsNull.typeIsNull accepts rFParam; otherwise the
            // caller gets a failure Msg saying the url parameter is empty.
            if (TypeIsNull.typeIsNull(rFParam))
            {
                // paramNumber and the millisecond timeout go to HystrixUtil, and paramTime is
                // forwarded for the template that is built per call.
                HystrixUtil hystrixUtil = new HystrixUtil("RF", "no-Ribbon", rFParam, paramNumber, getHystrixTime(HystrixTime), paramTime);
                msg = hystrixUtil.execute();
            }
            else
            {
                msg = new Msg(0, "url参数为空");
                LogUtils.warn(TAG, "url参数为空");
            }
        }
        catch (Exception e)
        {
            msg = new Msg(0, "请求失败");
            LogUtils.error(TAG, e.getMessage());
        }

        System.out.println("msg = " + msg);

        return msg;
    }

    @SystemServiceLog
    public Msg getInnerServicConnect(RFParam rFParam, int paramNumber, int HystrixTime)
    {
        HttpServletRequest request = null;

        try
        {
            // Outside a servlet request there are no request attributes, so this throws and only a
            // warning is logged.
            request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        }
        catch (Exception e1)
        {
            LogUtils.warn(TAG, "request为空");
        }

        Msg msg = null;
        try
        {
            getReqParam("in");

            if (TypeIsNull.typeIsNull(rFParam))
            {
                // The bean is looked up from the application context on each call rather than
                // injected.
                RestfulConnect restfulConnect = SpringConfiguration.getApplicationContext().getBean("restfulConnect", RestfulConnect.class);

                // The converted Hystrix time goes into the paramTime slot, which connectRest reads
                // only on its no-Ribbon path.
                msg = restfulConnect.connectRest("Ribbon", rFParam,getHystrixTime(HystrixTime));
            }
            else
            {
                msg = new Msg(0, "url参数为空");
                LogUtils.warn(TAG, "url参数为空");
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
     * Converts seconds to milliseconds, so 5 gives 5000; zero or a negative value falls back to
     * 60000.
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

    private void getReqParam(String type)
    {
        try
        {
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
                    .getRequest();

            String service_name = env.getProperty("spring.application.name");

            //父链路信息设置
            request.setAttribute("PARENT_LINK_ID", service_name);

            // PARENT_LINK_ID is already set at this point, so a URL with too few segments, whose
            // index lookup throws, still leaves it in place; the catch only logs.
            String req_param = request.getRequestURL().toString();

            String[] arr = req_param.split(Pattern.quote("/"));
            if ("in".equals(type))
            {
                //接口内部访问链路信息设置
                request.setAttribute("LINK_ID", arr[2]);
            }
            else
            {
                //接口外部访问链路信息设置
                request.setAttribute("LINK_ID", arr[3]);
            }
        }
        catch (Exception e)
        {
            LogUtils.error(TAG, e.getMessage());
        }
    }
}
