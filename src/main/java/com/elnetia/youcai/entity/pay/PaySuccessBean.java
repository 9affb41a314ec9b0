/*
 * Serializable holder for what a payment-success reply carries: order number, total, payment
 * method as both a code and text, a phone number and a company name. It has no logic, and each
 * getter returns the field as last set. Unset strings read as null and an unset PayType reads as
 * 0. The total stays text and is not parsed here.
 */
package com.elnetia.youcai.entity.pay;

import java.io.Serializable;

public class PaySuccessBean implements Serializable {

    /**
     订单号码
     */
    private String OrderSen;
    /**
     订单总额
     */
    private String TotleMoney;
    /**
     支付方式
     */
    private int PayType;

    /**
     * Set apart from PayType; no setter derives one from the other, so the two can disagree.
     */
    private String PayTypeStr;

    /**
     收货人电话
     */
    private String CustomerMemberMobile;

    /**
     供应商名称
     */
    private String CompanyName;

    public String getOrderSen() {
        return OrderSen;
    }

    public void setOrderSen(String orderSen) {
        OrderSen = orderSen;
    }

    public String getTotleMoney() {
        return TotleMoney;
    }

    public void setTotleMoney(String totleMoney) {
        TotleMoney = totleMoney;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPayTypeStr() {
        return PayTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        PayTypeStr = payTypeStr;
    }

    public String getCustomerMemberMobile() {
        return CustomerMemberMobile;
    }

    public void setCustomerMemberMobile(String customerMemberMobile) {
        CustomerMemberMobile = customerMemberMobile;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
