package com.dalritra.mobileApp.provider.workorder.service;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.workorder.vo.distribute.DistributeBean;
import com.dalritra.mobileApp.provider.workorder.vo.distribute.result.DistributeTree;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.SubmitOrder;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.result.SubmitResult;

/**
* 关于工单的各种操作  提交，分配等
*/
public interface OrderActionService {


    /**
     * 工单分配功能。
     * @param code 服务编码
     * @param distributeBean 分配参数
     * @return DistributeTree    返回类型
     * @throws BusinessException
     */
    public DistributeTree workOrderDistribution(String code, DistributeBean distributeBean)throws BusinessException;


    /**
     * 提交工单。
     * @param code 服务编码
     * @param submitDTO 提交参数
     * @return SubmitResult    返回类型
     * @throws BusinessException
     */
    public SubmitResult submitWorkOrder(String code, SubmitOrder submitDTO)throws BusinessException;
}
