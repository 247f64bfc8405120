/*
 * Login request body sent to the HD login endpoint.
 */
package com.selvezo.entity_module.hd.login.params;

/** 登录参数：手机号 */
public class LoginParams {

    private String phone;

    public void setPhone(String phone) { this.phone = phone; }
}
