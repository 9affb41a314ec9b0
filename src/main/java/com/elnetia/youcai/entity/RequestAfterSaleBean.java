/*
 * Carries one after-sale request: order id, service type, session string, member id, description,
 * image string, requested amount and the order detail ids it covers. It is Serializable with no
 * serialVersionUID, so Java derives the id from the class shape, and adding or removing a field
 * makes bytes serialized earlier unreadable.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class RequestAfterSaleBean implements Serializable {

    private int orderMainId;
    private int serviceType;
    /**
     * A String here, while the other request beans in this package that carry a session hold it as
     * an int.
     */
    private String rdSession;


    private int sysMemberId;
    private String servicedescribe;
    private String imgstr;

    /**
     * A double, unlike the int amounts elsewhere; a value such as 0.1 is held only approximately.
     */
    private double applyMoney;


    private List<Integer> orderDetailIds;


    public String getRdSession() {
        return rdSession;
    }

    public void setRdSession(String rdSession) {
        this.rdSession = rdSession;
    }

    public int getOrderMainId() {
        return orderMainId;
    }

    public void setOrderMainId(int orderMainId) {
        this.orderMainId = orderMainId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getSysMemberId() {
        return sysMemberId;
    }

    public void setSysMemberId(int sysMemberId) {
        this.sysMemberId = sysMemberId;
    }

    public String getServicedescribe() {
        return servicedescribe;
    }

    public void setServicedescribe(String servicedescribe) {
        this.servicedescribe = servicedescribe;
    }

    public String getImgstr() {
        return imgstr;
    }

    public void setImgstr(String imgstr) {
        this.imgstr = imgstr;
    }

    public double getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(double applyMoney) {
        this.applyMoney = applyMoney;
    }

    public List<Integer> getOrderDetailIds() {
        return orderDetailIds;
    }

    public void setOrderDetailIds(List<Integer> orderDetailIds) {
        this.orderDetailIds = orderDetailIds;
    }
}
