/*
 * Holds an order-list result as a plain tree of serializable value objects with no logic of their
 * own. An OrderBean carries a boolean flag, a message, an Object-typed count and code, and a list
 * of DataBean orders. Each DataBean carries its own list of OrderDetailListBean lines, and each
 * line carries a list of OrderBtnBean entries of three strings. Every method only reads or writes
 * one field, so no value is checked, converted or derived from another. A getter returns exactly
 * what the matching setter last stored, or the Java default if that setter was never called.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, including the nested DataBean list.
 * Each list element and any value stored in an Object-typed field must therefore be Serializable,
 * or writeObject throws NotSerializableException. No serialVersionUID is declared, so the JVM
 * computes one from the class shape, and adding, removing or retyping a member makes earlier
 * serialized bytes fail with InvalidClassException. equals and hashCode come from Object, so two
 * beans with identical field values still compare unequal.
 */
public class OrderBean implements Serializable {

    /**
     * A primitive boolean defaults to false, so an instance whose setter was never called reads
     * the same as one explicitly set to false.
     */
    private boolean IsSuccess;
    /**
     * Typed as Object, so it accepts any value or null. A caller must test with instanceof before
     * casting: if a Double 3.0 was stored, casting the result to Integer throws
     * ClassCastException.
     */
    private Object DataCount;
    /**
     * Starts as null, so callers that print or compare it must handle null.
     */
    private String Message;
    private Object Code;
    /**
     * Generics are erased at run time, so the DataBean element type is enforced only at compile
     * time. Raw-typed code could place other objects in this list, and the mismatch would surface
     * as a ClassCastException when an element is read back as DataBean.
     */
    private List<DataBean> Data;

    /**
     * Under JavaBeans naming rules an introspector reads this getter as a property called
     * isSuccess, not IsSuccess. That matters to any tool that matches properties by name.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * The parameter has the same name as the field and shadows it, so the this. qualifier is what
     * makes the assignment reach the field. Without it the line would assign the parameter to
     * itself and the field would keep its earlier value.
     */
    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getDataCount() {
        return DataCount;
    }

