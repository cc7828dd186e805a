/*
 * Spring service bean for the contract with no methods; it gets a mapper by resource injection but
 * defines no methods of its own.
 */
package com.dalritra.mobileApp.provider.log.system.service.impl;

import com.dalritra.mobileApp.provider.log.system.mapper.AppConfigFunctionInfoMapper;
import com.dalritra.mobileApp.provider.log.system.service.AppConfigFunctionInfoService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AppConfigFunctionInfoServiceImpl implements AppConfigFunctionInfoService {

    @Resource
    private AppConfigFunctionInfoMapper appConfigFunctionInfoMapper;
}
