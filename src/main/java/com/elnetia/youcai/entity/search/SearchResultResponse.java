/*
 * Response wrapper that adds a list of KindGoodsBean items, under Data, to BaseEntity's fields;
 * the list stays null until setData is called.
 */
package com.elnetia.youcai.entity.search;

import com.wman.sheep.common.base.BaseEntity;
import com.elnetia.youcai.entity.kind.goods.KindGoodsBean;

import java.util.List;

public class SearchResultResponse extends BaseEntity {

    private List<KindGoodsBean> Data;

    public List<KindGoodsBean> getData() {
        return Data;
    }

    public void setData(List<KindGoodsBean> data) {
        Data = data;
    }
}
