/*
 * Wraps a list of KindGoodsBean items on a BaseEntity; Data stays null until setData is called.
 */
package com.elnetia.youcai.entity.kind.goods;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class KindGoodsResponse extends BaseEntity {
    private List<KindGoodsBean> Data;

    public List<KindGoodsBean> getData() {
        return Data;
    }

    public void setData(List<KindGoodsBean> data) {
        Data = data;
    }
}
