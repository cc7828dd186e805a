package com.dalritra.mobileApp.provider.alert.service;

import com.google.gson.JsonObject;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.alert.model.AlertQueryBean;
import com.dalritra.mobileApp.provider.alert.model.ReqObjBean;
import com.dalritra.mobileApp.provider.vo.AlertNumVo;

import java.util.List;
import java.util.Map;

/**
 * 告警接口
 */
public interface AlertService {

    /**
     * 获取不同告警级别的数量
     *
     * @param account      用户ID
     * @param viewId       全局ID
     * @param extParas     ReqObjBean
     * @param extExpression 拓展搜索表达式
     * @return AlertNumVo
     */
    AlertNumVo getActiveAlertSeverityCount(String account, String viewId, ReqObjBean[] extParas, String extExpression)
            throws BusinessException;

    /**
     * 获取全部告警列表
     *
     * @param alertQueryBean AlertQueryBean
     * @return Map
     */
    Map<String, Object> getAlertList(AlertQueryBean alertQueryBean) throws BusinessException;

    /**
     * 获取全部告警列表
     *
     * @param tableName      current 为当前告警，其他为历史告警
     * @param alertQueryBean AlertQueryBean
     * @param operation search
     * @return Map
     */
    Map<String, Object> getShowFiledAlertList(String tableName, AlertQueryBean alertQueryBean, String operation);

    /**
     * 根据告警ID和告警类型查询告警详情信息
     *
     * @param tableName 表名
     * @param eventID   告警集合根Id
     * @return JsonObject
     */
    JsonObject getAlertInfo(String tableName, String eventID);

    /**
     * 确认告警
     *
     * @param eventId eventId
     * @param account 账号
     * @param oplog   oplog
     * @return string
     */
    String ackAlert(String eventId, String account, String oplog);

    /**
     * 清除告警
     *
     * @param eventId eventId
     * @param account 账号
     * @param oplog   oplog
     * @return string
     */
    String cleanAlert(String eventId, String account, String oplog);

    /**
     * 调用NMS接口根据ClassTitle获取资源信息
     *
     * @param account 账号
     * @return string
     */
    String getReslistByClassTitle(String account);

    /**
     * 用户id、资源id、操作权限查询
     *
     * @param userAccount ID
     * @return list集合
     */
    List<Map<String, Object>> getAppIdResourceOper(String userAccount);

    /**
     * 自定义规则存入缓存
     *
     * @param param 规则
     */
    String addUser(Map<String, String> param);

    /**
     * 获取资源池及应用系统的关系
     *
     * @param userAccount 参数
     * @return 资源池及应用系统的关系
     */
    Map getResources(Map<String, String> userAccount);

    /**
     * @param param Map
     * @return Map
     */
    Map<String, Object> excute(Map<String, String> param);
}
