/*
 * Gathers the inputs for confirming an order: a list of CartPay lines (SKU unit id and count),
 * coupon, company, room and point values, an account amount, a door-service value, a list of
 * company service ids, a session int and a ver string. Every int left unset reads 0 and every
 * reference reads null, so a caller must set each value the receiver needs.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class RequestConfirmOrderBean implements Serializable {

    private List<CartPay> cartPay;

    private int couponId;
    private int companyId;
    private int roomId;
    private int ddpoint;

    /**
     * Java's bean introspection derives the property name CCouponCustomerId from these accessors,
     * which differs from the field name cCouponCustomerId.
     */
    private int cCouponCustomerId;


    private int accountMoney;


    private int doorService;

    private List<Integer> companyServiceIds;

    public int getRdSession() {
        return rdSession;
    }

    public void setRdSession(int rdSession) {
        this.rdSession = rdSession;
    }

    private int rdSession;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    private String ver;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getDdpoint() {
        return ddpoint;
    }

    public void setDdpoint(int ddpoint) {
        this.ddpoint = ddpoint;
    }

    public int getCCouponCustomerId() {
        return cCouponCustomerId;
    }

    public void setCCouponCustomerId(int cCouponCustomerId) {
        this.cCouponCustomerId = cCouponCustomerId;
    }

    public int getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(int accountMoney) {
        this.accountMoney = accountMoney;
    }

    public int getDoorService() {
        return doorService;
    }

    public void setDoorService(int doorService) {
        this.doorService = doorService;
    }

    public List<Integer> getCompanyServiceIds() {
        return companyServiceIds;
    }

    public void setCompanyServiceIds(List<Integer> companyServiceIds) {
        this.companyServiceIds = companyServiceIds;
    }

    public void setCartPay(List<CartPay> cartPay) {
        this.cartPay = cartPay;
    }

    public List<CartPay> getCartPay() {
        return cartPay;
    }

    /**
     * Implements Serializable because the outer bean does and holds a List of these. Without it,
     * Java serialization of the outer object would throw NotSerializableException on the first
     * element.
     */
    public static class CartPay implements Serializable{

        private int SkuUnitId;
        /**
         * Set through setShopCartCount and starts at 0 if never set.
         */
        private int ShopCartCount;

        public void setSkuUnitId(int SkuUnitId) {
            this.SkuUnitId = SkuUnitId;
        }

        public int getSkuUnitId() {
            return SkuUnitId;
        }

        public void setShopCartCount(int ShopCartCount) {
            this.ShopCartCount = ShopCartCount;
        }
    }
}
