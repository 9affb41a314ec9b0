/*
 * Extends BaseEntity with a single int Data field, which reads 0 until set.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

public class ShopCartCountResponse extends BaseEntity {
    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
