package com.dalritra.accredit.api;

import com.dalritra.accredit.common.value.User;

import java.util.List;

/**
 * PASM's client API as 013_quartz calls it (served over RMI as "securityManager").
 */
public interface SecurityService {

    List<User> getAllUsers();
}
