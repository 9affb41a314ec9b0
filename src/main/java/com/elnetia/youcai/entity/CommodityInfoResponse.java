/*
 * Holds one commodity's details in a nested DataBean, reached through getData, while the outer
 * class adds only that single field to what it inherits from BaseEntity. DataBean is a plain
 * holder: every field has a getter and a setter that store and return it unchanged. The exceptions
 * are getCommodityName, getCommodityTitle and getShortName, which return an empty string in place
 * of a null or zero-length value. Nothing is computed or validated, so numeric fields stay at 0,
 * 0.0 or false and object fields stay null until their setters run. The list getters return the
 * stored list itself, so changes made through that list show up in the bean.
 */
package com.elnetia.youcai.entity;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 商品数据
 */

public class CommodityInfoResponse extends BaseEntity {
    /**
     * Stays null until setData is called, and getData returns it as is, so code that reads
     * commodity fields through getData() must handle a null DataBean first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an outer CommodityInfoResponse instance. Dates,
     * prices and links are kept as String values and are never parsed or formatted inside this
     * class.
     */
    public static class DataBean {
        private int CommodityId;
        private String CommodityName;
        private String CommodityTitle;
        private String CommodityImg;
        private String ShortName;
        /**
         * BeginDate, BeginDateStr, EndDateStr and EndDate are four separate fields with separate
         * setters, and nothing here keeps a date and its Str counterpart consistent with each
         * other.
         */
        private String BeginDate;
        private String BeginDateStr;
        private String EndDateStr;
        private String EndDate;
        private int SaleState;
        private String CommodityContent;
        private int State;
        /**
         * The getter for this boolean is named isIsValid, while IsUsable's getter is named
         * getIsUsable, so callers must use these exact, differently patterned names.
         */
        private boolean IsValid;
        private int NodeId;
        private String NodeName;
        private int Recommend;
        private String ShortLink;
        private String BatchNumer;
        private int TimeoutMinute;
        private int SaleType;
        private String SellingPoint;
        private String MarketPrice;
        private String copyString;
        private int CommodityType;
        /**
         * Weight and MeteringUnit are doubles that default to 0.0 when never set, and no
         * conversion between them is done here.
         */
        private double Weight;
        private double MeteringUnit;
        private int LimitType;
        private int LimitCount;
        private int LimitTimes;
        /**
         * limitTimeStr is a text field independent of the int LimitTimes above, so setting one
         * leaves the other unchanged.
         */
        private String limitTimeStr;
        private String Videos;//产品视频
        private int CommoditySaleType;//销售类型
        private String ShortLinkAnalysis;
        private String CommodityContentImage;//详情是图片
        private boolean IsUsable;//是否可用

        /**
         * Held as an int rather than a boolean, so callers compare its numeric value, and it reads
         * as 0 when never set.
         */
        private int IsFlexible;//是否是弹性商品
        private List<String> CommodityImageArray;
        private List<String> ActivityRuleDescList;
        /**
         * Typed as List<?>, so elements can only be read as Object and the setter accepts a list
         * of any element type.
         */
        private List<?> CommodityShareContent;
        private List<SkuUnitBean> SkuUnits;

        public int getCommodityId() {
            return CommodityId;
        }

        public void setCommodityId(int CommodityId) {
            this.CommodityId = CommodityId;
        }

        /**
         * StringUtils.isEmpty is true for null or a length of 0, so null and "" both come back as
         * "". A value of " " is returned unchanged, because this check does not trim.
         */
        public String getCommodityName() {
            if (StringUtils.isEmpty(CommodityName)) return "";
            return CommodityName;
        }

        public void setCommodityName(String CommodityName) {
            this.CommodityName = CommodityName;
        }

        /**
         * Uses the same null-or-empty-to-"" rule as getCommodityName, so this getter never returns
         * null.
         */
        public String getCommodityTitle() {
            if (StringUtils.isEmpty(CommodityTitle)) return "";
            return CommodityTitle;
        }

        public void setCommodityTitle(String CommodityTitle) {
            this.CommodityTitle = CommodityTitle;
        }

        /**
         * Unlike the name and title getters, this returns the raw field and can return null.
         */
        public String getCommodityImg() {
            return CommodityImg;
        }

        public void setCommodityImg(String CommodityImg) {
            this.CommodityImg = CommodityImg;
        }

