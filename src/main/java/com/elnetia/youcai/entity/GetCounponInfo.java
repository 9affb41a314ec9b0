/*
 * Write-only holder for a customer id, a coupon get type and a list of coupon ids. It has no
 * getters, so its values are read only by whatever serialises the object.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class GetCounponInfo implements Serializable {

    private int CustomerId;
    private int CouponGetType;
    private List<Integer> CouponIdList;

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public void setCouponGetType(int CouponGetType) {
        this.CouponGetType = CouponGetType;
    }

    public void setCouponIdList(List<Integer> CouponIdList) {
        this.CouponIdList = CouponIdList;
    }
}
