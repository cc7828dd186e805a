/*
 * Answers work-order queries and supplies the password used for adapter logins. Each query method
 * serializes its request bean to XML, sends it through Actuator under the given service code and
 * parses the reply into its result type. Every failure becomes a BusinessException carrying the
 * original message. getWorkOrderPassword reads RedisWorkOrderService first; on a miss it fetches
 * the password over HTTP from the adapter address in PropertiesUtil and stores it back, so later
 * calls for the same account skip the request.
 */
package com.dalritra.mobileApp.provider.workorder.service.impl;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.XmlJsonConvert;
import com.dalritra.mobileApp.provider.workorder.cache.RedisWorkOrderService;
import com.dalritra.mobileApp.provider.workorder.config.PropertiesUtil;
import com.dalritra.mobileApp.provider.workorder.service.OrderLoginService;
import com.dalritra.mobileApp.provider.workorder.service.OrderQueryService;
import com.dalritra.mobileApp.provider.workorder.service.common.Actuator;
import com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.CirculationRecord;
import com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result.ResultBean;
import com.dalritra.mobileApp.provider.workorder.vo.details.WorkOrderDetails;
import com.dalritra.mobileApp.provider.workorder.vo.details.query.DetailsQuery;
import com.dalritra.mobileApp.provider.workorder.vo.download.DownLoadVo;
import com.dalritra.mobileApp.provider.workorder.vo.download.query.DownLoadQuery;
import com.dalritra.mobileApp.provider.workorder.vo.list.WorkOrderList;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.WorkOrderQueryBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OrderQueryServiceImpl implements OrderQueryService {

    @Value("${mobile-micro-work-list.HTTP_IP}")
    private String ip;
    @Value("${mobile-micro-work-list.HTTP_PORT}")
    private String port;
    @Value("${mobile-micro-work-list.HTTP_NAME}")
    private String serviceName;
    @Value("${mobile-micro-work-list.TYPE}")
    private String type;

    @Autowired
    private Actuator actuator;

    @Autowired
    private OrderLoginService orderLoginService;

    @Autowired
    private PropertiesUtil propertiesUtil;

    @Autowired
    private RedisWorkOrderService redisWorkOrderService;

    /**
     * Returns the raw text from the cache or the adapter; ServiceCommon.getBaseInfo passes it
     * through CryptUtils decode before use.
     */
    @Override
    public String getWorkOrderPassword(String account) throws BusinessException {

        String workOrderPassword = redisWorkOrderService.getWorkOrderPassword(account);
        // Only null counts as a cache miss, so any non-null cached value, even an empty one, is
        // returned without a request.
        if(null != workOrderPassword){
            return workOrderPassword;
        }

        String emosPwd = "";
        BufferedReader in = null;
        try {
            System.out.println("propertiesUtil = " + propertiesUtil);
            String getEmosPwdUrl = "http://"+ propertiesUtil.getAdapterServerIp() + ":"+ propertiesUtil.getAdapterServerPort() + "/" + propertiesUtil.getAdapterServerName()
                    + "/portal/password.action?loginname=" + account;
            System.out.println("getEmosPwdUrl = " + getEmosPwdUrl);
            URL url = new URL(getEmosPwdUrl);
            in = new BufferedReader(new InputStreamReader(url.openStream()));
            // Only the first line of the response body is used as the password.
            emosPwd = in.readLine();
            in.close();

            // A blank line or exactly <html> is rejected before caching, so a failed lookup is not
            // stored here and the next call tries again.
            if(StringUtils.isEmpty(emosPwd) || "<html>".equals(emosPwd)) {
                throw new RuntimeException("工单密码获取异常");
            }

            redisWorkOrderService.setWorkOrderPassword(account,emosPwd);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure in the lookup, including the rejection above, ends as this fixed
            // message; the cause is only printed.
            throw new BusinessException("调取工单密码出错");
        } finally {
            // On success the reader was already closed above, and closing a BufferedReader again
            // has no effect. If close throws here, its exception replaces any exception thrown in
            // the try.
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    throw new BusinessException("调取工单密码出错");
                }
            }
        }
        return emosPwd;
    }

    @Override
    public WorkOrderList getWorkOrderList(String code,WorkOrderQueryBean workOrderQueryBean) throws BusinessException {
        // This method and the three below share one pattern and differ only in request and result
        // types; Actuator errors are rewrapped with their message kept.
        try {
            String outputXml = actuator.execute(code,XmlJsonConvert.javaObjectToXML(workOrderQueryBean));
            return XmlJsonConvert.xmlToJavaObject(outputXml,WorkOrderList.class);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
    }

    @Override
    public WorkOrderDetails getOrderDetails(String code,DetailsQuery detailsQuery) throws BusinessException {
        try {
            String outputXml = actuator.execute(code,XmlJsonConvert.javaObjectToXML(detailsQuery));
            return XmlJsonConvert.xmlToJavaObject(outputXml,WorkOrderDetails.class);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
    }

    @Override
    public DownLoadVo downloadAttachment(String code,DownLoadQuery downLoadQuery) throws BusinessException {
        try {
            String outputXml = actuator.execute(code,XmlJsonConvert.javaObjectToXML(downLoadQuery));
            return XmlJsonConvert.xmlToJavaObject(outputXml,DownLoadVo.class);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
    }

    @Override
    public ResultBean circulationRecord(String code,CirculationRecord circulationRecord) throws BusinessException {
        try {
            String outputXml = actuator.execute(code,XmlJsonConvert.javaObjectToXML(circulationRecord));
            return XmlJsonConvert.xmlToJavaObject(outputXml,ResultBean.class);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
    }
}
