/*
 * Describes one commodity in the in-time listing with the same fields as
 * HomeActiveBean.CommodityDataBean plus an int IsFlexible, but as a separate top-level class with
 * no shared parent, so a change to one class does not reach the other. Every method reads or
 * replaces one field with no conversion or checks. Instances are Serializable and are held in
 * lists by HomeIntimeBean, both at its top level and inside each start-date entry.
 */
package com.elnetia.youcai.entity.home.intime;

import java.io.Serializable;

public class HomeIntimeBaseBean implements Serializable {

    private String CommodityId;
    private String ShortName;
    private String CommodityImg;
    private String CommodityImgFirst;
    /**
     * Dates are stored as given with no parsing, so ordering between BeginDate and EndDate is
     * never checked.
     */
    private String EndDate;

    public String getIsFlexibleStr() {
        return IsFlexibleStr;
    }

    public void setIsFlexibleStr(String isFlexibleStr) {
        IsFlexibleStr = isFlexibleStr;
    }

    public int getIsFlexible() {
        return IsFlexible;
    }

    public void setIsFlexible(int isFlexible) {
        IsFlexible = isFlexible;
    }

    /**
     * IsFlexible and IsFlexibleStr are independent: setting either leaves the other untouched, so
     * code reading both must keep them consistent itself, and the int reads 0 until set.
     */
    private int  IsFlexible;
    private String IsFlexibleStr  ;
    private String BeginDate;
    private int LimitTimes;

    public String getActivityRuleDesc() {
        return ActivityRuleDesc;
    }

    public void setActivityRuleDesc(String activityRuleDesc) {
        ActivityRuleDesc = activityRuleDesc;
    }

    /**
     * Declared below its accessors; placement inside the class body makes no difference to Java.
     */
    private String ActivityRuleDesc;

    public int getSaleState() {
        return SaleState;
    }

    public void setSaleState(int saleState) {
        SaleState = saleState;
    }

    /**
     * SaleState and the counters below are ints that read 0 until set, with no range check, so
     * negative stock or limits are stored as given.
     */
    private int SaleState;
    private int LimitCount;
    private int IsGift;
    private int PromotionGiftId;
    private int IsActivity;
    private int LimitType;
    /**
     * SkuUnitPrice and PromotionaPrice are kept as text while GroupPrice is a double, so any
     * arithmetic across them needs a conversion done elsewhere.
     */
    private String SkuUnitPrice;
    private String SkuUnitId;
    private String SkuUnitName;
    private int SkuStock;
    private String PromotionaPrice;
    private double GroupPrice;
    private String ActivityRuleGoodsId;
    /**
     * The only activity link on an item; nothing here ties it to an enclosing activity object.
     */
    private String ActivityId;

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
