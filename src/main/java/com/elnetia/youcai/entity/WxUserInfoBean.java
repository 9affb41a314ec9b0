/*
 * Field-only holder with no accessors. sex is numeric and privilege is a string list, while every
 * other field is a string, so source values must match those types to parse.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Sent on to the backend as it came from WeChat, so the fields keep WeChat's keys.
 */
public class WxUserInfoBean implements Serializable {

    private String openid;
    private String nickname;
    private int sex;
    private String language;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;
}
