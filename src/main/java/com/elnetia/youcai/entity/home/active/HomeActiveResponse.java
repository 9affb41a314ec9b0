/*
 * Wraps a single HomeActiveBean as the Data of a BaseEntity; Data stays null until setData is
 * called.
 */
package com.elnetia.youcai.entity.home.active;

import com.wman.sheep.common.base.BaseEntity;

/**
 * 首页活动列表响应
 */

public class HomeActiveResponse extends BaseEntity {

    private HomeActiveBean Data;

    public HomeActiveBean getData() {
        return Data;
    }

    public void setData(HomeActiveBean Data) {
        this.Data = Data;
    }

}
