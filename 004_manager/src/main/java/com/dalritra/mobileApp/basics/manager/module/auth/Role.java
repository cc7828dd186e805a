/*
 * Role with an id and a name; the name becomes the user's single granted authority.
 */
package com.dalritra.mobileApp.basics.manager.module.auth;

import lombok.Data;

/**
 * @desc 角色
 */
@Data
public class Role {
    private Long id;
    private String name;
}
