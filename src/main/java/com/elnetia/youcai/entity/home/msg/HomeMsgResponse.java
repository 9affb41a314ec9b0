/*
 * Wraps a list of HomeMsgBean as the Data of a BaseEntity; the reference is stored uncopied and is
 * null until set.
 */
package com.elnetia.youcai.entity.home.msg;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 首页消息列表响应
 */

public class HomeMsgResponse extends BaseEntity {
    private List<HomeMsgBean> Data;

    public List<HomeMsgBean> getData() {
        return Data;
    }

    public void setData(List<HomeMsgBean> Data) {
        this.Data = Data;
    }
}
