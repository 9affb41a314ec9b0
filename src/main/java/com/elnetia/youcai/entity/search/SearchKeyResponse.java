/*
 * Response wrapper that adds a list of SearchKeyBean entries, under Data, to the fields of
 * BaseEntity; the list is null until set.
 */
package com.elnetia.youcai.entity.search;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class SearchKeyResponse extends BaseEntity {

    private List<SearchKeyBean> Data;

    public List<SearchKeyBean> getData() {
        return Data;
    }

    public void setData(List<SearchKeyBean> data) {
        Data = data;
    }
}
