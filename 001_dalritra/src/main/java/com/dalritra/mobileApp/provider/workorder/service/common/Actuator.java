/*
 * Sends a service code and an XML request to an adapter service and returns its XML reply. The
 * configured type chooses the route: RMI through MobileClientManager, or HTTP POST through
 * RestfulInterface. Both routes end in one shared check that rejects empty or HTML-marker replies.
 * Callers therefore get either non-blank XML text or a BusinessException.
 */
package com.dalritra.mobileApp.provider.workorder.service.common;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.rpc.exposure.RestfulInterface;
import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.RFParam;
import com.dalritra.mobileApp.provider.workorder.client.MobileClientManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;

/**
 * 公用执行器
 */
@Component
public class Actuator {

    @Value("${mobile-micro-work-list.HTTP_IP}")
    private String ip;
    @Value("${mobile-micro-work-list.HTTP_PORT}")
    private String port;
    @Value("${mobile-micro-work-list.HTTP_NAME}")
    private String serviceName;
    /**
     * Only the exact, case-sensitive value RMI selects the RMI path; any other value, including an
     * unset one, selects HTTP.
     */
    @Value("${mobile-micro-work-list.TYPE}")
    private String type;

    @Autowired
    private MobileClientManager mobileClient;

    @Autowired
    private RestfulInterface restfulInterface;

    private static final Logger logger = LoggerFactory.getLogger(Actuator.class);


    /**
     * 通过rmi或http调用adapter服务。
     * @param code 服务编码
     * @param inputXml 输入数据
     * @return String    返回的xml
     * @throws BusinessException
     */
    public String execute(String code,String inputXml) throws BusinessException{
        // These parse to Integer 0 for the RMI call, and the two lists below are passed to it as
        // null.
        String hasPic = "0";
        String hasRec = "0";
        String outputXml = "";

        List<File> file = null;
        List<String> fileFileName = null;
        if ("RMI".equals(type)) {
            // rmi
            try {

                outputXml = mobileClient.invoke(code, inputXml, Integer.valueOf(hasPic), Integer.valueOf(hasRec), file, fileFileName);

            } catch (Exception e) {
                // Any failure of the RMI call is replaced by this fixed message, so its original
                // cause and message do not reach the caller.
                throw new BusinessException("查询工单信息异常");
            }
            logger.info("调用adapter的rmi接口返回的数据为: {}",outputXml);

        } else {

            //http
            String adapterurl = "http://" + ip + ":" + port + "/" + serviceName + "/mobile/call.action?";

            // The request goes to mobile/call.action under the configured service name on that
            // host and port, with serviceCode and inputXml supplied through this map.
            Map<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("serviceCode", code);
            paraMap.put("inputXml", inputXml);

            HttpHeaders headers = new HttpHeaders();
            headers.add("Proxy-Connection","Keep-Alive");

            // String.class is the expected response type, which matches the String cast applied to
            // the message data below.
            RFParam rFParam = new RFParam(adapterurl, HttpMethod.POST, String.class, headers, paraMap);

            Msg msg = restfulInterface.getOuterServicConnect(rFParam,30,3,30);

            outputXml = (String) msg.getData();

        }

        // Only a blank reply or one equal to exactly html or <html> is rejected here; any other
        // text, including a longer HTML page, is returned unchanged.
        if(StringUtils.isEmpty(outputXml)|| "html".equals(outputXml)||"<html>".equals(outputXml)){   //若返回空或者html，就是第三方异常
            throw new BusinessException("第三方bpp服务异常");
        }

        return outputXml;
    }
}
