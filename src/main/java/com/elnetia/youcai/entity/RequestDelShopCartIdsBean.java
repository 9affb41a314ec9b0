/*
 * Carries a session int, a cart-type int and a list of SKU ids. The list is stored as given, null
 * included, and both ints read 0 until set.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class RequestDelShopCartIdsBean implements Serializable{

    private int RdSession;
    private int ShopCarType;
    private List<Integer> SkuIdList;

    public int getRdSession() {
        return RdSession;
    }

    public void setRdSession(int RdSession) {
        this.RdSession = RdSession;
    }

    public int getShopCarType() {
        return ShopCarType;
    }

    public void setShopCarType(int ShopCarType) {
        this.ShopCarType = ShopCarType;
    }

    public List<Integer> getSkuIdList() {
        return SkuIdList;
    }

    public void setSkuIdList(List<Integer> SkuIdList) {
        this.SkuIdList = SkuIdList;
    }
}
