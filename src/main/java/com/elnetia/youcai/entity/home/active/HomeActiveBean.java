/*
 * Holds one home-page activity: its ids, name, three banner strings, a ShareBean and a list of
 * CommodityDataBean entries, with CommodityDataBean nested as a static class so entries can be
 * built without an enclosing activity. Neither class computes anything; each getter returns its
 * field as stored and each setter overwrites it, so values read back are exactly the last ones
 * written. Both classes are Serializable, so an activity can be written out together with its
 * entries.
 */
package com.elnetia.youcai.entity.home.active;

import com.elnetia.youcai.entity.home.share.ShareBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页活动列表
 */

public class HomeActiveBean implements Serializable {

    /**
     * Unset String fields, here and below, read back as null; nothing in the class supplies a
     * default or checks for blank text.
     */
    private String ActivityId;
    /**
     * Kept alongside ActivityId as its own field; neither is derived from the other, so a caller
     * that reads both must set both.
     */
    private String ActivityIdStr;
    private String ActivityName;
    private String ActivityBanner;
    private String ActivityBannerFirst;
    private String ActivityBannerSecond;
    /**
     * As a non-transient field of a Serializable class, the ShareBean is written out with the
     * activity; if the stored instance is not Serializable, serializing the activity throws
     * NotSerializableException.
     */
    private ShareBean TransmitContent;

    /**
     * The setter stores the list reference without copying and the getter returns that same
     * object, so adding or removing entries through either is seen by this bean.
     */
    private List<CommodityDataBean> CommodityData;

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public String getActivityIdStr() {
        return ActivityIdStr;
    }

