/*
 * Describes one commodity as mutable fields covering prices, purchase limits, stock, a date range,
 * gift and activity data. Two nested types hang off it: BuyerListBean, holding a count and a list
 * of head image strings, and SkuListBean, one per selectable unit with its own prices, stock and
 * weight. Getters and setters store and return values unchanged, with no validation and no link
 * between fields. Lists are passed by reference, so editing a list returned by a getter edits this
 * object's contents.
 */
package com.elnetia.youcai.entity.kind.goods;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes BuyerList and each SkuListBean, which is why both nested
 * classes implement Serializable. The List objects held in SkuList and HeadImgs must themselves be
 * serializable, or writing fails with NotSerializableException. No serialVersionUID is declared,
 * so any field change alters the computed one.
 */
public class KindGoodsBean implements Serializable {
    private String CommodityId;
    private String CommodityName;
    private String CommodityTitle;
    private String ShortName;
    private String CommodityImg;
    private String CommodityImgStrLink;
    private String OrderNum;
    private String NodeId;
    private String NodeName;
    private String Recommend;
    private String SaledNum;
    /**
     * Prices and counts in this class are Strings, so arithmetic on them needs parsing first. A
     * never-set value is null, which the caller must handle before parsing.
     */
    private String Price;
    private String PromotionPrice;
    private String NormalPrice;
    private String LimitType;
    private String LimitCount;
    private String AreaPlaceId;
    private String AreaPlaceName;
    /**
     * BuyerList holds one BuyerListBean object rather than a collection. It stays null until
     * setBuyerList is called, so a chained getBuyerList().getCnt() needs a null check first.
     */
    private BuyerListBean BuyerList;
    private String ChoiceCount;
    private String TotalStock;
    private String IsSaleState;
    private String LimitTimes;
    /**
     * BeginDate and EndDate are plain strings with no parsing or ordering check, so an end earlier
     * than the begin is stored exactly as given.
     */
    private String BeginDate;
    private String EndDate;
    private String LimitPState;
    private String IsGift;
    private String PromotionGiftId;
    private String GiftName;
    private String GiftImage;
    private String IsActivity;
    /**
     * State is a String while SaleState below is an int; both are stored independently, with no
     * mapping between them.
     */
    private String State;
    /**
     * IsValid defaults to false until set; its accessor pair is isIsValid and setIsValid.
     */
    private boolean IsValid;
    /**
     * IsFlexible is an int, while IsFlexibleStr holds a separate string and SkuListBean.IsFlexible
     * is a String of its own; setting one never updates another.
     */
    private int IsFlexible;
    /**
     * SkuList is null until setSkuList runs, so iterating getSkuList() without a null check throws
     * NullPointerException.
     */
    private List<SkuListBean> SkuList;
    private int SaleState;
    private String IsFlexibleStr;
    private String ActivityRuleDesc;

    /**
     * PromotionPrice and NormalPrice sit beside Price with no rule tying them together, and no
     * method here picks among the three.
     */
    public String getPromotionPrice() {
        return PromotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        PromotionPrice = promotionPrice;
    }

    public String getNormalPrice() {
        return NormalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        NormalPrice = normalPrice;
    }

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