    public void setDataCount(Object DataCount) {
        this.DataCount = DataCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getCode() {
        return Code;
    }

    public void setCode(Object Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents. The result is null if setData was never called or was
     * given null.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference as given, with no null or element check. Later changes the
     * caller makes to that list therefore show up through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created and serialized on its own without an enclosing
     * OrderBean, and it holds no reference back to one. Nothing here links its amounts:
     * TotleMoney, OrderMoney, PaymentMoney and the fee, coupon and refund fields are separate
     * values, and setting one leaves the others unchanged.
     */
    public static class DataBean implements Serializable {

        /**
         * Most ids, states, counts and amounts in this class are doubles. A double holds whole
         * numbers exactly only up to 2^53 (9007199254740992). An id such as 123456 round-trips
         * exactly, while a larger long assigned here may be rounded to a neighbouring value.
         */
        private double PayType;
        /**
         * Stored apart from PayType: setting PayType to 2 does not update this string, so a caller
         * that shows both must set both.
         */
        private String PayTypeStr;
        /**
         * Declared int here but double in OrderDetailListBean. Comparing the two with == widens
         * the int to double, so an order holding 42 matches a line holding 42.0. Every int
         * converts to double exactly, so the comparison never loses precision.
         */
        private int OrderMainId;
        private String OrderSen;
        /**
         * CreateTime and CreateTimeStr are both plain strings with no parsing or formatting here,
         * so either can hold any text independently of the other.
         */
        private String CreateTime;
        private String CreateTimeStr;
        private String PayTime;
        private double GroupOrderId;
        private double ReciveMainCode;
        private double CampaignId;
        private double CampaignMoney;
        /**
         * Like the other Object-typed fields in this class, it keeps whatever was set, including
         * null. Any non-null value must be Serializable for this object to serialize.
         */
        private Object GiftShortName;
        private Object GiftImage;
        private Object PromotionName;
        private Object GiftName;
        private double IsGift;
        /**
         * Apart from OrderMainId, this is the only int among the numeric fields of this class. Its
         * getter returns int, while neighbouring flags such as IsGift and IsGroupHead return
         * double.
         */
        private int IsRead;
        private double OnlinePaymentMoney;
        private double Review;
        private double CompanyId;
        private String CompanyName;
        private double DistributionFee;
        private double TotleMoney;
        private double IsGroupHead;
        private double AmountMoney;
        private double CustomerId;
        private String GroupNum;
        private double AccountMoney;
        private double CouponCustomerId;
        private double CouponUseMoney;
        private double DeliveryType;
        private double TotleNum;
        private double SysMemberId;
        private double PayState;
        private double SendState;
        private double OrderType;
        private double OrderSource;
        private String PayTimeStr;
        private String PayStateStr;
        /**
         * Typed Object rather than List, so a caller must test and cast before iterating.
         * OrderDetailList, by contrast, carries an element type.
         */
        private Object AfterSaleRuleList;
        private double ServiceState;
        private String ServiceStateStr;
        private double CommissionMoney;
        private double OrderDetailCount;
        private String BuyerMessage;
        private double ExpressFee;
        private double RoomId;
        private double AreaPlaceId;
        private double PaymentMoney;
        /**
         * Independent of PaymentMoney: setting PaymentMoney to 12.5 leaves this string null or at
         * its earlier text, because no accessor formats one from the other.
         */
        private String PaymentMoneyStr;
        private Object CommodityImgList;
        private String AccountingDate;
        private double OrderMoney;
        /**
         * As with IsSuccess, the default false cannot be told apart from an explicit false. A
         * JavaBeans introspector reads the accessor isIsHaveAccDate as a property named
         * isHaveAccDate.
         */
        private boolean IsHaveAccDate;
        private double NeighbourhoodId;
        private double RefundedMoney;
        private double DoorService;
        private double UserAddressId;
        private String BuyerNickName;
        private String ReciveName;
        private String ReviceMobile;
        private String CustomerMemberMobileStr;
        private Object ComAdds;
        private Object CustomerName;
        private Object CustomerMobile;
        private String ComanyAddress;
        private Object CourierNumber;
        private double State;
        /**
         * AccountingDate and AccountingDateFmt are separate strings with no conversion between
         * them, so they stay consistent only if every writer sets both.
         */
        private String AccountingDateFmt;
        private double RefundState;
        private double PromotionGiftId;
        private Object headimgurl;
        private Object nickname;
        /**
         * Nothing keeps OrderDetailCount in step with this list's size, so a list of three lines
         * can sit beside any stored count.
         */
        private List<OrderDetailListBean> OrderDetailList;
        private double PondoubleDdMoney;
        private String Prepay_id ;
        private double PodoublePrice;


        public String getPaymentMoneyStr() {
            return PaymentMoneyStr;
        }

        /**
         * The parameter here is lower-case, so it does not shadow the field and the bare name
         * PaymentMoneyStr refers to the field. Renaming the parameter to match the field's case
         * would turn this line into a self-assignment that leaves the field unchanged.
         */
        public void setPaymentMoneyStr(String paymentMoneyStr) {
            PaymentMoneyStr = paymentMoneyStr;
        }

        public double getPayType() {
            return PayType;
        }

        public void setPayType(double PayType) {
            this.PayType = PayType;
        }

        public String getPayTypeStr() {
            return PayTypeStr;
        }

        public void setPayTypeStr(String PayTypeStr) {
            this.PayTypeStr = PayTypeStr;
        }

        /**
         * Returns 0 when the setter was never called, which cannot be told apart from an order
         * whose id really is 0.
         */
        public int getOrderMainId() {
            return OrderMainId;
        }

        /**
         * Takes an int, so a value above 2147483647 cannot be passed here, while the matching
         * detail-line field, being a double, can hold it.
         */
        public void setOrderMainId(int OrderMainId) {
            this.OrderMainId = OrderMainId;
        }

        public String getOrderSen() {
            return OrderSen;
        }

        public void setOrderSen(String OrderSen) {
            this.OrderSen = OrderSen;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTimeStr() {
            return CreateTimeStr;
        }

        public void setCreateTimeStr(String CreateTimeStr) {
            this.CreateTimeStr = CreateTimeStr;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        /**
         * Returns 0.0 when unset, the same as every double getter in this class, so a zero id and
         * an absent id read alike.
         */
        public double getGroupOrderId() {
            return GroupOrderId;
        }

        public void setGroupOrderId(double GroupOrderId) {
            this.GroupOrderId = GroupOrderId;
        }

        public double getReciveMainCode() {
            return ReciveMainCode;
        }

        public void setReciveMainCode(double ReciveMainCode) {
            this.ReciveMainCode = ReciveMainCode;
        }

        public double getCampaignId() {
            return CampaignId;
        }

        public void setCampaignId(double CampaignId) {
            this.CampaignId = CampaignId;
        }

        public double getCampaignMoney() {
            return CampaignMoney;
        }

        public void setCampaignMoney(double CampaignMoney) {
            this.CampaignMoney = CampaignMoney;
        }

        public Object getGiftShortName() {
            return GiftShortName;
        }

        public void setGiftShortName(Object GiftShortName) {
            this.GiftShortName = GiftShortName;
        }

        public Object getGiftImage() {
            return GiftImage;
        }

        public void setGiftImage(Object GiftImage) {
            this.GiftImage = GiftImage;
        }

        public Object getPromotionName() {
            return PromotionName;
        }

        public void setPromotionName(Object PromotionName) {
            this.PromotionName = PromotionName;
        }

        public Object getGiftName() {
            return GiftName;
        }

        public void setGiftName(Object GiftName) {
            this.GiftName = GiftName;
        }

        public double getIsGift() {
            return IsGift;
        }

        public void setIsGift(double IsGift) {
            this.IsGift = IsGift;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }

        public double getOnlinePaymentMoney() {
            return OnlinePaymentMoney;
        }

        public void setOnlinePaymentMoney(double OnlinePaymentMoney) {
            this.OnlinePaymentMoney = OnlinePaymentMoney;
        }

        public double getReview() {
            return Review;
        }

        public void setReview(double Review) {
            this.Review = Review;
        }

        public double getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(double CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public double getDistributionFee() {
            return DistributionFee;
        }

        public void setDistributionFee(double DistributionFee) {
            this.DistributionFee = DistributionFee;
        }

        public double getTotleMoney() {
            return TotleMoney;
        }

        /**
         * Stores the value unchecked: negative, NaN and infinite doubles are kept as given, and no
         * other amount is recalculated from it.
         */
        public void setTotleMoney(double TotleMoney) {
            this.TotleMoney = TotleMoney;
        }

        public double getIsGroupHead() {
            return IsGroupHead;
        }

        public void setIsGroupHead(double IsGroupHead) {
            this.IsGroupHead = IsGroupHead;
        }

        public double getAmountMoney() {
            return AmountMoney;
        }

        public void setAmountMoney(double AmountMoney) {
            this.AmountMoney = AmountMoney;
        }

        public double getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(double CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getGroupNum() {
            return GroupNum;
        }

        public void setGroupNum(String GroupNum) {
            this.GroupNum = GroupNum;
        }

        public double getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(double AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public double getCouponCustomerId() {
            return CouponCustomerId;
        }

        public void setCouponCustomerId(double CouponCustomerId) {
            this.CouponCustomerId = CouponCustomerId;
        }

        public double getCouponUseMoney() {
            return CouponUseMoney;
        }

        public void setCouponUseMoney(double CouponUseMoney) {
            this.CouponUseMoney = CouponUseMoney;
        }

        public double getDeliveryType() {
            return DeliveryType;
        }

        public void setDeliveryType(double DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public double getTotleNum() {
            return TotleNum;
        }

        public void setTotleNum(double TotleNum) {
            this.TotleNum = TotleNum;
        }

        public double getSysMemberId() {
            return SysMemberId;
        }

        public void setSysMemberId(double SysMemberId) {
            this.SysMemberId = SysMemberId;
        }

        /**
         * PayState and PayStateStr are separate fields; setting the number leaves the text as it
         * was, so the two can disagree.
         */
        public double getPayState() {
            return PayState;
        }

        public void setPayState(double PayState) {
            this.PayState = PayState;
        }

        public double getSendState() {
            return SendState;
        }

        public void setSendState(double SendState) {
            this.SendState = SendState;
        }

        public double getOrderType() {
            return OrderType;
        }

        public void setOrderType(double OrderType) {
            this.OrderType = OrderType;
        }

        public double getOrderSource() {
            return OrderSource;
        }

        public void setOrderSource(double OrderSource) {
            this.OrderSource = OrderSource;
        }

        public String getPayTimeStr() {
            return PayTimeStr;
        }

        public void setPayTimeStr(String PayTimeStr) {
            this.PayTimeStr = PayTimeStr;
        }

        public String getPayStateStr() {
            return PayStateStr;
        }

        public void setPayStateStr(String PayStateStr) {
            this.PayStateStr = PayStateStr;
        }

        public Object getAfterSaleRuleList() {
            return AfterSaleRuleList;
        }

        public void setAfterSaleRuleList(Object AfterSaleRuleList) {
            this.AfterSaleRuleList = AfterSaleRuleList;
        }

        /**
         * ServiceState and ServiceStateStr, like the other state and text pairs here, are set
         * independently and never cross-checked.
         */
        public double getServiceState() {
            return ServiceState;
        }

        public void setServiceState(double ServiceState) {
            this.ServiceState = ServiceState;
        }

        public String getServiceStateStr() {
            return ServiceStateStr;
        }

        public void setServiceStateStr(String ServiceStateStr) {
            this.ServiceStateStr = ServiceStateStr;
        }

        public double getCommissionMoney() {
            return CommissionMoney;
        }

        public void setCommissionMoney(double CommissionMoney) {
            this.CommissionMoney = CommissionMoney;
        }

        public double getOrderDetailCount() {
            return OrderDetailCount;
        }

        public void setOrderDetailCount(double OrderDetailCount) {
            this.OrderDetailCount = OrderDetailCount;
        }

        public String getBuyerMessage() {
            return BuyerMessage;
        }

        public void setBuyerMessage(String BuyerMessage) {
            this.BuyerMessage = BuyerMessage;
        }

        public double getExpressFee() {
            return ExpressFee;
        }

        public void setExpressFee(double ExpressFee) {
            this.ExpressFee = ExpressFee;
        }

        public double getRoomId() {
            return RoomId;
        }

        public void setRoomId(double RoomId) {
            this.RoomId = RoomId;
        }

        public double getAreaPlaceId() {
            return AreaPlaceId;
        }

        public void setAreaPlaceId(double AreaPlaceId) {
            this.AreaPlaceId = AreaPlaceId;
        }
        /**
         * Reads PaymentMoney as stored. It is not computed from OrderMoney, CouponUseMoney,
         * RefundedMoney or the fees held alongside it.
         */
        public double getPaymentMoney() {
            return PaymentMoney;
        }

        /**
         * The parameter is lower-case, so the bare field name on the left needs no this. to reach
         * the field.
         */
        public void setPaymentMoney(double paymentMoney) {
            PaymentMoney = paymentMoney;
        }
        public Object getCommodityImgList() {
            return CommodityImgList;
        }

        public void setCommodityImgList(Object CommodityImgList) {
            this.CommodityImgList = CommodityImgList;
        }

        public String getAccountingDate() {
            return AccountingDate;
        }

        public void setAccountingDate(String AccountingDate) {
            this.AccountingDate = AccountingDate;
        }

        public double getOrderMoney() {
            return OrderMoney;
        }

        public void setOrderMoney(double OrderMoney) {
            this.OrderMoney = OrderMoney;
        }

        public boolean isIsHaveAccDate() {
            return IsHaveAccDate;
        }

        public void setIsHaveAccDate(boolean IsHaveAccDate) {
            this.IsHaveAccDate = IsHaveAccDate;
        }

        public double getNeighbourhoodId() {
            return NeighbourhoodId;
        }

        public void setNeighbourhoodId(double NeighbourhoodId) {
            this.NeighbourhoodId = NeighbourhoodId;
        }

        public double getRefundedMoney() {
            return RefundedMoney;
        }

        public void setRefundedMoney(double RefundedMoney) {
            this.RefundedMoney = RefundedMoney;
        }

        public double getDoorService() {
            return DoorService;
        }

        public void setDoorService(double DoorService) {
            this.DoorService = DoorService;
        }

        public double getUserAddressId() {
            return UserAddressId;
        }

        public void setUserAddressId(double UserAddressId) {
            this.UserAddressId = UserAddressId;
        }

        public String getBuyerNickName() {
            return BuyerNickName;
        }

        public void setBuyerNickName(String BuyerNickName) {
            this.BuyerNickName = BuyerNickName;
        }

        /**
         * CustomerMemberMobileStr, ReviceMobile and CustomerMobile are three separate fields of
         * different types, and none is filled from another.
         */
        public String getCustomerMemberMobileStr() {
            return CustomerMemberMobileStr;
        }

        public void setCustomerMemberMobileStr(String customerMemberMobileStr) {
            CustomerMemberMobileStr = customerMemberMobileStr;
        }

        public String getReciveName() {
            return ReciveName;
        }

        public void setReciveName(String ReciveName) {
            this.ReciveName = ReciveName;
        }

        public String getReviceMobile() {
            return ReviceMobile;
        }

        public void setReviceMobile(String ReviceMobile) {
            this.ReviceMobile = ReviceMobile;
        }

        /**
         * Returns an untyped value; a caller must check its runtime type before use, and it is
         * null until set.
         */
        public Object getComAdds() {
            return ComAdds;
        }

        public void setComAdds(Object ComAdds) {
            this.ComAdds = ComAdds;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }

        public Object getCustomerMobile() {
            return CustomerMobile;
        }

        public void setCustomerMobile(Object CustomerMobile) {
            this.CustomerMobile = CustomerMobile;
        }

        public String getComanyAddress() {
            return ComanyAddress;
        }

        public void setComanyAddress(String ComanyAddress) {
            this.ComanyAddress = ComanyAddress;
        }

        public Object getCourierNumber() {
            return CourierNumber;
        }

        public void setCourierNumber(Object CourierNumber) {
            this.CourierNumber = CourierNumber;
        }

        public double getState() {
            return State;
        }

        public void setState(double State) {
            this.State = State;
        }

        public String getAccountingDateFmt() {
            return AccountingDateFmt;
        }

        public void setAccountingDateFmt(String accountingDateFmt) {
            AccountingDateFmt = accountingDateFmt;
        }

        public double getRefundState() {
            return RefundState;
        }

        public void setRefundState(double RefundState) {
            this.RefundState = RefundState;
        }

        public double getPromotionGiftId() {
            return PromotionGiftId;
        }

        public void setPromotionGiftId(double PromotionGiftId) {
            this.PromotionGiftId = PromotionGiftId;
        }

        /**
         * headimgurl and nickname are lower-case fields, unlike the rest, but their accessors
         * still follow the getX and setX pattern. An introspector therefore sees properties named
         * headimgurl and nickname.
         */
        public Object getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(Object headimgurl) {
            this.headimgurl = headimgurl;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns the live list, as OrderBean.getData does, so changes made through it alter this
         * order's lines directly.
         */
        public List<OrderDetailListBean> getOrderDetailList() {
            return OrderDetailList;
        }

        /**
         * Stores the caller's reference without copying or checking, so a null here makes
         * getOrderDetailList return null.
         */
        public void setOrderDetailList(List<OrderDetailListBean> OrderDetailList) {
            this.OrderDetailList = OrderDetailList;
        }

        public double getPondoubleDdMoney() {
            return PondoubleDdMoney;
        }

        public void setPondoubleDdMoney(double pondoubleDdMoney) {
            PondoubleDdMoney = pondoubleDdMoney;
        }

        /**
         * The accessors keep the underscore, giving a JavaBeans property named prepay_id.
         */
        public String getPrepay_id() {
            return Prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            Prepay_id = prepay_id;
        }

        public double getPodoublePrice() {
            return PodoublePrice;
        }

        public void setPodoublePrice(double podoublePrice) {
            PodoublePrice = podoublePrice;
        }


        /**
         * Static nested like DataBean, so a line can exist without any order object. Its
         * OrderMainId is a plain double copy rather than a reference, and nothing checks it
         * against the DataBean whose list holds the line.
         */
        public static class OrderDetailListBean implements Serializable {

            /**
             * DeliveryType, DistributionFee, PondoubleDdMoney, CommissionMoney, CompanyId,
             * CouponUseMoney and several other fields also exist on DataBean. The two copies are
             * separate, so setting one on a line leaves the order's value unchanged, and the
             * reverse holds too.
             */
            private double DeliveryType;

            private double DistributionFee;

            private double PondoubleDdMoney;
            private double CommissionMoney;

            private double OrderDetailId;
            private double CustomerId;
            private double OrderMainId;
            /**
             * CommodityCount is an int, while Quantity and Weight are doubles. No accessor ties
             * them together, so a count of 2 can sit beside any Quantity.
             */
            private int CommodityCount;
            private String CommodityName;
            private String ShortName;
            /**
             * SingelPrice, CommodityCount and TotleMoney are stored independently. With
             * SingelPrice 3.5 and CommodityCount 2, TotleMoney stays at whatever was set, not 7.0.
             */
            private double SingelPrice;
            private double TotleMoney;
            private double CommodityType;
            private double OrderDetailPayState;
            private String OrderDetailPayStateStr;
            private String CommodityImg;
            private String CommodityImgStr;
            private double Weight;
            private String WeightStr;
            private double MeteringUnit;
            /**
             * Holds any object or null; when serializing a line, a non-null value must be
             * Serializable.
             */
            private Object Commodity;
            private double CommodityId;
            private double SkuUnitId;
            private String SkuUnitName;
            private double StorageType;
            private double DifferenceType;
            /**
             * ActualWeight and Weight are separate doubles, and DifferencePrice is not computed
             * from their gap; each keeps the value last set.
             */
            private double ActualWeight;
            private double DifferencePrice;
            private String DifferencePriceStr;
            private double SendState;
            /**
             * Typed Object, unlike the String time fields beside it, so a caller cannot assume it
             * holds text.
             */
            private Object ReceivedTime;
            private double RefundedMoney;
            private String PayTime;
            private String PayTimeStr;
            private double State;
            private double PayState;
            private String PayStateStr;
            private double ReciveMainCode;
            private String BatchNumer;
            private double RoyalProportion;
            private String CreateTime;
            private String CreateTimeStr;
            private double CompanyId;
            private String CompanyName;
            private double CouponUseMoney;
            private double ExpressFee;
            private double Supplement;
            private double CampaignId;
            private double CampaignMoney;
            private Object OrderServicesList;
            private double CouponCustomerId;
            /**
             * CommodityWeightJson is kept as raw text and CommodityWeightList as an untyped
             * Object. Nothing here parses one into the other, so they can disagree.
             */
            private String CommodityWeightJson;
            private Object CommodityWeightList;
            private double SkuIsFlexible;
            private double VipSavedMoney;
            private double PromotionGiftId;
            private double IsGift;
            private String StatementTime;
            private double Quantity;
            /**
             * Buttons for this line. The list is null until setOrderBtn stores one.
             */
            private List<OrderBtnBean> OrderBtn;

            public double getCommissionMoney() {
                return CommissionMoney;
            }

            /**
             * Like the next three setters, this one takes a lower-case parameter, so it reaches
             * the field without this.; the setters after them rely on this. instead.
             */
            public void setCommissionMoney(double commissionMoney) {
                CommissionMoney = commissionMoney;
            }

            public double getDeliveryType() {
                return DeliveryType;
            }

            public void setDeliveryType(double deliveryType) {
                DeliveryType = deliveryType;
            }

            public double getDistributionFee() {
                return DistributionFee;
            }

            public void setDistributionFee(double distributionFee) {
                DistributionFee = distributionFee;
            }

            public double getPondoubleDdMoney() {
                return PondoubleDdMoney;
            }

            public void setPondoubleDdMoney(double pondoubleDdMoney) {
                PondoubleDdMoney = pondoubleDdMoney;
            }

            public double getOrderDetailId() {
                return OrderDetailId;
            }

            public void setOrderDetailId(double OrderDetailId) {
                this.OrderDetailId = OrderDetailId;
            }

            public double getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(double CustomerId) {
                this.CustomerId = CustomerId;
            }

            public double getOrderMainId() {
                return OrderMainId;
            }

            /**
             * Accepts any double, including fractional values such as 42.5, because the type puts
             * no whole-number rule on this id.
             */
            public void setOrderMainId(double OrderMainId) {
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

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public double getSingelPrice() {
                return SingelPrice;
            }

            public void setSingelPrice(double SingelPrice) {
                this.SingelPrice = SingelPrice;
            }

            public double getTotleMoney() {
                return TotleMoney;
            }

            public void setTotleMoney(double TotleMoney) {
                this.TotleMoney = TotleMoney;
            }

            public double getCommodityType() {
                return CommodityType;
            }

            public void setCommodityType(double CommodityType) {
                this.CommodityType = CommodityType;
            }

            public double getOrderDetailPayState() {
                return OrderDetailPayState;
            }

            public void setOrderDetailPayState(double OrderDetailPayState) {
                this.OrderDetailPayState = OrderDetailPayState;
            }

            public String getOrderDetailPayStateStr() {
                return OrderDetailPayStateStr;
            }

            public void setOrderDetailPayStateStr(String OrderDetailPayStateStr) {
                this.OrderDetailPayStateStr = OrderDetailPayStateStr;
            }

            public String getCommodityImg() {
                return CommodityImg;
            }

            public void setCommodityImg(String CommodityImg) {
                this.CommodityImg = CommodityImg;
            }

            public String getCommodityImgStr() {
                return CommodityImgStr;
            }

            public void setCommodityImgStr(String CommodityImgStr) {
                this.CommodityImgStr = CommodityImgStr;
            }

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double Weight) {
                this.Weight = Weight;
            }

            public String getWeightStr() {
                return WeightStr;
            }

            public void setWeightStr(String WeightStr) {
                this.WeightStr = WeightStr;
            }

            public double getMeteringUnit() {
                return MeteringUnit;
            }

            public void setMeteringUnit(double MeteringUnit) {
                this.MeteringUnit = MeteringUnit;
            }

            public Object getCommodity() {
                return Commodity;
            }

            public void setCommodity(Object Commodity) {
                this.Commodity = Commodity;
            }

            public double getCommodityId() {
                return CommodityId;
            }

            public void setCommodityId(double CommodityId) {
                this.CommodityId = CommodityId;
            }

            public double getSkuUnitId() {
                return SkuUnitId;
            }

            public void setSkuUnitId(double SkuUnitId) {
                this.SkuUnitId = SkuUnitId;
            }

            public String getSkuUnitName() {
                return SkuUnitName;
            }

            public void setSkuUnitName(String SkuUnitName) {
                this.SkuUnitName = SkuUnitName;
            }

            public double getStorageType() {
                return StorageType;
            }

            public void setStorageType(double StorageType) {
                this.StorageType = StorageType;
            }

            public double getDifferenceType() {
                return DifferenceType;
            }

            public void setDifferenceType(double DifferenceType) {
                this.DifferenceType = DifferenceType;
            }

            public double getActualWeight() {
                return ActualWeight;
            }

            public void setActualWeight(double ActualWeight) {
                this.ActualWeight = ActualWeight;
            }

            /**
             * DifferencePrice and DifferencePriceStr are set separately, so setting the number to
             * 1.2 leaves the string as it was.
             */
            public double getDifferencePrice() {
                return DifferencePrice;
            }

            public void setDifferencePrice(double DifferencePrice) {
                this.DifferencePrice = DifferencePrice;
            }

            public String getDifferencePriceStr() {
                return DifferencePriceStr;
            }

            public void setDifferencePriceStr(String DifferencePriceStr) {
                this.DifferencePriceStr = DifferencePriceStr;
            }

            public double getSendState() {
                return SendState;
            }

            public void setSendState(double SendState) {
                this.SendState = SendState;
            }

            public Object getReceivedTime() {
                return ReceivedTime;
            }

            public void setReceivedTime(Object ReceivedTime) {
                this.ReceivedTime = ReceivedTime;
            }

            public double getRefundedMoney() {
                return RefundedMoney;
            }

            public void setRefundedMoney(double RefundedMoney) {
                this.RefundedMoney = RefundedMoney;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public String getPayTimeStr() {
                return PayTimeStr;
            }

            public void setPayTimeStr(String PayTimeStr) {
                this.PayTimeStr = PayTimeStr;
            }

            public double getState() {
                return State;
            }

            public void setState(double State) {
                this.State = State;
            }

            public double getPayState() {
                return PayState;
            }

            public void setPayState(double PayState) {
                this.PayState = PayState;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            public double getReciveMainCode() {
                return ReciveMainCode;
            }

            public void setReciveMainCode(double ReciveMainCode) {
                this.ReciveMainCode = ReciveMainCode;
            }

            public String getBatchNumer() {
                return BatchNumer;
            }

            public void setBatchNumer(String BatchNumer) {
                this.BatchNumer = BatchNumer;
            }

            /**
             * Kept as a plain double with no range check, so both 0.15 and 15.0 are accepted
             * unchanged.
             */
            public double getRoyalProportion() {
                return RoyalProportion;
            }

            public void setRoyalProportion(double RoyalProportion) {
                this.RoyalProportion = RoyalProportion;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreateTimeStr() {
                return CreateTimeStr;
            }

            public void setCreateTimeStr(String CreateTimeStr) {
                this.CreateTimeStr = CreateTimeStr;
            }

            public double getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(double CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public double getCouponUseMoney() {
                return CouponUseMoney;
            }

            public void setCouponUseMoney(double CouponUseMoney) {
                this.CouponUseMoney = CouponUseMoney;
            }


            public double getExpressFee() {
                return ExpressFee;
            }

            public void setExpressFee(double ExpressFee) {
                this.ExpressFee = ExpressFee;
            }


            /**
             * Returns 0.0 when unset; no other field feeds into it.
             */
            public double getSupplement() {
                return Supplement;
            }

            public void setSupplement(double Supplement) {
                this.Supplement = Supplement;
            }

            public double getCampaignId() {
                return CampaignId;
            }

            public void setCampaignId(double CampaignId) {
                this.CampaignId = CampaignId;
            }

            public double getCampaignMoney() {
                return CampaignMoney;
            }

            public void setCampaignMoney(double CampaignMoney) {
                this.CampaignMoney = CampaignMoney;
            }

            public Object getOrderServicesList() {
                return OrderServicesList;
            }

            public void setOrderServicesList(Object OrderServicesList) {
                this.OrderServicesList = OrderServicesList;
            }

            public double getCouponCustomerId() {
                return CouponCustomerId;
            }

            public void setCouponCustomerId(double CouponCustomerId) {
                this.CouponCustomerId = CouponCustomerId;
            }

            public String getCommodityWeightJson() {
                return CommodityWeightJson;
            }

            public void setCommodityWeightJson(String CommodityWeightJson) {
                this.CommodityWeightJson = CommodityWeightJson;
            }

            public Object getCommodityWeightList() {
                return CommodityWeightList;
            }

            public void setCommodityWeightList(Object CommodityWeightList) {
                this.CommodityWeightList = CommodityWeightList;
            }

            public double getSkuIsFlexible() {
                return SkuIsFlexible;
            }

            public void setSkuIsFlexible(double SkuIsFlexible) {
                this.SkuIsFlexible = SkuIsFlexible;
            }

            public double getVipSavedMoney() {
                return VipSavedMoney;
            }

            public void setVipSavedMoney(double VipSavedMoney) {
                this.VipSavedMoney = VipSavedMoney;
            }

            public double getPromotionGiftId() {
                return PromotionGiftId;
            }

            public void setPromotionGiftId(double PromotionGiftId) {
                this.PromotionGiftId = PromotionGiftId;
            }

            public double getIsGift() {
                return IsGift;
            }

            public void setIsGift(double IsGift) {
                this.IsGift = IsGift;
            }


            public String getStatementTime() {
                return StatementTime;
            }

            public void setStatementTime(String StatementTime) {
                this.StatementTime = StatementTime;
            }

            /**
             * Quantity is not derived from CommodityCount or Weight, so it reads 0.0 until set
             * even when those fields hold values.
             */
            public double getQuantity() {
                return Quantity;
            }

            public void setQuantity(double Quantity) {
                this.Quantity = Quantity;
            }

            /**
             * Returns the live list, or null if none was stored. A caller that iterates it must
             * check for null first, and any change made through it affects this line.
             */
            public List<OrderBtnBean> getOrderBtn() {
                return OrderBtn;
            }

            /**
             * Keeps the given reference without copying, so the caller and this line share one
             * list afterwards.
             */
            public void setOrderBtn(List<OrderBtnBean> OrderBtn) {
                this.OrderBtn = OrderBtn;
            }

            /**
             * Three string fields with no validation. Equality is identity-based, so two entries
             * with the same Name, Event and Color remain two distinct elements in a HashSet.
             */
            public static class OrderBtnBean implements Serializable {

                private String Name;
                /**
                 * Free text; nothing in this class restricts or interprets the value.
                 */
                private String Event;
                private String Color;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getEvent() {
                    return Event;
                }

                public void setEvent(String Event) {
                    this.Event = Event;
                }

                public String getColor() {
                    return Color;
                }

                /**
                 * Stores any string as given, including an empty one or null, with no format
                 * check.
                 */
                public void setColor(String Color) {
                    this.Color = Color;
                }
            }
        }
    }
}
