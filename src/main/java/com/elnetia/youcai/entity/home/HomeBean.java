/*
 * Gathers what one home-page load carries: a HomeIntimeBean under SecKillData, first-level nodes,
 * recommended goods, default search words, promotions and news banners. HomeDataResponse wraps one
 * instance in its Data field. PromotionDataBean in turn holds ActiveBean lists, and NewsList holds
 * BannerBean entries. The list element types declared here all implement Serializable as well.
 * Each getter returns the stored reference and each setter replaces it, with no copying or null
 * checks.
 */
package com.elnetia.youcai.entity.home;

import com.elnetia.youcai.entity.home.intime.HomeIntimeBean;

import java.io.Serializable;
import java.util.List;

/****
 * 首页
 */
public class HomeBean implements Serializable {


    /**
     * The lists and the nested bean start as null until set, so readers must check for null before
     * iterating or reading them.
     */
    private HomeIntimeBean SecKillData;
    private List<NodeFirstListBean> NodeFirstList;

    private List<RecommendDataBean> RecommendData;

    /**
     * SearchDefault holds plain strings in list order; nothing here removes duplicates or empty
     * entries.
     */
    private List<String> SearchDefault;

    public List<String> getSearchDefault() {
        return SearchDefault;
    }

    public void setSearchDefault(List<String> searchDefault) {
        SearchDefault = searchDefault;
    }
    /**
     * PromotionData and PromotionDataList are two separate fields of the same type.
     * getPromotionData and getPromotionDataList each read only their own field, so filling one
     * leaves the other null.
     */
    private List<PromotionDataBean> PromotionData;


    public List<PromotionDataBean> getPromotionDataList() {
        return PromotionDataList;
    }

    public void setPromotionDataList(List<PromotionDataBean> promotionDataList) {
        PromotionDataList = promotionDataList;
    }

    private List<PromotionDataBean> PromotionDataList;

    /**
     * The setter accepts both an empty list and null for NewsList, and a reader cannot assume
     * either one.
     */
    private List<BannerBean> NewsList;


    public List<BannerBean> getNewsList() {
        return NewsList;
    }

    public void setNewsList(List<BannerBean> newsList) {
        NewsList = newsList;
    }

    public HomeIntimeBean getSecKillData() {
        return SecKillData;
    }

    public void setSecKillData(HomeIntimeBean secKillData) {
        SecKillData = secKillData;
    }

    public List<NodeFirstListBean> getNodeFirstList() {
        return NodeFirstList;
    }

    public void setNodeFirstList(List<NodeFirstListBean> nodeFirstList) {
        NodeFirstList = nodeFirstList;
    }

    public List<RecommendDataBean> getRecommendData() {
        return RecommendData;
    }

    public void setRecommendData(List<RecommendDataBean> recommendData) {
        RecommendData = recommendData;
    }

    public List<PromotionDataBean> getPromotionData() {
        return PromotionData;
    }

    public void setPromotionData(List<PromotionDataBean> promotionData) {
        PromotionData = promotionData;
    }

    /**
     * RecommendDataBean repeats ActiveBean's fields with the same getters and setters, but types
     * ActivityRuleGoodsId and ActivityId as int where ActiveBean uses String and long, so moving
     * values between the two needs explicit conversion.
     */
    public static class RecommendDataBean implements Serializable {
        private int IsFlexible;
        private String IsFlexibleStr;
        private String ActivityRuleDesc;
        private int SaleState;
        private String CommodityId;
        private String ShortName;
        private String CommodityImg;
        private String CommodityImgFirst;
        private String EndDate;
        private String BeginDate;
        private String SkuUnitPrice;
        private String SkuUnitId;
        private String SkuUnitName;
        private int SkuStock;
        /**
         * Prices other than GroupPrice are text, so ordering recommendations by price needs them
         * parsed first.
         */
        private String PromotionaPrice;
        private double GroupPrice;
        private int ActivityRuleGoodsId;
        /**
         * An int ActivityId tops out at 2147483647; a value such as 3000000000 held in
         * ActiveBean's long would wrap to -1294967296 if cast down to fit here.
         */
        private int ActivityId;

        /**
         * IsFlexible and IsFlexibleStr are set independently, and neither setter updates the
         * other.
         */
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

        public int getActivityRuleGoodsId() {
            return ActivityRuleGoodsId;
        }

        public void setActivityRuleGoodsId(int activityRuleGoodsId) {
            ActivityRuleGoodsId = activityRuleGoodsId;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int activityId) {
            ActivityId = activityId;
        }
    }

    /**
     * ParentId and OrderId read as 0 when never set, the same as a real 0.
     */
    public static class NodeFirstListBean implements Serializable {
        /**
         * Nothing here sorts by OrderId or ties ParentId to other nodes, so NodeFirstList keeps
         * whatever order the list was built in.
         */
        private int ParentId;
        private int NodeId;
        private String NodeName;
        private String NodeSrc;
        private int OrderId;

        public int getNodeId() {
            return NodeId;
        }

        /**
         * The setters for NodeId, NodeName and NodeSrc use this-qualified assignment because their
         * parameters share the field names; without it the assignment would hit the parameter and
         * leave the field unchanged.
         */
        public void setNodeId(int NodeId) {
            this.NodeId = NodeId;
        }

        public String getNodeName() {
            return NodeName;
        }

        public void setNodeName(String NodeName) {
            this.NodeName = NodeName;
        }

        public String getNodeSrc() {
            return NodeSrc;
        }

        public void setNodeSrc(String NodeSrc) {
            this.NodeSrc = NodeSrc;
        }

        public int getParentId() {
            return ParentId;
        }

        /**
         * Unlike the setters above, these parameter names differ from the fields in case, so the
         * bare assignment reaches the field.
         */
        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int orderId) {
            OrderId = orderId;
        }
    }

}
