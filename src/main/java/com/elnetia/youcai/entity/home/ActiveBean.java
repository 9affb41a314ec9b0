/*
 * Holds one goods entry of an activity as plain mutable fields, each read and written through a
 * matching getter and setter with no checks or conversions. Instances sit in PromotionDataBean's
 * CommodityData list. Because the class implements Serializable, a whole promotion tree can go
 * through Java serialization together.
 */
package com.elnetia.youcai.entity.home;

import java.io.Serializable;

/****
 * 活动里面的数据模型
 */
public class ActiveBean implements Serializable {
	private String ActivityRuleDesc;
	/**
	 * GroupPrice is the only price kept as a double; SkuUnitPrice and PromotionaPrice stay as
	 * text, so comparing or summing them needs parsing by the caller.
	 */
	private double GroupPrice;
	/**
	 * Integer fields such as SaleState, SkuStock and IsFlexible start at 0 when never set, so an
	 * unset value cannot be told apart from a real 0.
	 */
	private int SaleState;
	private String CommodityId;
	private String ShortName;
	private String CommodityImg;
	private String CommodityImgFirst;
	/**
	 * Begin and end dates are kept as the strings given; nothing here parses them or checks that
	 * BeginDate comes before EndDate.
	 */
	private String EndDate;
	private String BeginDate;
	private String SkuUnitPrice;
	private String SkuUnitId;
	private String SkuUnitName;
	private int SkuStock;
	private String PromotionaPrice;
	private String ActivityRuleGoodsId;
	/**
	 * IsFlexible and IsFlexibleStr are stored separately, and setting one leaves the other
	 * unchanged, so callers must keep them in step themselves.
	 */
	private int IsFlexible;
	private String IsFlexibleStr;
	/**
	 * ActivityId is a long here, while HomeBean.RecommendDataBean stores the same-named field as
	 * an int and PromotionDataBean stores it as a String.
	 */
	private long ActivityId;

	public int getIsFlexible() {
		return IsFlexible;
	}

	public void setIsFlexible(int isFlexible) {
		IsFlexible = isFlexible;
	}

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

	public int getSaleState() {
		return SaleState;
	}

	public void setSaleState(int saleState) {
		SaleState = saleState;
	}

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

	public String getSkuUnitPrice() {
		return SkuUnitPrice;
	}

	public void setSkuUnitPrice(String skuUnitPrice) {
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

	public int getSkuStock() {
		return SkuStock;
	}

	public void setSkuStock(int skuStock) {
		SkuStock = skuStock;
	}

	public String getPromotionaPrice() {
		return PromotionaPrice;
	}

	public void setPromotionaPrice(String promotionaPrice) {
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

	public long getActivityId() {
		return ActivityId;
	}

	public void setActivityId(long activityId) {
		ActivityId = activityId;
	}

}
