/*
 * Fetches the work-order template granted to a user at login. It checks the supplied BaseInfo,
 * wraps it in an OpDetail inside an XMLWrapper, sends the XML through Actuator and parses the
 * reply into a WorkOrderTemplateWrapper. The reply is accepted only when its own base info is
 * present and its legality flag is not zero. Every failure reaches the caller as a
 * BusinessException.
 */
package com.dalritra.mobileApp.provider.workorder.service.impl;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.rpc.exposure.RestfulInterface;
import com.dalritra.mobileApp.common.util.Check;
import com.dalritra.mobileApp.common.util.XmlJsonConvert;
import com.dalritra.mobileApp.provider.workorder.client.MobileClientManager;
import com.dalritra.mobileApp.provider.workorder.service.OrderLoginService;
import com.dalritra.mobileApp.provider.workorder.service.common.Actuator;
import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.OpDetail;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.XMLWrapper;
import com.dalritra.mobileApp.provider.workorder.vo.worktemplate.WorkOrderTemplateWrapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class OrderLoginServiceImpl implements OrderLoginService {
    @Value("${mobile-micro-work-list.HTTP_IP}")
    private String ip;
    @Value("${mobile-micro-work-list.HTTP_PORT}")
    private String port;
    @Value("${mobile-micro-work-list.HTTP_NAME}")
    private String serviceName;
    @Value("${mobile-micro-work-list.TYPE}")
    private String type;

    @Autowired
    private MobileClientManager mobileClient;

    @Autowired
    private RestfulInterface restfulInterface;

    @Autowired
    private Actuator actuator;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * Registers a new plain RestTemplate as a Spring bean.
     */
    @Bean
    public RestTemplate getRestTemplate() {
        return new RestTemplate();
    }

    @Override
    public WorkOrderTemplateWrapper loginWorkOrder(String code, BaseInfo baseInfo)throws BusinessException{

        try {
            // Whatever this check throws is rethrown as a BusinessException with the same message,
            // before any request is built.
            Check.checkObjectFieldsIsNullForAll(baseInfo);
        }catch (Exception e){
            throw new BusinessException(e.getMessage());
        }


        OpDetail opDetail = new OpDetail();
        opDetail.setBaseInfo(baseInfo);
        XMLWrapper xmlWrapper = XMLWrapper.asOpDetail(opDetail);
        String inputXml = null;
        try {
            inputXml = XmlJsonConvert.javaObjectToXML(xmlWrapper);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }

        // This call sits outside any try, so a BusinessException from Actuator reaches the caller
        // unchanged.
        String outputXml = actuator.execute(code,inputXml);

        try {
            WorkOrderTemplateWrapper workOrderTemplateWrapper = XmlJsonConvert.xmlToJavaObject(outputXml,WorkOrderTemplateWrapper.class);
            com.dalritra.mobileApp.provider.workorder.vo.worktemplate.OpDetail templateOpDetail = workOrderTemplateWrapper.getOpDetail();
            try{
                // For example, an isLegal of 0 is rejected, while 1 or any other non-zero value
                // lets the wrapper through. A missing OpDetail or BaseInfo throws
                // NullPointerException, which maps to the same message.
                if((templateOpDetail.getBaseInfo()).getIsLegal()==0L){
                    throw new BusinessException("获取工单模板异常");
                }
            }catch (NullPointerException e){
                throw new BusinessException("获取工单模板异常");
            }

            return workOrderTemplateWrapper;
        } catch (Exception e) {
            // This also catches the BusinessException thrown above, so the caller still sees that
            // message, carried in a new exception.
            throw new BusinessException(e.getMessage());
        }
    }
}
