/*
 * Spring service bean for the contract with no methods; it gets a mapper by resource injection but
 * defines no methods of its own.
 */
package com.dalritra.mobileApp.provider.log.system.service.impl;

import com.dalritra.mobileApp.provider.log.system.mapper.AppOperationLogServerMapper;
import com.dalritra.mobileApp.provider.log.system.service.AppOperationLogServerService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AppOperationLogServerServiceImpl implements AppOperationLogServerService {

    @Resource
    private AppOperationLogServerMapper appOperationLogServerMapper;
}
