/*
 * Read-only holder for an access_token and an openid; the field names keep the snake_case keys
 * they are filled from.
 */
package com.elnetia.youcai.entity;

public class WxAccessTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
