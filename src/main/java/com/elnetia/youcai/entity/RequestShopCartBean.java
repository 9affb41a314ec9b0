/*
 * Carries a session int, an onlyOne int and a list of chosen cart ids. new
 * RequestShopCartBean().getOnlyOne() returns 0, so an unset onlyOne looks the same as an explicit
 * 0.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class RequestShopCartBean implements Serializable {

    private int rdSession;
    private int onlyOne;
    private List<Integer> shopCartChooseIdList;

    public int getRdSession() {
        return rdSession;
    }

    public void setRdSession(int rdSession) {
        this.rdSession = rdSession;
    }

    public int getOnlyOne() {
        return onlyOne;
    }

    public void setOnlyOne(int onlyOne) {
        this.onlyOne = onlyOne;
    }

    public List<Integer> getShopCartChooseIdList() {
        return shopCartChooseIdList;
    }

    public void setShopCartChooseIdList(List<Integer> shopCartChooseIdList) {
        this.shopCartChooseIdList = shopCartChooseIdList;
    }
}
