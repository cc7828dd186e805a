package com.dalritra.mobileApp.provider.workorder.service;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.CirculationRecord;
import com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result.ResultBean;
import com.dalritra.mobileApp.provider.workorder.vo.details.WorkOrderDetails;
import com.dalritra.mobileApp.provider.workorder.vo.details.query.DetailsQuery;
import com.dalritra.mobileApp.provider.workorder.vo.download.DownLoadVo;
import com.dalritra.mobileApp.provider.workorder.vo.download.query.DownLoadQuery;
import com.dalritra.mobileApp.provider.workorder.vo.list.WorkOrderList;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.WorkOrderQueryBean;

/**
* 关于工单信息的查询
*/
public interface OrderQueryService {

    /**
     * 查询工单密码。
     * @param userName 用户名
     * @return String    返回类型
     * @throws BusinessException
     */
    public String getWorkOrderPassword(String userName) throws BusinessException;

    /**
     * 查询工单列表。
     * @param code 服务编码
     * @param workOrderQueryBean 查询参数
     * @return WorkOrderList    返回类型
     * @throws BusinessException
     */
    public WorkOrderList getWorkOrderList(String code, WorkOrderQueryBean workOrderQueryBean) throws BusinessException;

    /**
     * 查询工单详情。
     * @param code 服务编码
     * @param detailsQuery 查询参数
     * @return WorkOrderDetails    返回类型
     * @throws BusinessException
     */
    public WorkOrderDetails getOrderDetails(String code, DetailsQuery detailsQuery) throws BusinessException;

    /**
     * 下载工单的附件。
     * @param code 服务编码
     * @param downLoadQuery 查询参数
     * @return DownLoadVo    返回类型
     * @throws BusinessException
     */
    public DownLoadVo downloadAttachment(String code, DownLoadQuery downLoadQuery) throws BusinessException;

    /**
     * 流转记录。
     * @param code 服务编码
     * @param circulationRecord 查询参数
     * @return ResultBean    返回类型
     * @throws BusinessException
     */
    public ResultBean circulationRecord(String code, CirculationRecord circulationRecord) throws BusinessException;
}