        /**
         * Normalizes ShortName the same way, so a stored null reads as "".
         */
        public String getShortName() {
            if (StringUtils.isEmpty(ShortName)) return "";
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getBeginDateStr() {
            return BeginDateStr;
        }

        public void setBeginDateStr(String beginDateStr) {
            BeginDateStr = beginDateStr;
        }

        public String getEndDateStr() {
            return EndDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            EndDateStr = endDateStr;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public int getSaleState() {
            return SaleState;
        }

        public void setSaleState(int SaleState) {
            this.SaleState = SaleState;
        }

        public String getCommodityContent() {
            return CommodityContent;
        }

        public void setCommodityContent(String CommodityContent) {
            this.CommodityContent = CommodityContent;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public boolean isIsValid() {
            return IsValid;
        }

        public void setIsValid(boolean IsValid) {
            this.IsValid = IsValid;
        }

        public int getNodeId() {
            return NodeId;
        }

        public void setNodeId(int NodeId) {
            this.NodeId = NodeId;
        }

        public String getNodeName() {
            return NodeName;
        }

        public void setNodeName(String NodeName) {
            this.NodeName = NodeName;
        }

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int Recommend) {
            this.Recommend = Recommend;
        }

        public String getShortLink() {
            return ShortLink;
        }

        public void setShortLink(String ShortLink) {
            this.ShortLink = ShortLink;
        }

        public String getBatchNumer() {
            return BatchNumer;
        }

        public void setBatchNumer(String BatchNumer) {
            this.BatchNumer = BatchNumer;
        }

        public int getTimeoutMinute() {
            return TimeoutMinute;
        }

        public void setTimeoutMinute(int TimeoutMinute) {
            this.TimeoutMinute = TimeoutMinute;
        }

        public int getSaleType() {
            return SaleType;
        }

        public void setSaleType(int SaleType) {
            this.SaleType = SaleType;
        }

        public String getSellingPoint() {
            return SellingPoint;
        }

        public void setSellingPoint(String SellingPoint) {
            this.SellingPoint = SellingPoint;
        }

        public String getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(String MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getCopyString() {
            return copyString;
        }

        public void setCopyString(String copyString) {
            this.copyString = copyString;
        }

        public int getCommodityType() {
            return CommodityType;
        }

        public void setCommodityType(int CommodityType) {
            this.CommodityType = CommodityType;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public double getMeteringUnit() {
            return MeteringUnit;
        }

        public void setMeteringUnit(double MeteringUnit) {
            this.MeteringUnit = MeteringUnit;
        }

        public int getLimitType() {
            return LimitType;
        }

        public void setLimitType(int LimitType) {
            this.LimitType = LimitType;
        }

        public int getLimitCount() {
            return LimitCount;
        }

        public void setLimitCount(int LimitCount) {
            this.LimitCount = LimitCount;
        }

        public int getLimitTimes() {
            return LimitTimes;
        }

        public void setLimitTimes(int LimitTimes) {
            this.LimitTimes = LimitTimes;
        }

        public String getLimitTimeStr() {
            return limitTimeStr;
        }

        public void setLimitTimeStr(String limitTimeStr) {
            this.limitTimeStr = limitTimeStr;
        }

        public String getVideos() {
            return Videos;
        }

        public void setVideos(String videos) {
            Videos = videos;
        }

        public int getCommoditySaleType() {
            return CommoditySaleType;
        }

        public void setCommoditySaleType(int commoditySaleType) {
            CommoditySaleType = commoditySaleType;
        }

        public String getShortLinkAnalysis() {
            return ShortLinkAnalysis;
        }

        public void setShortLinkAnalysis(String shortLinkAnalysis) {
            ShortLinkAnalysis = shortLinkAnalysis;
        }

        public String getCommodityContentImage() {
            return CommodityContentImage;
        }

        public void setCommodityContentImage(String commodityContentImage) {
            CommodityContentImage = commodityContentImage;
        }

        /**
         * Returns the primitive field, so a bean whose setter was never called reports false.
         */
        public boolean getIsUsable() {
            return IsUsable;
        }

        public void setIsUsable(boolean isUsable) {
            IsUsable = isUsable;
        }

        public int getIsFlexible() {
            return IsFlexible;
        }

        public void setIsFlexible(int isFlexible) {
            IsFlexible = isFlexible;
        }

        /**
         * Returns the stored reference, which is null if the setter was never called; callers
         * iterating it must check for null.
         */
        public List<String> getCommodityImageArray() {
            return CommodityImageArray;
        }

        public void setCommodityImageArray(List<String> commodityImageArray) {
            CommodityImageArray = commodityImageArray;
        }

        public List<?> getCommodityShareContent() {
            return CommodityShareContent;
        }

        public void setCommodityShareContent(List<?> commodityShareContent) {
            CommodityShareContent = commodityShareContent;
        }

        public List<String> getActivityRuleDescList() {
            return ActivityRuleDescList;
        }

        public void setActivityRuleDescList(List<String> activityRuleDescList) {
            ActivityRuleDescList = activityRuleDescList;
        }

        /**
         * Returns the SkuUnitBean list exactly as set, with no copy and no null replacement.
         */
        public List<SkuUnitBean> getSkuUnits() {
            return SkuUnits;
        }

        public void setSkuUnits(List<SkuUnitBean> skuUnits) {
            SkuUnits = skuUnits;
        }
    }
}
