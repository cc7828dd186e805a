/*
 * Submits and distributes work orders. Each request bean is serialized to XML, sent through
 * Actuator under the caller's service code, and the XML reply is parsed into the matching result
 * type.
 */
package com.dalritra.mobileApp.provider.workorder.service.impl;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.XmlJsonConvert;
import com.dalritra.mobileApp.provider.workorder.service.OrderActionService;
import com.dalritra.mobileApp.provider.workorder.service.common.Actuator;
import com.dalritra.mobileApp.provider.workorder.vo.distribute.DistributeBean;
import com.dalritra.mobileApp.provider.workorder.vo.distribute.result.DistributeTree;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.SubmitOrder;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.result.SubmitResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderActionServiceImpl implements OrderActionService {

    @Autowired
    private Actuator actuator;

    @Override
    public SubmitResult submitWorkOrder(String code, SubmitOrder submitDTO) throws BusinessException {
        SubmitResult submitResult = null;
        try {
            String outputXml = actuator.execute(code,XmlJsonConvert.javaObjectToXML(submitDTO));
            submitResult = XmlJsonConvert.xmlToJavaObject(outputXml,SubmitResult.class);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
        return submitResult;
    }

    @Override
    public DistributeTree workOrderDistribution(String code,DistributeBean distributeBean) throws BusinessException {
        String outputXml = null;
        try {
            outputXml = actuator.execute(code,XmlJsonConvert.javaObjectToXML(distributeBean));
            // Errors from parsing reach the same catch as errors from the adapter call, as in
            // submitWorkOrder.
            return XmlJsonConvert.xmlToJavaObject(outputXml,DistributeTree.class);
        } catch (Exception e) {
            throw new BusinessException(e.getMessage());
        }
    }
}
