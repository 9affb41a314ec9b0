/*
 * Serializable record for one goods item in search results: ids, name, two image strings,
 * promotion dates and limits, gift and promotion flags, SKU unit, price, stock, and promotion and
 * group prices. It holds values only, and no method relates one field to another. For example,
 * PromotionaPrice is not checked against SkuUnitPrice, and SkuStock is not checked against
 * LimitCount. Flags such as IsGift and IsActivity are ints, not booleans, and the dates are plain
 * strings.
 */
package com.elnetia.youcai.entity.search;

import java.io.Serializable;

public class SearchResultBean implements Serializable {
    //商品ID
    private String CommodityId;

    //商品简称
    private String ShortName;

    //商品图像
    private String CommodityImg;

    //商品图像
    private String CommodityImgFirst;

    //商品促销结束日期
    private String EndDate;

    //商品促销开始日期
    private String BeginDate;

    //商品每个用户可购次数限制
    private int LimitTimes;

    //促销总量
    private int LimitCount;

    //是否赠品
    private int IsGift;

    //赠品ID
    private int PromotionGiftId;

    //是否是促销
    private int IsActivity;

    //限购规则
    private int LimitType;

    //SKU单位单价
    private double SkuUnitPrice;

    //规格单位ID
    private String SkuUnitId;

    //规格单位名称
    private String SkuUnitName;

    //库存
    private int SkuStock;

    //促销价格
    private double PromotionaPrice;

    //拼团价格
    private double GroupPrice;

    //促销商品ID
    private String ActivityRuleGoodsId;

    /**
     * Promotion id as text; null until set, like every String field here.
     */
    private String ActivityId;

    public String getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(String commodityId) {
        CommodityId = commodityId;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getCommodityImg() {
        return CommodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        CommodityImg = commodityImg;
    }

    public String getCommodityImgFirst() {
        return CommodityImgFirst;
    }

    public void setCommodityImgFirst(String commodityImgFirst) {
        CommodityImgFirst = commodityImgFirst;
    }

    /**
     * Promotion dates are returned as text exactly as stored; nothing here parses or orders them.
     */
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    /**
     * LimitTimes and LimitCount are returned as stored, and an unset limit reads 0. Nothing here
     * decides what a 0 limit means.
     */
    public int getLimitTimes() {
        return LimitTimes;
    }

    public void setLimitTimes(int limitTimes) {
        LimitTimes = limitTimes;
    }

    public int getLimitCount() {
        return LimitCount;
    }

    public void setLimitCount(int limitCount) {
        LimitCount = limitCount;
    }

    /**
     * Returns the raw int flag, so callers compare the number themselves; an unset flag reads 0.
     */
    public int getIsGift() {
        return IsGift;
    }

    public void setIsGift(int isGift) {
        IsGift = isGift;
    }

    public int getPromotionGiftId() {
        return PromotionGiftId;
    }

    public void setPromotionGiftId(int promotionGiftId) {
        PromotionGiftId = promotionGiftId;
    }

    public int getIsActivity() {
        return IsActivity;
    }

    public void setIsActivity(int isActivity) {
        IsActivity = isActivity;
    }

    public int getLimitType() {
        return LimitType;
    }

    public void setLimitType(int limitType) {
        LimitType = limitType;
    }

    /**
     * Prices are doubles, so adding 0.1 and 0.2 yields 0.30000000000000004 rather than 0.3; an
     * unset price reads 0.0.
     */
    public double getSkuUnitPrice() {
        return SkuUnitPrice;
    }

    public void setSkuUnitPrice(double skuUnitPrice) {
        SkuUnitPrice = skuUnitPrice;
    }

    public String getSkuUnitId() {
        return SkuUnitId;
    }

    public void setSkuUnitId(String skuUnitId) {
        SkuUnitId = skuUnitId;
    }

    public String getSkuUnitName() {
        return SkuUnitName;
    }

    public void setSkuUnitName(String skuUnitName) {
        SkuUnitName = skuUnitName;
    }

    /**
     * An unset stock reads 0, the same as a real stock of zero.
     */
    public int getSkuStock() {
        return SkuStock;
    }

    public void setSkuStock(int skuStock) {
        SkuStock = skuStock;
    }

    public double getPromotionaPrice() {
        return PromotionaPrice;
    }

    public void setPromotionaPrice(double promotionaPrice) {
        PromotionaPrice = promotionaPrice;
    }

    public double getGroupPrice() {
        return GroupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        GroupPrice = groupPrice;
    }

    public String getActivityRuleGoodsId() {
        return ActivityRuleGoodsId;
    }

    public void setActivityRuleGoodsId(String activityRuleGoodsId) {
        ActivityRuleGoodsId = activityRuleGoodsId;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }
}
