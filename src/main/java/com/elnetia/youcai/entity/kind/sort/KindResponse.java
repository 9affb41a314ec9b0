/*
 * Wraps a list of first-grade category nodes as Data, alongside whatever BaseEntity carries. Data
 * is null until set.
 */
package com.elnetia.youcai.entity.kind.sort;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class KindResponse extends BaseEntity {
    private List<KindFirstGradeBean> Data;

    public List<KindFirstGradeBean> getData() {
        return Data;
    }

    public void setData(List<KindFirstGradeBean> data) {
        Data = data;
    }
}
