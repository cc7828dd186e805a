package com.dalritra.mobileApp.provider.workorder.service;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;
import com.dalritra.mobileApp.provider.workorder.vo.worktemplate.WorkOrderTemplateWrapper;

/**
 * 关于工单登录，查询权限等
 */
public interface OrderLoginService {

    /**
     * 查询工单权限（登录时需要返回的工单信息）。
     */
    public WorkOrderTemplateWrapper loginWorkOrder(String code , BaseInfo baseInfo) throws BusinessException;
}
