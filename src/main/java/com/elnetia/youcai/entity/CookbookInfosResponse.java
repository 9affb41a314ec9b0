/*
 * Carries a list of cookbook summaries under Data, each with id, name, cover, view count, creation
 * time and customer fields, read through getData() and the DataBean getters.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class CookbookInfosResponse extends BaseEntity{

    /**
     * Null until setData runs; a missing list and an empty one are different states for callers.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int CookbookId;
        private String CookBookName;
        /**
         * Object, not int like the CommodityId fields in the coupon classes, so its runtime type
         * depends on what was stored and it may be null; callers must check before casting.
         */
        private Object CommodityId;
        private String WxNickName;
        private int CustomerId;
        private String CookbookCover;
        /**
         * Plain int, so an unset count reads as 0.
         */
        private int ViewCount;
        private String CreateTime;

        public int getCookbookId() {
            return CookbookId;
        }

        public void setCookbookId(int CookbookId) {
            this.CookbookId = CookbookId;
        }

        public String getCookBookName() {
            return CookBookName;
        }

        public void setCookBookName(String CookBookName) {
            this.CookBookName = CookBookName;
        }

        public Object getCommodityId() {
            return CommodityId;
        }

        public void setCommodityId(Object CommodityId) {
            this.CommodityId = CommodityId;
        }

        public String getWxNickName() {
            return WxNickName;
        }

        public void setWxNickName(String WxNickName) {
            this.WxNickName = WxNickName;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getCookbookCover() {
            return CookbookCover;
        }

        public void setCookbookCover(String CookbookCover) {
            this.CookbookCover = CookbookCover;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
