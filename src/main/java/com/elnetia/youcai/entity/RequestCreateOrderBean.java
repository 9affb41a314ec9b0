/*
 * Holds the inputs for creating an order: company, recipient name and mobile, delivery address,
 * remarks, and the coupon, neighbourhood, campaign, group order, group activity and promotion ids.
 * It also holds payment type, a ver string, points, room, door service, a session int, a cart list
 * and a list of company service ids. It implements Serializable, and every int defaults to 0 and
 * every reference to null until set.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class RequestCreateOrderBean  implements Serializable{

    private int companyId;
    private String reciveName;
    private String reviceMobile;
    private String deliveryAddress;
    private String remarks;


    /**
     * As in RequestConfirmOrderBean, the accessors use a capital C, so Java's bean introspection
     * reports the property as CCouponCustomerId.
     */
    private int cCouponCustomerId;
    private int neighbourhoodId;
    private int campaignId;
    private int groupOderId;
    private int groupActivityId;
    private int paymentType;
    private String ver;
    private int promotionId;

    private int ddpoint;
    private int roomId;

    private int doorService;


    /**
     * An int, as in RequestConfirmOrderBean, but RequestAfterSaleBean holds its session as a
     * String, so the two cannot share a value without conversion.
     */
    private int rdSession;




    public int getRdSession() {
        return rdSession;
    }

    public void setRdSession(int rdSession) {
        this.rdSession = rdSession;
    }


    public String getReciveName() {
        return reciveName;
    }

    public void setReciveName(String reciveName) {
        this.reciveName = reciveName;
    }

    public String getReviceMobile() {
        return reviceMobile;
    }

    public void setReviceMobile(String reviceMobile) {
        this.reviceMobile = reviceMobile;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }


    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ConfirmOrderResponse.DataBean.CartPayBean> getCartPay() {
        return cartPay;
    }

    public void setCartPay(List<ConfirmOrderResponse.DataBean.CartPayBean> cartPay) {
        this.cartPay = cartPay;
    }

    /**
     * The element type is ConfirmOrderResponse.DataBean.CartPayBean, not
     * RequestConfirmOrderBean.CartPay, so a cart list built for the confirm request cannot be
     * passed to setCartPay as it is; it must be converted element by element.
     */
    private List<ConfirmOrderResponse.DataBean.CartPayBean> cartPay;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCCouponCustomerId() {
        return cCouponCustomerId;
    }

    public void setCCouponCustomerId(int cCouponCustomerId) {
        this.cCouponCustomerId = cCouponCustomerId;
    }

    public int getNeighbourhoodId() {
        return neighbourhoodId;
    }

    public void setNeighbourhoodId(int neighbourhoodId) {
        this.neighbourhoodId = neighbourhoodId;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public int getGroupOderId() {
        return groupOderId;
    }

    public void setGroupOderId(int groupOderId) {
        this.groupOderId = groupOderId;
    }

    public int getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(int groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getDdpoint() {
        return ddpoint;
    }

    public void setDdpoint(int ddpoint) {
        this.ddpoint = ddpoint;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getDoorService() {
        return doorService;
    }

    public void setDoorService(int doorService) {
        this.doorService = doorService;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<Integer> getCompanyServiceIds() {
        return companyServiceIds;
    }

    public void setCompanyServiceIds(List<Integer> companyServiceIds) {
        this.companyServiceIds = companyServiceIds;
    }

    /**
     * Declared last, after its accessors, and null until setCompanyServiceIds is called.
     */
    private List<Integer> companyServiceIds;
}
