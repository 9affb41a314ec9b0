/*
 * Holds one list-style result: a status part (Message, IsSuccess, DataCount, Code) plus a list of
 * DataBean entries, each describing one order line with its goods, prices, weights, states, times
 * and per-stage counts. The class only stores values; no method checks, computes or converts
 * anything, so every rule about what a field means must be kept by the code that fills or reads
 * it. The outer object and each DataBean are filled through their setters or by name-based mapping
 * of the fields, and read back through the getters in any order. Because nothing links the fields,
 * they can disagree with each other.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class GoodsList {

    /**
     * Null until set; the text is kept exactly as given, with no trimming or checks.
     */
    private String Message;
    /**
     * A primitive boolean, so a fresh object reports false until something sets it; a missing
     * value and an explicit false look the same.
     */
    private boolean IsSuccess;
    /**
     * Stored on its own and never compared with Data; it can differ from Data.size(), or be
     * nonzero while Data is null, so callers must choose which one to trust.
     */
    private int DataCount;
    /**
     * Defaults to 0 when never set; the class gives no meaning to any code value.
     */
    private int Code;
    /**
     * Null until setData is called; an empty list and a missing list are different states, and
     * callers must check for null before iterating.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The doubled "is" comes from the bean rule for a boolean property named IsSuccess; renaming
     * the field or the method changes the property name that reflection-based tools see.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int DataCount) {
        this.DataCount = DataCount;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object too.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the reference passed in, null included, without copying; later edits to that list by
     * the caller stay visible here.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static, so it can be created without an enclosing GoodsList instance, which mappers that
     * build each list element on their own need.
     */
    public static class DataBean {

        /**
         * An int identifier; 0 is both the default and a possible value, so an unset id cannot be
         * told apart.
         */
        private int OrderDetailId;
        /**
         * Time values in this class are plain strings and are never parsed, so their format is
         * whatever the source supplied, and comparing them as strings only orders them correctly
         * if that format sorts by text.
         */
        private String CreateTime;
        private String SmsRemark;
        private String ModifyDate;
        /**
         * A numeric state code; the class defines no allowed range and no meaning for the values.
         */
        private int State;
        private int OrderMainId;
        /**
         * A count of items with no lower bound enforced; negative values are stored as given.
         */
        private int CommodityCount;
        private String CommodityName;
        private int StorageType;
        /**
         * A double, so prices keep fractions but can carry binary rounding, for example 0.1 + 0.2
         * giving 0.30000000000000004; round before showing or comparing amounts.
         */
        private double SingelPrice;
        /**
         * Stored separately and never derived from SingelPrice and CommodityCount; for a price of
         * 2.5 and a count of 4 this can hold 10.0 or any other value the source sent.
         */
        private double TotleMoney;
        private int CommodityType;
        private String CommodityImg;
        /**
         * Weight is a double while ActualWeight is an int, so the two cannot be compared exactly
         * without a conversion, and an actual weight of 1.5 cannot be held at all.
         */
        private double Weight;
        private int MeteringUnit;
        private int CommodityId;
        private int OrderDetailPayState;
        private int DifferenceType;
        private int ActualWeight;
        /**
         * Whole-number money, unlike SingelPrice and TotleMoney; an amount such as 3.75 cannot be
         * stored in this field.
         */
        private int DifferencePrice;
        private String SkuUnitName;
        private int SkuUnitId;
        private int SendState;
        private String ReceivedTime;
        /**
         * The receive codes are ints with 0 as the default, so an unset code reads as 0.
         */
        private int ReciveMainCode;
        private int ReciveDetailCode;
        private String BatchNumer;
        /**
         * These money fields, from CommissionMoney through PonintDdMoney, are all ints, so any
         * fraction is lost before the value reaches this class.
         */
        private int CommissionMoney;
        private int CouponUseMoney;
        private int CouponCustomerId;
        private int ProcessingPerson;
        private String ProcessingTime;
        private int RoyalProportion;
        private int RefundedMoney;
        private String ShortName;
        private int Supplement;
        private int CampaignId;
        private int CampaignMoneys;
        private int CampaignMoney;
        private int DistributionFee;
        /**
         * Raw JSON kept as text; nothing here parses or validates it, so a reader must decode it
         * and deal with a null or malformed string itself.
         */
        private String CommodityWeightJson;
        private int VipSavedMoney;
        private int PromotionGiftId;
        private String GiftImage;
        private String GiftName;
        private String GiftShortName;
        private int PonintDdMoney;
        private String Version;
        private int CreateUserId;
        private int UpdateUserId;
        private String UpdateTime;
        /**
         * A string flag, while IsFlexible, IsGift and SkuIsFlexible are ints; the two kinds of
         * flag cannot be tested the same way.
         */
        private String IsDeleted;
        private int OrderServiceId;
        private String StatementTime;
        /**
         * An int used as a flag; no range is enforced, so any value, not just 0 or 1, can be
         * stored.
         */
        private int IsFlexible;
        private int ShopCarType;
        private int IsGift;
        private int SkuIsFlexible;
        /**
         * Kept apart from the int ShopCarType and never derived from it; the two can disagree.
         */
        private String ShopCarTypeView;
        /**
         * Independent of CommodityImg; nothing fills one from the other, so either can be null
         * while the other is set.
         */
        private String CommodityImgFirst;
        /**
         * These five stage times, PurchaseTime through ReceiveTime, are separate from the earlier
         * time strings such as CreateTime and ReceivedTime; nothing ties them together.
         */
        private String PurchaseTime;
        private String SendTime;
        private String MemberTime;
        private String PostTime;
        private String ReceiveTime;
        /**
         * A whole number; a duration of 2.5 hours cannot be held here, and the class neither sets
         * nor checks it.
         */
        private int OverHours;
        /**
         * These per-stage counts are independent ints with no check that they add up to anything,
         * for example that PurchaseCount plus NoPurchaseCount equals CommodityCount.
         */
        private int NoPurchaseCount;
        private int PurchaseCount;
        private int NoSendCount;
        private int SendCount;
        private int MemberCount;
        private int PostCount;
        private int ReceiveCount;

        public String getPurchaseTime() {
            return PurchaseTime;
        }

        public void setPurchaseTime(String PurchaseTime) {
            this.PurchaseTime = PurchaseTime;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public String getMemberTime() {
            return MemberTime;
        }

        public void setMemberTime(String MemberTime) {
            this.MemberTime = MemberTime;
        }

        public String getPostTime() {
            return PostTime;
        }

        public void setPostTime(String PostTime) {
            this.PostTime = PostTime;
        }

        public String getReceiveTime() {
            return ReceiveTime;
        }

        public void setReceiveTime(String ReceiveTime) {
            this.ReceiveTime = ReceiveTime;
        }

        public int getOverHours() {
            return OverHours;
        }

        public void setOverHours(int OverHours) {
            this.OverHours = OverHours;
        }

        public int getNoPurchaseCount() {
            return NoPurchaseCount;
        }

        public void setNoPurchaseCount(int NoPurchaseCount) {
            this.NoPurchaseCount = NoPurchaseCount;
        }

        public int getPurchaseCount() {
            return PurchaseCount;
        }

        public void setPurchaseCount(int PurchaseCount) {
            this.PurchaseCount = PurchaseCount;
        }

        public int getNoSendCount() {
            return NoSendCount;
        }

        public void setNoSendCount(int NoSendCount) {
            this.NoSendCount = NoSendCount;
        }

        public int getSendCount() {
            return SendCount;
        }

        public void setSendCount(int SendCount) {
            this.SendCount = SendCount;
        }

        public int getMemberCount() {
            return MemberCount;
        }

        public void setMemberCount(int MemberCount) {
            this.MemberCount = MemberCount;
        }

        public int getPostCount() {
            return PostCount;
        }

        public void setPostCount(int PostCount) {
            this.PostCount = PostCount;
        }

        public int getReceiveCount() {
            return ReceiveCount;
        }

        public void setReceiveCount(int ReceiveCount) {
            this.ReceiveCount = ReceiveCount;
        }

        public int getOrderDetailId() {
            return OrderDetailId;
        }

        public void setOrderDetailId(int OrderDetailId) {
            this.OrderDetailId = OrderDetailId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getSmsRemark() {
            return SmsRemark;
        }

        public void setSmsRemark(String SmsRemark) {
            this.SmsRemark = SmsRemark;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getOrderMainId() {
            return OrderMainId;
        }

        public void setOrderMainId(int OrderMainId) {
            this.OrderMainId = OrderMainId;
        }

        public int getCommodityCount() {
            return CommodityCount;
        }

        public void setCommodityCount(int CommodityCount) {
            this.CommodityCount = CommodityCount;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String CommodityName) {
            this.CommodityName = CommodityName;
        }

        public int getStorageType() {
            return StorageType;
        }

        public void setStorageType(int StorageType) {
            this.StorageType = StorageType;
        }

        /**
         * Returns the double exactly as stored, with no rounding or currency formatting.
         */
        public double getSingelPrice() {
            return SingelPrice;
        }

        public void setSingelPrice(double SingelPrice) {
            this.SingelPrice = SingelPrice;
        }

        /**
         * Not recomputed on read; if SingelPrice or CommodityCount change later, this value stays
         * what it was.
         */
        public double getTotleMoney() {
            return TotleMoney;
        }

        public void setTotleMoney(double TotleMoney) {
            this.TotleMoney = TotleMoney;
        }

        public int getCommodityType() {
            return CommodityType;
        }

        public void setCommodityType(int CommodityType) {
            this.CommodityType = CommodityType;
        }

        public String getCommodityImg() {
            return CommodityImg;
        }

        public void setCommodityImg(String CommodityImg) {
            this.CommodityImg = CommodityImg;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public int getMeteringUnit() {
            return MeteringUnit;
        }

        public void setMeteringUnit(int MeteringUnit) {
            this.MeteringUnit = MeteringUnit;
        }

        public int getCommodityId() {
            return CommodityId;
        }

        public void setCommodityId(int CommodityId) {
            this.CommodityId = CommodityId;
        }

        public int getOrderDetailPayState() {
            return OrderDetailPayState;
        }

        public void setOrderDetailPayState(int OrderDetailPayState) {
            this.OrderDetailPayState = OrderDetailPayState;
        }

        public int getDifferenceType() {
            return DifferenceType;
        }

        public void setDifferenceType(int DifferenceType) {
            this.DifferenceType = DifferenceType;
        }

        public int getActualWeight() {
            return ActualWeight;
        }

        /**
         * Takes an int, so a caller holding a fractional weight must convert it first, and the
         * conversion decides what is lost.
         */
        public void setActualWeight(int ActualWeight) {
            this.ActualWeight = ActualWeight;
        }

        public int getDifferencePrice() {
            return DifferencePrice;
        }

        public void setDifferencePrice(int DifferencePrice) {
            this.DifferencePrice = DifferencePrice;
        }

        public String getSkuUnitName() {
            return SkuUnitName;
        }

        public void setSkuUnitName(String SkuUnitName) {
            this.SkuUnitName = SkuUnitName;
        }

        public int getSkuUnitId() {
            return SkuUnitId;
        }

        public void setSkuUnitId(int SkuUnitId) {
            this.SkuUnitId = SkuUnitId;
        }

        public int getSendState() {
            return SendState;
        }

        public void setSendState(int SendState) {
            this.SendState = SendState;
        }

        public String getReceivedTime() {
            return ReceivedTime;
        }

        public void setReceivedTime(String ReceivedTime) {
            this.ReceivedTime = ReceivedTime;
        }

        public int getReciveMainCode() {
            return ReciveMainCode;
        }

        public void setReciveMainCode(int ReciveMainCode) {
            this.ReciveMainCode = ReciveMainCode;
        }

        public int getReciveDetailCode() {
            return ReciveDetailCode;
        }

        public void setReciveDetailCode(int ReciveDetailCode) {
            this.ReciveDetailCode = ReciveDetailCode;
        }

        public String getBatchNumer() {
            return BatchNumer;
        }

        public void setBatchNumer(String BatchNumer) {
            this.BatchNumer = BatchNumer;
        }

        public int getCommissionMoney() {
            return CommissionMoney;
        }

        public void setCommissionMoney(int CommissionMoney) {
            this.CommissionMoney = CommissionMoney;
        }

        public int getCouponUseMoney() {
            return CouponUseMoney;
        }

        public void setCouponUseMoney(int CouponUseMoney) {
            this.CouponUseMoney = CouponUseMoney;
        }

        public int getCouponCustomerId() {
            return CouponCustomerId;
        }

        public void setCouponCustomerId(int CouponCustomerId) {
            this.CouponCustomerId = CouponCustomerId;
        }

        public int getProcessingPerson() {
            return ProcessingPerson;
        }

        public void setProcessingPerson(int ProcessingPerson) {
            this.ProcessingPerson = ProcessingPerson;
        }

        public String getProcessingTime() {
            return ProcessingTime;
        }

        public void setProcessingTime(String ProcessingTime) {
            this.ProcessingTime = ProcessingTime;
        }

        public int getRoyalProportion() {
            return RoyalProportion;
        }

        public void setRoyalProportion(int RoyalProportion) {
            this.RoyalProportion = RoyalProportion;
        }

        public int getRefundedMoney() {
            return RefundedMoney;
        }

        public void setRefundedMoney(int RefundedMoney) {
            this.RefundedMoney = RefundedMoney;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public int getSupplement() {
            return Supplement;
        }

        public void setSupplement(int Supplement) {
            this.Supplement = Supplement;
        }

        public int getCampaignId() {
            return CampaignId;
        }

        public void setCampaignId(int CampaignId) {
            this.CampaignId = CampaignId;
        }

        public int getCampaignMoneys() {
            return CampaignMoneys;
        }

        public void setCampaignMoneys(int CampaignMoneys) {
            this.CampaignMoneys = CampaignMoneys;
        }

        public int getCampaignMoney() {
            return CampaignMoney;
        }

        public void setCampaignMoney(int CampaignMoney) {
            this.CampaignMoney = CampaignMoney;
        }

        public int getDistributionFee() {
            return DistributionFee;
        }

        public void setDistributionFee(int DistributionFee) {
            this.DistributionFee = DistributionFee;
        }

        /**
         * Returns the undecoded JSON text or null.
         */
        public String getCommodityWeightJson() {
            return CommodityWeightJson;
        }

        public void setCommodityWeightJson(String CommodityWeightJson) {
            this.CommodityWeightJson = CommodityWeightJson;
        }

        public int getVipSavedMoney() {
            return VipSavedMoney;
        }

        public void setVipSavedMoney(int VipSavedMoney) {
            this.VipSavedMoney = VipSavedMoney;
        }

        public int getPromotionGiftId() {
            return PromotionGiftId;
        }

        public void setPromotionGiftId(int PromotionGiftId) {
            this.PromotionGiftId = PromotionGiftId;
        }

        public String getGiftImage() {
            return GiftImage;
        }

        public void setGiftImage(String GiftImage) {
            this.GiftImage = GiftImage;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public String getGiftShortName() {
            return GiftShortName;
        }

        public void setGiftShortName(String GiftShortName) {
            this.GiftShortName = GiftShortName;
        }

        public int getPonintDdMoney() {
            return PonintDdMoney;
        }

        public void setPonintDdMoney(int PonintDdMoney) {
            this.PonintDdMoney = PonintDdMoney;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(int CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public int getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(int UpdateUserId) {
            this.UpdateUserId = UpdateUserId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Returns the string as stored; a caller needs its own rule for which texts count as
         * deleted.
         */
        public String getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(String IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getOrderServiceId() {
            return OrderServiceId;
        }

        public void setOrderServiceId(int OrderServiceId) {
            this.OrderServiceId = OrderServiceId;
        }

        public String getStatementTime() {
            return StatementTime;
        }

        public void setStatementTime(String StatementTime) {
            this.StatementTime = StatementTime;
        }

        public int getIsFlexible() {
            return IsFlexible;
        }

        public void setIsFlexible(int IsFlexible) {
            this.IsFlexible = IsFlexible;
        }

        public int getShopCarType() {
            return ShopCarType;
        }

        public void setShopCarType(int ShopCarType) {
            this.ShopCarType = ShopCarType;
        }

        public int getIsGift() {
            return IsGift;
        }

        public void setIsGift(int IsGift) {
            this.IsGift = IsGift;
        }

        public int getSkuIsFlexible() {
            return SkuIsFlexible;
        }

        public void setSkuIsFlexible(int SkuIsFlexible) {
            this.SkuIsFlexible = SkuIsFlexible;
        }

        /**
         * Returns the stored label as is; it is not looked up from ShopCarType.
         */
        public String getShopCarTypeView() {
            return ShopCarTypeView;
        }

        public void setShopCarTypeView(String ShopCarTypeView) {
            this.ShopCarTypeView = ShopCarTypeView;
        }

        public String getCommodityImgFirst() {
            return CommodityImgFirst;
        }

        public void setCommodityImgFirst(String CommodityImgFirst) {
            this.CommodityImgFirst = CommodityImgFirst;
        }
    }
}
