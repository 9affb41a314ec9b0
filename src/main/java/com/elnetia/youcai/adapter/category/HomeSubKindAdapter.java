/*
 * Category goods list that reuses SearchResultAdapter unchanged and only passes the goods list
 * through its constructor.
 */
package com.elnetia.youcai.adapter.category;

import android.content.Context;

import com.elnetia.youcai.adapter.search.SearchResultAdapter;
import com.elnetia.youcai.entity.kind.goods.KindGoodsBean;

import java.util.List;

/**
 * 分类商品列表，条目与搜索结果相同
 */
public class HomeSubKindAdapter extends SearchResultAdapter {

    public HomeSubKindAdapter(Context context, List<KindGoodsBean> list) {
        super(context, list);
    }
}
