/*
 * Gson target for the login reply; it carries only the session token string.
 */
package com.home.myapplication.mode.bean;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
