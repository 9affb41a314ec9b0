/*
 * Extends BaseEntity with one WxOrderBean held in Data; the setter replaces it, accepting null.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

public class WxOrderResponse extends BaseEntity {
        private WxOrderBean Data;

    public WxOrderBean getData() {
        return Data;
    }

    public void setData(WxOrderBean data) {
        Data = data;
    }
}