    public void setActivityIdStr(String ActivityIdStr) {
        this.ActivityIdStr = ActivityIdStr;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public String getActivityBanner() {
        return ActivityBanner;
    }

    public void setActivityBanner(String ActivityBanner) {
        this.ActivityBanner = ActivityBanner;
    }

    public String getActivityBannerFirst() {
        return ActivityBannerFirst;
    }

    public void setActivityBannerFirst(String ActivityBannerFirst) {
        this.ActivityBannerFirst = ActivityBannerFirst;
    }

    public String getActivityBannerSecond() {
        return ActivityBannerSecond;
    }

    public void setActivityBannerSecond(String ActivityBannerSecond) {
        this.ActivityBannerSecond = ActivityBannerSecond;
    }

    public List<CommodityDataBean> getCommodityData() {
        return CommodityData;
    }

    public void setCommodityData(List<CommodityDataBean> CommodityData) {
        this.CommodityData = CommodityData;
    }

    public ShareBean getTransmitContent() {
        return TransmitContent;
    }

    public void setTransmitContent(ShareBean TransmitContent) {
        this.TransmitContent = TransmitContent;
    }

    /**
     * Static nested class, so it needs no HomeActiveBean instance; its own ActivityId field is
     * separate from the outer one and is never filled from it.
     */
    public static class CommodityDataBean implements Serializable {
        private String CommodityId;
        private String ShortName;
        private String CommodityImg;
        private String CommodityImgFirst;
        /**
         * Dates are plain strings with no parsing or ordering check, so an EndDate earlier than
         * BeginDate is stored without error.
         */
        private String EndDate;
        private String BeginDate;
        /**
         * Int fields here read 0 when never set, so an absent value cannot be told apart from an
         * explicit zero.
         */
        private int LimitTimes;
        private int LimitCount;
        /**
         * IsGift and IsActivity are ints rather than booleans, and no range is enforced, so any
         * int the caller gives is kept.
         */
        private int IsGift;
        private int PromotionGiftId;
        private int IsActivity;
        private int LimitType;
        /**
         * Prices are mixed: SkuUnitPrice and PromotionaPrice are text while GroupPrice is a
         * double, so comparing or adding them needs a conversion this class does not do.
         */
        private String SkuUnitPrice;
        private String SkuUnitId;
        private String SkuUnitName;
        /**
         * No check for negative values; a stock of -1 is stored and returned as -1.
         */
        private int SkuStock;
        private String PromotionaPrice;
        private double GroupPrice;
        private String ActivityRuleGoodsId;
        private String ActivityId;
        /**
         * Only the text form is kept here, unlike HomeIntimeBaseBean, which holds an int
         * IsFlexible as well.
         */
        private String IsFlexibleStr;

        public String getIsFlexibleStr() {
            return IsFlexibleStr;
        }

        public void setIsFlexibleStr(String isFlexibleStr) {
            IsFlexibleStr = isFlexibleStr;
        }

        public String getActivityRuleDesc() {
            return ActivityRuleDesc;
        }

        public void setActivityRuleDesc(String activityRuleDesc) {
            ActivityRuleDesc = activityRuleDesc;
        }

        /**
         * Declared after its accessors; Java lets methods use a field wherever it sits in the
         * class body, so this order changes nothing.
         */
        private String ActivityRuleDesc;

        public int getSaleState() {
            return SaleState;
        }

        public void setSaleState(int saleState) {
            SaleState = saleState;
        }

        /**
         * Reads 0 until set, like the other int fields.
         */
        private int SaleState;

        public String getCommodityId() {
            return CommodityId;
        }

        public void setCommodityId(String CommodityId) {
            this.CommodityId = CommodityId;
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

        public String getCommodityImgFirst() {
            return CommodityImgFirst;
        }

        public void setCommodityImgFirst(String CommodityImgFirst) {
            this.CommodityImgFirst = CommodityImgFirst;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public int getLimitTimes() {
            return LimitTimes;
        }

        public void setLimitTimes(int LimitTimes) {
            this.LimitTimes = LimitTimes;
        }

        public int getLimitCount() {
            return LimitCount;
        }

        public void setLimitCount(int LimitCount) {
            this.LimitCount = LimitCount;
        }

        public int getIsGift() {
            return IsGift;
        }

        public void setIsGift(int IsGift) {
            this.IsGift = IsGift;
        }

        public int getPromotionGiftId() {
            return PromotionGiftId;
        }

        public void setPromotionGiftId(int PromotionGiftId) {
            this.PromotionGiftId = PromotionGiftId;
        }

        public int getIsActivity() {
            return IsActivity;
        }

        public void setIsActivity(int IsActivity) {
            this.IsActivity = IsActivity;
        }

        public int getLimitType() {
            return LimitType;
        }

        public void setLimitType(int LimitType) {
            this.LimitType = LimitType;
        }

        public String getSkuUnitPrice() {
            return SkuUnitPrice;
        }

        public void setSkuUnitPrice(String SkuUnitPrice) {
            this.SkuUnitPrice = SkuUnitPrice;
        }

        public String getSkuUnitId() {
            return SkuUnitId;
        }

        public void setSkuUnitId(String SkuUnitId) {
            this.SkuUnitId = SkuUnitId;
        }

        public String getSkuUnitName() {
            return SkuUnitName;
        }

        public void setSkuUnitName(String SkuUnitName) {
            this.SkuUnitName = SkuUnitName;
        }

        public int getSkuStock() {
            return SkuStock;
        }

        public void setSkuStock(int SkuStock) {
            this.SkuStock = SkuStock;
        }

        public String getPromotionaPrice() {
            return PromotionaPrice;
        }

        public void setPromotionaPrice(String PromotionaPrice) {
            this.PromotionaPrice = PromotionaPrice;
        }

        public double getGroupPrice() {
            return GroupPrice;
        }

        public void setGroupPrice(double GroupPrice) {
            this.GroupPrice = GroupPrice;
        }

        public String getActivityRuleGoodsId() {
            return ActivityRuleGoodsId;
        }

        public void setActivityRuleGoodsId(String ActivityRuleGoodsId) {
            this.ActivityRuleGoodsId = ActivityRuleGoodsId;
        }

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String ActivityId) {
            this.ActivityId = ActivityId;
        }
    }
}
