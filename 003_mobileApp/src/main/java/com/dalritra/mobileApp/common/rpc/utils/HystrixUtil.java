/*
 * Runs one remote call as a Hystrix command that returns a Msg. The call is either a web-service
 * call or a REST call, chosen by the rsOrws string "WS" or "RF". Each constructor sets the
 * command's execution timeout and a thread pool core size of 1000 under an empty group key. The WS
 * constructor stores only the WSParam, and the RF constructor stores a service name, an RFParam
 * and a per-call time. run() repeats the chosen call until a Msg with code 1 comes back or the
 * attempt limit is reached. getFallback answers with a code-0 Msg when Hystrix does not get a
 * result from run().
 */
package com.dalritra.mobileApp.common.rpc.utils;

import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixCommandGroupKey;
import com.netflix.hystrix.HystrixCommandProperties;
import com.netflix.hystrix.HystrixThreadPoolProperties;
import com.dalritra.mobileApp.common.rpc.connection.RestfulConnect;
import com.dalritra.mobileApp.common.rpc.connection.WebserviceConnect;
import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.RFParam;
import com.dalritra.mobileApp.common.rpc.model.WSParam;

import org.springframework.beans.factory.annotation.Autowired;

public class HystrixUtil extends HystrixCommand<Msg> {
    private final static String TAG = "com.dalritra.mobileApp.provider.login.utils.HystrixUtil";
    private String ribbon;
    private WSParam wSParam;
    private RFParam rFParam;
    private int paramNumber;
    private int paramTime;
    private String rsOrws;

    protected HystrixUtil(Setter setter) {
        super(setter);
    }


    /**
     * HystrixTime is the Hystrix execution timeout in milliseconds, and it covers the whole of
     * run(), retries included. The RF-only fields stay null or 0.
     */
    public HystrixUtil(String rsOrws, WSParam wSParam, int paramNumber, int HystrixTime) {
        super(HystrixCommand.Setter.withGroupKey(HystrixCommandGroupKey.Factory.asKey(""))
                .andCommandPropertiesDefaults(
                        HystrixCommandProperties.Setter().withExecutionTimeoutInMilliseconds(HystrixTime))
                .andThreadPoolPropertiesDefaults(
                        HystrixThreadPoolProperties.Setter().withCoreSize(1000))
        );
        this.wSParam = wSParam;
        this.paramNumber = paramNumber;
        this.rsOrws = rsOrws;
    }

    /**
     * paramTime is passed to connectRest unchanged on every attempt. It is separate from
     * HystrixTime, which bounds the whole command.
     */
    public HystrixUtil(String rsOrws, String ribbon, RFParam rFParam, int paramNumber, int HystrixTime, int paramTime) {
        super(HystrixCommand.Setter.withGroupKey(HystrixCommandGroupKey.Factory.asKey(""))
                .andCommandPropertiesDefaults(
                        HystrixCommandProperties.Setter().withExecutionTimeoutInMilliseconds(HystrixTime))
                .andThreadPoolPropertiesDefaults(
                        HystrixThreadPoolProperties.Setter().withCoreSize(1000))
        );
        this.ribbon = ribbon;
        this.rFParam = rFParam;
        this.paramNumber = paramNumber;
        this.rsOrws = rsOrws;
        this.paramTime = paramTime;
    }

    /**
     * The initializers give each instance its own connection objects as soon as it is constructed.
     */
    @Autowired
    private RestfulConnect restfulConnect = new RestfulConnect();
    @Autowired
    private WebserviceConnect webserviceConnect = new WebserviceConnect();

    @Override
    protected Msg run() throws Exception {
        Msg msg = null;
        try {
            int loopCount = 0;
            // The attempt limit comes from paramNumber if it is positive, otherwise from the
            // configured default, otherwise 2. For example, paramNumber 0 with no property set
            // gives two attempts.
            int number = ParamterSelector.getNumber(paramNumber);
            // 调用失败时重试，最多调用 number 次
            do {
                System.out.println("rsOrws = " + rsOrws);
                if ("WS".equals(rsOrws)) { //WS
                    msg = webserviceConnect.connectWS(wSParam);
                } else if ("RF".equals(rsOrws)) {
                    msg = restfulConnect.connectRest(ribbon, rFParam, paramTime);
                }
                // The do-while always makes at least one call. With number 3 and every call
                // returning code 0, exactly three calls are made and the last Msg is returned.
                loopCount++;
                LogUtils.info(TAG, "第" + loopCount + "次调用接口");
            } while (msg.getCode() != 1 && loopCount < number);

        } catch (Exception e) {
            e.printStackTrace();
            // An exception from any attempt ends the retries at once and yields code 0 here, so it
            // does not reach getFallback.
            msg = new Msg(0, "请求失败");
            LogUtils.info(TAG, e.getMessage());
        }
        return msg;
    }

    @Override
    protected Msg getFallback() {
        // Hystrix calls this on timeout, on thread-pool rejection or when the circuit is open.
        LogUtils.info(TAG, "请求熔断");
        return new Msg(0, "请求熔断");
    }
}
