/*
 * Carries seven string fields with no accessors, so they are read only through field-based
 * serialisation.
 */
package com.elnetia.youcai.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat app-pay parameters, handed on as JSON to PayUtil.
 */
public class WxOrderBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field has a different name and SerializedName keeps the
     * JSON key as package.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
