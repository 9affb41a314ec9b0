/*
 * Wraps a login response as the inherited BaseEntity fields plus one UserInfoBean, which stays
 * null until setData is called.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

public class LoginInfoResponse extends BaseEntity {

    private UserInfoBean Data;

    public UserInfoBean getData() {
        return Data;
    }

    public void setData(UserInfoBean Data) {
        this.Data = Data;
    }
}
