/*
 * Spring Security user built from the mapper's data. The role, if present, supplies the only
 * authority. All four account-status checks always return true.
 */
package com.dalritra.mobileApp.basics.manager.module.auth;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.Collections;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

import lombok.Data;

/**
 * @desc 用户详情(Spring Security 的 UserDetails)
 */
@Data
public class UserDetail implements UserDetails {
    private Long id;
    private String username;
    /**
     * Left out of JSON replies, so login answers carry no password hash.
     */
    @JsonIgnore
    private String password;
    private Role role;

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // For example, role ROLE_ADMIN gives [ROLE_ADMIN], and no role gives an empty list.
        return role == null ? Collections.emptyList() : Collections.singletonList(new SimpleGrantedAuthority(role.getName()));
    }

    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
