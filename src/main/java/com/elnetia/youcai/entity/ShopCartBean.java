/*
 * Holds one shopping-cart line: the item, its chosen unit, prices, promotion and gift details,
 * stock and state codes, and a showCheck flag. Every member is a plain field with a getter and
 * setter, and the only logic is in getShopCarTypeView, which turns a null or empty value into an
 * empty string. Prices come in mixed forms: ActualPrice, PromotionaPrice and SkuUnitPrice are
 * text, while Price and TotleMoney are doubles, so any arithmetic must parse the text ones first.
 * The class implements Serializable without declaring serialVersionUID, so the JVM derives one
 * from the class shape. Adding, removing or retyping a field therefore makes earlier serialized
 * instances unreadable.
 */
package com.elnetia.youcai.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class ShopCartBean implements Serializable {
    private int ActivityRuleCouponCount;
    /**
     * Exposed only through getActualPrice, since this class has no setter for it. Unless something
     * writes the field directly, it stays null.
     */
    private String ActualPrice;
    private String BeginDate;
    /**
     * Stored separately from ShopCartCount, and nothing here keeps the two counts in step.
     */
    private int CommodityCount;
    private int CommodityId;
    private String CommodityImg;
    private String CommodityImgStr;
    private String CommodityName;
    private int CommoditySource;
    private int CommodityState;
    private String CreateTime;
    private int CustomerId;
    private int EffState;
    private String EndDate;
    private String GiftImage;
    private String GiftName;
    private int InputMemberType;
    private String InvalidReason;
    private int IsActivity;
    /**
     * Selection is an int, not a boolean, and any number is accepted. Code that tests it must
     * agree on which value means chosen.
     */
    private int IsChoose;
    private int IsGift;
    /**
     * The boolean getter is named isIsPromotiona because the field already starts with Is.
     * IsSaturated follows the same pattern with isIsSaturated.
     */
    private boolean IsPromotiona;
    private boolean IsSaturated;
    private boolean ManagerCheck;
    private String ModifyDate;
    private int NodeId;
    /**
     * Price and TotleMoney are doubles, so sums carry binary rounding error. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, which needs rounding before display or an equality test.
     */
    private double Price;
    private int PromotionGiftId;
    private String PromotionRuleId;
    private String PromotionaPrice;
    private int ShopCarType;
    private String ShopCarTypeView;
    private int ShopCartCount;
    /**
     * Like every int field here, this defaults to 0 when never set, so a 0 cannot be told apart
     * from a missing id.
     */
    private int ShopCartId;
    private String ShortName;
    private int SkuState;
    /**
     * Stock is held independently of the counts, and nothing here caps ShopCartCount or
     * CommodityCount at SkuStock.
     */
    private int SkuStock;
    private int SkuUnitId;
    private String SkuUnitName;
    private String SkuUnitPrice;
    private int State;
    private double TotleMoney;
    /**
     * The only field named in lower camel case. Like the other booleans, it reads false until
     * setShowCheck is called.
     */
    private boolean showCheck;

    public int getShopCartId() {
        return ShopCartId;
    }

    public void setShopCartId(int shopCartId) {
        ShopCartId = shopCartId;
    }

    public int getShopCartCount() {
        return ShopCartCount;
    }

    public void setShopCartCount(int shopCartCount) {
        ShopCartCount = shopCartCount;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(int commodityId) {
        CommodityId = commodityId;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public String getCommodityImg() {
        return CommodityImg;
    }

    public void setCommodityImg(String commodityImg) {
        CommodityImg = commodityImg;
    }

    public String getCommodityImgStr() {
        return CommodityImgStr;
    }

    public void setCommodityImgStr(String commodityImgStr) {
        CommodityImgStr = commodityImgStr;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public int getSkuUnitId() {
        return SkuUnitId;
    }

    public void setSkuUnitId(int skuUnitId) {
        SkuUnitId = skuUnitId;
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

    public String getActualPrice() {
        return ActualPrice;
    }

    public String getPromotionRuleId() {
        return PromotionRuleId;
    }

    public void setPromotionRuleId(String promotionRuleId) {
        PromotionRuleId = promotionRuleId;
    }

    public String getPromotionaPrice() {
        return PromotionaPrice;
    }

    public void setPromotionaPrice(String promotionaPrice) {
        PromotionaPrice = promotionaPrice;
    }

    public boolean isIsPromotiona() {
        return IsPromotiona;
    }

    public void setIsPromotiona(boolean isPromotiona) {
        IsPromotiona = isPromotiona;
    }

    public int getShopCarType() {
        return ShopCarType;
    }

    public void setShopCarType(int shopCarType) {
        ShopCarType = shopCarType;
    }

    /**
     * StringUtils.isEmpty is true for null and for a zero-length string, so this getter never
     * returns null. A value made only of spaces is not empty and is returned unchanged. For
     * example, an unset field gives "", while " " gives " ".
     */
    public String getShopCarTypeView() {
        if(StringUtils.isEmpty(ShopCarTypeView)){
            return "";
        }
        return ShopCarTypeView;
    }

    public void setShopCarTypeView(String shopCarTypeView) {
        ShopCarTypeView = shopCarTypeView;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public int getIsGift() {
        return IsGift;
    }

    public void setIsGift(int isGift) {
        IsGift = isGift;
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

    public int getPromotionGiftId() {
        return PromotionGiftId;
    }

    public void setPromotionGiftId(int promotionGiftId) {
        PromotionGiftId = promotionGiftId;
    }

    public boolean isIsSaturated() {
        return IsSaturated;
    }

    public void setIsSaturated(boolean isSaturated) {
        IsSaturated = isSaturated;
    }

    public int getActivityRuleCouponCount() {
        return ActivityRuleCouponCount;
    }

    public void setActivityRuleCouponCount(int activityRuleCouponCount) {
        ActivityRuleCouponCount = activityRuleCouponCount;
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

    public int getNodeId() {
        return NodeId;
    }

    public void setNodeId(int nodeId) {
        NodeId = nodeId;
    }

    public int getIsActivity() {
        return IsActivity;
    }

    public void setIsActivity(int isActivity) {
        IsActivity = isActivity;
    }

    public int getInputMemberType() {
        return InputMemberType;
    }

    public void setInputMemberType(int inputMemberType) {
        InputMemberType = inputMemberType;
    }

    public int getCommoditySource() {
        return CommoditySource;
    }

    public void setCommoditySource(int commoditySource) {
        CommoditySource = commoditySource;
    }

    public int getCommodityState() {
        return CommodityState;
    }

    public void setCommodityState(int commodityState) {
        CommodityState = commodityState;
    }

    public int getSkuState() {
        return SkuState;
    }

    public void setSkuState(int skuState) {
        SkuState = skuState;
    }

    public int getSkuStock() {
        return SkuStock;
    }

    public void setSkuStock(int skuStock) {
        SkuStock = skuStock;
    }

    public int getEffState() {
        return EffState;
    }

    public void setEffState(int effState) {
        EffState = effState;
    }

    public int getIsChoose() {
        return IsChoose;
    }

    public void setIsChoose(int isChoose) {
        IsChoose = isChoose;
    }

    /**
     * Returned exactly as stored. Nothing here recomputes it from Price and the counts, so it can
     * disagree with them if only one side is updated.
     */
    public double getTotleMoney() {
        return TotleMoney;
    }

    public void setTotleMoney(double totleMoney) {
        TotleMoney = totleMoney;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getCommodityCount() {
        return CommodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        CommodityCount = commodityCount;
    }

    public String getInvalidReason() {
        return InvalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        InvalidReason = invalidReason;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public boolean isManagerCheck() {
        return ManagerCheck;
    }

    public void setManagerCheck(boolean managerCheck) {
        ManagerCheck = managerCheck;
    }
}
