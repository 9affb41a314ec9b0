/*
 * Response wrapper that adds one PaySuccessBean, under Data, to the fields BaseEntity provides.
 */
package com.elnetia.youcai.entity.pay;

import com.wman.sheep.common.base.BaseEntity;

public class PaySuccessResponse extends BaseEntity {

    private PaySuccessBean Data;

    public PaySuccessBean getData() {
        return Data;
    }

    public void setData(PaySuccessBean data) {
        Data = data;
    }
}