    /**
     * This CommodityId and SkuListBean.CommodityId are separate fields; assigning one leaves the
     * other as it was.
     */
    public void setCommodityId(String commodityId) {
        CommodityId = commodityId;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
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

    public String getCommodityImgStrLink() {
        return CommodityImgStrLink;
    }

    public void setCommodityImgStrLink(String commodityImgStrLink) {
        CommodityImgStrLink = commodityImgStrLink;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getNodeId() {
        return NodeId;
    }

    public void setNodeId(String nodeId) {
        NodeId = nodeId;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String recommend) {
        Recommend = recommend;
    }

    public String getSaledNum() {
        return SaledNum;
    }

    public void setSaledNum(String saledNum) {
        SaledNum = saledNum;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getLimitType() {
        return LimitType;
    }

    public void setLimitType(String limitType) {
        LimitType = limitType;
    }

    public String getLimitCount() {
        return LimitCount;
    }

    public void setLimitCount(String limitCount) {
        LimitCount = limitCount;
    }

    public String getAreaPlaceId() {
        return AreaPlaceId;
    }

    public void setAreaPlaceId(String areaPlaceId) {
        AreaPlaceId = areaPlaceId;
    }

    public String getAreaPlaceName() {
        return AreaPlaceName;
    }

    public void setAreaPlaceName(String areaPlaceName) {
        AreaPlaceName = areaPlaceName;
    }

    public BuyerListBean getBuyerList() {
        return BuyerList;
    }

    public void setBuyerList(BuyerListBean buyerList) {
        BuyerList = buyerList;
    }

    public String getChoiceCount() {
        return ChoiceCount;
    }

    public void setChoiceCount(String choiceCount) {
        ChoiceCount = choiceCount;
    }

    public String getTotalStock() {
        return TotalStock;
    }

    public void setTotalStock(String totalStock) {
        TotalStock = totalStock;
    }

    public String getIsSaleState() {
        return IsSaleState;
    }

    public void setIsSaleState(String isSaleState) {
        IsSaleState = isSaleState;
    }

    public String getLimitTimes() {
        return LimitTimes;
    }

    public void setLimitTimes(String limitTimes) {
        LimitTimes = limitTimes;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getLimitPState() {
        return LimitPState;
    }

    public void setLimitPState(String limitPState) {
        LimitPState = limitPState;
    }

    public String getIsGift() {
        return IsGift;
    }

    public void setIsGift(String isGift) {
        IsGift = isGift;
    }

    public String getPromotionGiftId() {
        return PromotionGiftId;
    }

    public void setPromotionGiftId(String promotionGiftId) {
        PromotionGiftId = promotionGiftId;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getGiftImage() {
        return GiftImage;
    }

    public void setGiftImage(String giftImage) {
        GiftImage = giftImage;
    }

    public String getIsActivity() {
        return IsActivity;
    }

    public void setIsActivity(String isActivity) {
        IsActivity = isActivity;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public boolean isIsValid() {
        return IsValid;
    }

    public void setIsValid(boolean isValid) {
        IsValid = isValid;
    }

    public String getCommodityTitle() {
        return CommodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        CommodityTitle = commodityTitle;
    }

    public List<SkuListBean> getSkuList() {
        return SkuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        SkuList = skuList;
    }

    /**
     * Groups a count string Cnt with a list of head image strings. Cnt is not derived from the
     * list size, so the two can disagree when set separately.
     */
    public static class BuyerListBean implements Serializable {
        private String Cnt;
        private List<String> HeadImgs;

        public String getCnt() {
            return Cnt;
        }

        public void setCnt(String cnt) {
            Cnt = cnt;
        }

        public List<String> getHeadImgs() {
            return HeadImgs;
        }

        /**
         * Keeps the given list reference as is; a null argument is stored as null, so getHeadImgs
         * can return null.
         */
        public void setHeadImgs(List<String> headImgs) {
            HeadImgs = headImgs;
        }
    }


    /**
     * One selectable unit of a commodity, with its own price, promotion and VIP prices, stock,
     * sold-out stock, weight and unit fields. All of them are strings except MarketingActivities.
     */
    public static class SkuListBean implements Serializable {

        private String SkuUnitId;
        private String CommodityId;
        private String SkuUnitName;
        private String SkuUnitPrice;
        /**
         * PromotionaPrice is separate from the outer PromotionPrice, and its accessors use this
         * exact spelling. Renaming it means changing getPromotionaPrice, setPromotionaPrice and
         * every caller.
         */
        private String PromotionaPrice;
        private String VipPrice;
        private String Images;
        private String ImagesStr;
        /**
         * SkuStock and SkuStockSellOut are independent strings; nothing here derives a sold-out
         * state from the stock value.
         */
        private String SkuStock;
        private String SkuStockSellOut;
        private String IsFlexible;
        private String Weight;
        private String CommodityType;
        private String MeteringUnit;
        /**
         * MarketingActivities defaults to false until setMarketingActivities is called.
         */
        private boolean MarketingActivities;

        public String getSkuUnitId() {
            return SkuUnitId;
        }

        /**
         * As in the outer class, the parameter differs from the field only by the case of its
         * first letter, which lets the unqualified assignment reach the field.
         */
        public void setSkuUnitId(String skuUnitId) {
            SkuUnitId = skuUnitId;
        }

        public String getCommodityId() {
            return CommodityId;
        }

        public void setCommodityId(String commodityId) {
            CommodityId = commodityId;
        }

        public String getSkuUnitName() {
            return SkuUnitName;
        }

        public void setSkuUnitName(String skuUnitName) {
            SkuUnitName = skuUnitName;
        }

        public String getSkuUnitPrice() {
            return SkuUnitPrice;
        }

        public void setSkuUnitPrice(String skuUnitPrice) {
            SkuUnitPrice = skuUnitPrice;
        }

        public String getPromotionaPrice() {
            return PromotionaPrice;
        }

        public void setPromotionaPrice(String promotionaPrice) {
            PromotionaPrice = promotionaPrice;
        }

        public String getVipPrice() {
            return VipPrice;
        }

        public void setVipPrice(String vipPrice) {
            VipPrice = vipPrice;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        public String getImagesStr() {
            return ImagesStr;
        }

        public void setImagesStr(String imagesStr) {
            ImagesStr = imagesStr;
        }

        public String getSkuStock() {
            return SkuStock;
        }

        public void setSkuStock(String skuStock) {
            SkuStock = skuStock;
        }

        public String getSkuStockSellOut() {
            return SkuStockSellOut;
        }

        public void setSkuStockSellOut(String skuStockSellOut) {
            SkuStockSellOut = skuStockSellOut;
        }

        public String getIsFlexible() {
            return IsFlexible;
        }

        public void setIsFlexible(String isFlexible) {
            IsFlexible = isFlexible;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getCommodityType() {
            return CommodityType;
        }

        public void setCommodityType(String commodityType) {
            CommodityType = commodityType;
        }

        /**
         * MeteringUnit and Weight are separate strings, so a weight value carries no unit unless
         * callers read both.
         */
        public String getMeteringUnit() {
            return MeteringUnit;
        }

        public void setMeteringUnit(String meteringUnit) {
            MeteringUnit = meteringUnit;
        }

        public boolean isMarketingActivities() {
            return MarketingActivities;
        }

        public void setMarketingActivities(boolean marketingActivities) {
            MarketingActivities = marketingActivities;
        }
    }
}
