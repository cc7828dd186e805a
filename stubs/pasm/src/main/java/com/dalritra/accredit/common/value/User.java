package com.dalritra.accredit.common.value;

import java.io.Serializable;

import lombok.Data;

/**
 * A PASM user, as 013_quartz reads it.
 */
@Data
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userAccount;
    private String userID;
    private String userName;
    private String pass;
    private String city;
    private String deptName;
    private String email;
    private String mobile;
    private String telephone;
}
