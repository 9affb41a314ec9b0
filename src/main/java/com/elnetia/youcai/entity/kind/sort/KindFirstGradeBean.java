/*
 * Holds a three-level category catalog: each first-grade node keeps its second-grade child nodes
 * in PNodeList and its products in CommodityList, and each product keeps its SKUs in SkuList and
 * its buyer summary in BuyerList. No type here holds logic. Every getter returns the field exactly
 * as stored, and every setter stores its argument without checks, defaults or copies. Reading code
 * must therefore handle nulls and parse the many numeric values that are kept as strings.
 */
package com.elnetia.youcai.entity.kind.sort;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in any class here, so Java serialization computes one from each
 * class's shape. Adding, removing or retyping a field makes previously serialized copies fail with
 * InvalidClassException. The list objects placed in these fields must themselves be serializable
 * for serialization to succeed.
 */
public class KindFirstGradeBean implements Serializable {
    /**
     * NodeId is an int here, but NodeId is a String in KindSecondGradeBean and in
     * CommodityListBean. Matching a node to its children or products needs a conversion, for
     * example String.valueOf(getNodeId()) equals "12". Integer.parseInt on the other side throws
     * NumberFormatException for text such as "" or null. An unset NodeId reads as 0.
     */
    private int NodeId;
    private String NodeName;
    private String NodeType;
    /**
     * ParentId is a String even though this node's own NodeId is an int, so comparing a parent id
     * with a node id also needs a conversion.
     */
    private String ParentId;
    private String State;
    private String OrderId;
    private String CustomerId;
    private String SelectNodeSrc;
    /**
     * ChoiceCount and BuyCount are strings, so any arithmetic must parse them first. Both are null
     * until set.
     */
    private String ChoiceCount;
    private String BuyCount;
    /**
     * PNodeList is null, not empty, until setPNodeList is called, so code that iterates it must
     * check for null first.
     */
    private List<KindSecondGradeBean> PNodeList;
    /**
     * CommodityList is also null until set.
     */
    private List<CommodityListBean> CommodityList;
    /**
     * The isSelect flag starts as false. Among this class's own fields it is the only boolean, and
     * no other code in this class changes it.
     */
    private boolean isSelect;

    public int getNodeId() {
        return NodeId;
    }

    public void setNodeId(int nodeId) {
        NodeId = nodeId;
    }

    public String getNodeName() {
        return NodeName;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public String getNodeType() {
        return NodeType;
    }

    public void setNodeType(String nodeType) {
        NodeType = nodeType;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getSelectNodeSrc() {
        return SelectNodeSrc;
    }

    public void setSelectNodeSrc(String selectNodeSrc) {
        SelectNodeSrc = selectNodeSrc;
    }

    public String getChoiceCount() {
        return ChoiceCount;
    }

    public void setChoiceCount(String choiceCount) {
        ChoiceCount = choiceCount;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(String buyCount) {
        BuyCount = buyCount;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * node's products.
     */
    public List<CommodityListBean> getCommodityList() {
        return CommodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        CommodityList = commodityList;
    }

    public List<KindSecondGradeBean> getPNodeList() {
        return PNodeList;
    }

    /**
     * The this qualifier is required because the parameter has the same name as the field. Without
     * it the assignment would only reassign the parameter and leave the field unchanged.
     */
    public void setPNodeList(List<KindSecondGradeBean> PNodeList) {
        this.PNodeList = PNodeList;
    }

    /**
     * The accessor pair isSelect and setSelect exposes the field isSelect under the bean property
     * name "select".
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * CommodityListBean is a static nested class, so it can be created without a
     * KindFirstGradeBean and holds no hidden reference to one. Its NodeId and NodeName repeat
     * category information as strings.
     */
    public static class CommodityListBean implements Serializable {

        private String CommodityId;
        private String CommodityName;
        private String ShortName;
        private String CommodityImg;
        private String CommodityImgStrLink;
        private String OrderNum;
        private String NodeId;
        private String NodeName;
        private String Recommend;
        private String SaledNum;
        /**
         * Price is text, so it must be parsed before any calculation, for example new
         * BigDecimal("12.50"). It is null before it is set.
         */
        private String Price;
        private String LimitType;
        /**
         * LimitType, LimitCount and LimitTimes are all strings, and nothing in this class relates
         * them to one another or to TotalStock.
         */
        private String LimitCount;
        private String AreaPlaceId;
        private String AreaPlaceName;
        /**
         * BuyerList holds a single BuyerListBean object, not a collection, despite its name.
         */
        private BuyerListBean BuyerList;
        private String ChoiceCount;
        private String TotalStock;
        private String IsSaleState;
        private String LimitTimes;
        /**
         * BeginDate and EndDate are raw strings with no format imposed here, so any parsing or
         * ordering of the dates is left to the caller.
         */
        private String BeginDate;
        private String EndDate;
        private String LimitPState;
        private String IsGift;
        private String PromotionGiftId;
        private String GiftName;
        private String GiftImage;
        private String  IsActivity; //是否有活动
        private String State;
        /**
         * IsValid is the only boolean field of a product and starts as false. IsSaleState and
         * State are separate strings and are not derived from it.
         */
        private boolean IsValid;
        private String CommodityTitle;
        /**
         * SkuList is null until set, so a product with no SKUs and a product whose list was never
         * assigned look different to callers.
         */
        private List<SkuListBean> SkuList;

        public String getCommodityId() {
            return CommodityId;
        }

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

        /**
         * The accessor name isIsValid comes from the property name IsValid. java.beans
         * introspection reports this pair as the property "isValid", so renaming either method
         * changes that property.
         */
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

        /**
         * Returns the stored list reference, so changes made through it affect this product.
         */
        public List<SkuListBean> getSkuList() {
            return SkuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            SkuList = skuList;
        }

        /**
         * SkuListBean represents one SKU of a product. Its CommodityId points back to the owning
         * product as a string, and nothing checks that it matches the enclosing CommodityListBean.
         */
        public static class SkuListBean implements Serializable {
            private String SkuUnitId;
            private String CommodityId;
            private String SkuUnitName;
            /**
             * SkuUnitPrice, PromotionaPrice and VipPrice are three independent strings. Nothing
             * here decides which price applies, and any of them may be null.
             */
            private String SkuUnitPrice;
            private String PromotionaPrice;
            private String VipPrice;
            private String Images;
            private String ImagesStr;
            /**
             * SkuStock and SkuStockSellOut are separate strings. Nothing keeps the second
             * consistent with the first, so for example SkuStock "0" can coexist with
             * SkuStockSellOut unset.
             */
            private String SkuStock;
            private String SkuStockSellOut;
            private String IsFlexible;
            private String Weight;
            private String CommodityType;
            private String MeteringUnit;
            /**
             * MarketingActivities starts as false and is read through isMarketingActivities.
             */
            private boolean MarketingActivities;

            public String getSkuUnitId() {
                return SkuUnitId;
            }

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

        /**
         * BuyerListBean keeps Cnt separately from HeadImgs. Nothing makes Cnt equal
         * HeadImgs.size(), so a count of "25" with three images is representable.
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

            /**
             * Returns the stored list, which is null until setHeadImgs is called.
             */
            public List<String> getHeadImgs() {
                return HeadImgs;
            }

            public void setHeadImgs(List<String> headImgs) {
                HeadImgs = headImgs;
            }
        }
    }
}
