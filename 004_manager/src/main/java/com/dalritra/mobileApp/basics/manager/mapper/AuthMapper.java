package com.dalritra.mobileApp.basics.manager.mapper;

import com.dalritra.mobileApp.basics.manager.module.auth.Role;
import com.dalritra.mobileApp.basics.manager.module.auth.UserDetail;

import org.apache.ibatis.annotations.Param;

/**
 * @desc AuthMapper
 */
public interface AuthMapper {
    /*
     * @desc 查询用户
     * @param userName
     */
    UserDetail findByUsername(String userName);

    /*
     * @desc 保存用户详情
     * @param userDetail
     */
    void insert(UserDetail userDetail);

    /*
     * @desc 添加用户和角色关系
     * @param param userId roleId
     */
    int insertRole(@Param("userId") long userId, @Param("roleId") long roleId);

    /*
     * @desc 查询角色
     * @param roleId
     */
    Role findRoleById(@Param("roleId") long roleId);

    /*
     * @desc 查询角色 userId
     * @param userId
     */
    Role findRoleByUserId(@Param("userId") long userId);
}
