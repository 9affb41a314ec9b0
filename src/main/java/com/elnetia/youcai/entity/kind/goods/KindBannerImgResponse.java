/*
 * Carries a list of BannerBean entries on top of BaseEntity, through a plain getter and setter;
 * Data is null until set.
 */
package com.elnetia.youcai.entity.kind.goods;

import com.wman.sheep.common.base.BaseEntity;
import com.elnetia.youcai.entity.home.BannerBean;

import java.util.List;

public class KindBannerImgResponse extends BaseEntity{
    private List<BannerBean> Data;

    public List<BannerBean> getData() {
        return Data;
    }

    public void setData(List<BannerBean> data) {
        Data = data;
    }
}
