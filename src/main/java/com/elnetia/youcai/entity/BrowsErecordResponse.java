/*
 * Models a BrowsErecord response: a list of DataBean groups, each holding a Key and a list of
 * EntityBean items. Both levels also carry checked and showCheck flags that no code shown here
 * sets, and these default to false, so they can hold per-item check state alongside the received
 * data. getKey is the only accessor with logic; it turns a null or empty Key into an empty string.
 */
package com.elnetia.youcai.entity;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class BrowsErecordResponse extends BaseEntity {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A group of entities sharing one Key. The group's checked flag is separate from its items'
     * flags and nothing here keeps them in step, so checking a group does not check its entities.
     */
    public static class DataBean {

        private String Key;
        private List<EntityBean> entity;

        /**
         * StringUtils.isEmpty is true for null and for length 0, so callers never get null here.
         * Null gives "", "" gives "", and any other value, including whitespace such as " ", is
         * returned unchanged.
         */
        public String getKey() {
            if (StringUtils.isEmpty(Key)) {
                return "";
            }
            return Key;
        }

        /**
         * Stores the value unchanged, null included; the substitution happens only on read.
         */
        public void setKey(String Key) {

            this.Key = Key;
        }

        /**
         * Not guarded the way getKey is, so this can return null.
         */
        public List<EntityBean> getEntity() {
            return entity;
        }

        public void setEntity(List<EntityBean> entity) {
            this.entity = entity;
        }

        /**
         * These are ordinary instance fields even though they are declared after the accessors;
         * both start false for every new DataBean.
         */
        private boolean checked;
        private boolean showCheck;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }

        /**
         * One item inside a group. VipPrice is an int while SkuUnitPrice is a double, so keep the
         * types in mind when comparing or formatting the two.
         */
        public static class EntityBean {

            private int BrowsErecordId;
            private int CommodityId;
            private String CommodityName;
            private String ShortName;
            private String CommodityImg;
            private String CommodityImgStrLink;
            private double SkuUnitPrice;
            private int VipPrice;
            private String Images;
            /**
             * SkuStock is a number and SkuStockSellOut is a separate String; nothing here derives
             * one from the other.
             */
            private int SkuStock;
            private String SkuStockSellOut;
            private String CreateTime;
            private String CreateDate;

            /**
             * Per-item flags kept next to the received fields. They default to false and are not
             * derived from any of those fields.
             */
            private boolean checked;
            private boolean showCheck;


            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isShowCheck() {
                return showCheck;
            }

            public void setShowCheck(boolean showCheck) {
                this.showCheck = showCheck;
            }

            public int getBrowsErecordId() {
                return BrowsErecordId;
            }

            public void setBrowsErecordId(int BrowsErecordId) {
                this.BrowsErecordId = BrowsErecordId;
            }

            public int getCommodityId() {
                return CommodityId;
            }

            public void setCommodityId(int CommodityId) {
                this.CommodityId = CommodityId;
            }

            public String getCommodityName() {
                return CommodityName;
            }

            public void setCommodityName(String CommodityName) {
                this.CommodityName = CommodityName;
            }

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public String getCommodityImg() {
                return CommodityImg;
            }

            public void setCommodityImg(String CommodityImg) {
                this.CommodityImg = CommodityImg;
            }

            public String getCommodityImgStrLink() {
                return CommodityImgStrLink;
            }

            public void setCommodityImgStrLink(String CommodityImgStrLink) {
                this.CommodityImgStrLink = CommodityImgStrLink;
            }

            public double getSkuUnitPrice() {
                return SkuUnitPrice;
            }

            public void setSkuUnitPrice(double SkuUnitPrice) {
                this.SkuUnitPrice = SkuUnitPrice;
            }

            public int getVipPrice() {
                return VipPrice;
            }

            public void setVipPrice(int VipPrice) {
                this.VipPrice = VipPrice;
            }

            public String getImages() {
                return Images;
            }

            public void setImages(String Images) {
                this.Images = Images;
            }

            public int getSkuStock() {
                return SkuStock;
            }

            public void setSkuStock(int SkuStock) {
                this.SkuStock = SkuStock;
            }

            public String getSkuStockSellOut() {
                return SkuStockSellOut;
            }

            public void setSkuStockSellOut(String SkuStockSellOut) {
                this.SkuStockSellOut = SkuStockSellOut;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }
        }
    }
}
