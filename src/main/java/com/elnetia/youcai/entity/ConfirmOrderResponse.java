/*
 * Carries order-confirmation data. The outer class, extending BaseEntity, wraps a single DataBean,
 * and DataBean groups money totals, recipient details, points fields, a default coupon and several
 * lists of nested beans. Each nested bean (PromotionListBean, CartPayBean, CompanyServiceBean,
 * PaymentMsgBean, PaymentTypeModelListBean) is, like DataBean, a set of fields with plain getters
 * and setters and no logic. Money uses mixed types: double for the totals and points money, int
 * for DistributionFee and ServicePrice, and String for RefundLessMoney and PaymentMsgBean's Money.
 * Nothing here converts between these types or checks how the totals relate. Lists and
 * DefaultCoupon stay null until they are set, and they are returned by reference.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 立即购买订单中心用返回的字段
 */

public class ConfirmOrderResponse extends BaseEntity {

    /**
     * Null until setData runs; every order-confirmation field is read through this one object.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested holder whose getters appear in a different order from its fields; each getter
     * only returns its own field.
     */
    public static class DataBean {
        /**
         * CommodityMoney, TotalMoney and PrepaidMoney are binary doubles, so adding 0.1 and 0.2
         * yields 0.30000000000000004, not 0.3. Nothing in this class rounds them or checks that
         * TotalMoney matches its parts.
         */
        private double CommodityMoney;
        /**
         * An int, so it holds only whole numbers, unlike the double totals next to it;
         * PaymentMsgBean declares its own int DistributionFee, set separately.
         */
        private int DistributionFee;
        private double TotalMoney;
        private double PrepaidMoney;
        /**
         * Kept as text, so any arithmetic on it needs parsing first, and this class never parses
         * it.
         */
        private String RefundLessMoney;
        /**
         * ReciveName and ReviceMobile give their spelling to the accessor names getReciveName and
         * getReviceMobile, so renaming a field here also changes the methods callers use.
         */
        private String ReciveName;
        private String ReviceMobile;
        /**
         * strState is an int and strMsg is a String; the two are stored independently and neither
         * is derived from the other.
         */
        private int strState;
        private String strMsg;
        /**
         * Kept as a preformatted String; no date parsing happens here.
         */
        private String QHDateStr;
        /**
         * Point, IsPoint and UsePoint are ints and PointMoney is a double, each set on its own.
         * Nothing here derives PointMoney from UsePoint or limits UsePoint by Point.
         */
        private int Point;
        private int IsPoint;
        private int UsePoint;
        private double PointMoney;
        /**
         * An int, not a boolean, so callers test its numeric value; it defaults to 0.
         */
        private int DoorService;
        /**
         * A single CouponBean2 held apart from CouponList, and nothing here ensures it equals one
         * of that list's elements.
         */
        private CouponBean2 DefaultCoupon;
        private List<PromotionListBean> PromotionList;
        /**
         * List of ShopCartBean, returned by reference and null when never set.
         */
        private List<ShopCartBean> CommodityListNew;
        private List<CouponBean2> CouponList;//优惠券集合
        /**
         * CartPayBean entries, each with a commodity id, a SKU unit id, a count and a type, all as
         * plain ints.
         */
        private List<CartPayBean> CartPay;
        private List<CompanyServiceBean> CompanyService;//增值服务列表
        private List<PaymentMsgBean> PaymentMsg;
        /**
         * Each entry pairs an int Id with a Name; the list keeps whatever order it was set in.
         */
        private List<PaymentTypeModelListBean> PaymentTypeModelList;//网关支付类型

        public int getDistributionFee() {
            return DistributionFee;
        }

        public void setDistributionFee(int distributionFee) {
            DistributionFee = distributionFee;
        }

        public double getCommodityMoney() {
            return CommodityMoney;
        }

        public void setCommodityMoney(double commodityMoney) {
            CommodityMoney = commodityMoney;
        }

        public double getPrepaidMoney() {
            return PrepaidMoney;
        }

        public void setPrepaidMoney(double prepaidMoney) {
            PrepaidMoney = prepaidMoney;
        }

        public String getRefundLessMoney() {
            return RefundLessMoney;
        }

        public void setRefundLessMoney(String refundLessMoney) {
            RefundLessMoney = refundLessMoney;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            TotalMoney = totalMoney;
        }

        public String getReciveName() {
            return ReciveName;
        }

        public void setReciveName(String reciveName) {
            ReciveName = reciveName;
        }

        public String getReviceMobile() {
            return ReviceMobile;
        }

        public void setReviceMobile(String reviceMobile) {
            ReviceMobile = reviceMobile;
        }

        public int getStrState() {
            return strState;
        }

        public void setStrState(int strState) {
            this.strState = strState;
        }

        public String getStrMsg() {
            return strMsg;
        }

        public void setStrMsg(String strMsg) {
            this.strMsg = strMsg;
        }

        public String getQHDateStr() {
            return QHDateStr;
        }

        public void setQHDateStr(String QHDateStr) {
            this.QHDateStr = QHDateStr;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public int getIsPoint() {
            return IsPoint;
        }

        public void setIsPoint(int IsPoint) {
            this.IsPoint = IsPoint;
        }

        public int getUsePoint() {
            return UsePoint;
        }

        public void setUsePoint(int UsePoint) {
            this.UsePoint = UsePoint;
        }

        public double getPointMoney() {
            return PointMoney;
        }

        public void setPointMoney(double PointMoney) {
            this.PointMoney = PointMoney;
        }

        public int getDoorService() {
            return DoorService;
        }

        public void setDoorService(int doorService) {
            DoorService = doorService;
        }

        public List<PaymentTypeModelListBean> getPaymentTypeModelList() {
            return PaymentTypeModelList;
        }

        public void setPaymentTypeModelList(List<PaymentTypeModelListBean> paymentTypeModelList) {
            PaymentTypeModelList = paymentTypeModelList;
        }

        public List<PromotionListBean> getPromotionList() {
            return PromotionList;
        }

        public void setPromotionList(List<PromotionListBean> promotionList) {
            PromotionList = promotionList;
        }

        public List<CartPayBean> getCartPay() {
            return CartPay;
        }

        public void setCartPay(List<CartPayBean> cartPay) {
            CartPay = cartPay;
        }

        public CouponBean2 getDefaultCoupon() {
            return DefaultCoupon;
        }

        public void setDefaultCoupon(CouponBean2 DefaultCoupon) {
            this.DefaultCoupon = DefaultCoupon;
        }

        public List<ShopCartBean> getCommodityListNew() {
            return CommodityListNew;
        }

        public void setCommodityListNew(List<ShopCartBean> commodityListNew) {
            CommodityListNew = commodityListNew;
        }

        public List<CouponBean2> getCouponList() {
            return CouponList;
        }

        public void setCouponList(List<CouponBean2> couponList) {
            CouponList = couponList;
        }

        public List<PaymentMsgBean> getPaymentMsg() {
            return PaymentMsg;
        }

        public void setPaymentMsg(List<PaymentMsgBean> paymentMsg) {
            PaymentMsg = paymentMsg;
        }

        public List<CompanyServiceBean> getCompanyService() {
            return CompanyService;
        }

        public void setCompanyService(List<CompanyServiceBean> companyService) {
            CompanyService = companyService;
        }

        /**
         * Static nested promotion record. Level is a double, State and Limit are ints, and the
         * audit fields mix types: CreateUserId is a String while UpdateUserId is an int.
         */
        public static class PromotionListBean {
            private String Name;
            private double Level;
            private int PromotionId;
            /**
             * StartDate and EndDate are plain Strings, so any comparison between them is done by
             * callers.
             */
            private String StartDate;
            private String EndDate;
            private int PromotionGiftId;
            private int State;
            private int Limit;
            private String CreateTime;
            private String Version;
            private String CreateUserId;
            private String UpdateTime;
            private int UpdateUserId;
            /**
             * IsDeleted is a String rather than a boolean, so callers compare text.
             */
            private String IsDeleted;

            public int getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(int promotionId) {
                PromotionId = promotionId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getLevel() {
                return Level;
            }

            public void setLevel(double Level) {
                this.Level = Level;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public int getPromotionGiftId() {
                return PromotionGiftId;
            }

            public void setPromotionGiftId(int PromotionGiftId) {
                this.PromotionGiftId = PromotionGiftId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getLimit() {
                return Limit;
            }

            public void setLimit(int Limit) {
                this.Limit = Limit;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            public String getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(String CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getUpdateUserId() {
                return UpdateUserId;
            }

            public void setUpdateUserId(int UpdateUserId) {
                this.UpdateUserId = UpdateUserId;
            }

            public String getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(String IsDeleted) {
                this.IsDeleted = IsDeleted;
            }
        }

        /**
         * Four int fields that default to 0. Nothing here validates that ShopCartCount is positive
         * or that the ids refer to existing items.
         */
        public static class CartPayBean {
            private int CommodityId;
            private int SkuUnitId;
            private int ShopCartCount;
            private int ShopCarType;

            public int getShopCartCount() {
                return ShopCartCount;
            }

            public void setShopCartCount(int shopCartCount) {
                ShopCartCount = shopCartCount;
            }

            public int getCommodityId() {
                return CommodityId;
            }

            public void setCommodityId(int CommodityId) {
                this.CommodityId = CommodityId;
            }

            public int getSkuUnitId() {
                return SkuUnitId;
            }

            public void setSkuUnitId(int SkuUnitId) {
                this.SkuUnitId = SkuUnitId;
            }

            public int getShopCarType() {
                return ShopCarType;
            }

            public void setShopCarType(int ShopCarType) {
                this.ShopCarType = ShopCarType;
            }
        }

        /**
         * Static nested record for one service entry. ServicePrice is an int, unlike the double
         * totals in DataBean, and CreateUserId is an int here but a String in PromotionListBean.
         */
        public static class CompanyServiceBean {
            private int CompanyServiceId;
            private int CompanyId;
            private String CompanyName;
            private String ServiceName;
            private int ServicePrice;
            /**
             * StartTime, EndTime, CreateTime, ModifyDate and UpdateTime are all unparsed Strings.
             */
            private String StartTime;
            private String EndTime;
            private int SysMemberId;
            private String SysMemberName;
            private String CreateTime;
            private String SmsRemark;
            private String ModifyDate;
            private int State;
            private String Version;
            private int CreateUserId;
            private String UpdateTime;
            private int UpdateUserId;
            private String IsDeleted;
            /**
             * A String rather than a boolean, exposed through getIsCheck and setIsCheck, so a
             * caller's checked test is a text comparison, and the field is null until set.
             */
            private String isCheck;

            public int getCompanyServiceId() {
                return CompanyServiceId;
            }

            public void setCompanyServiceId(int companyServiceId) {
                CompanyServiceId = companyServiceId;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int companyId) {
                CompanyId = companyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String serviceName) {
                ServiceName = serviceName;
            }

            public int getServicePrice() {
                return ServicePrice;
            }

            public void setServicePrice(int servicePrice) {
                ServicePrice = servicePrice;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String startTime) {
                StartTime = startTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public int getSysMemberId() {
                return SysMemberId;
            }

            public void setSysMemberId(int sysMemberId) {
                SysMemberId = sysMemberId;
            }

            public String getSysMemberName() {
                return SysMemberName;
            }

            public void setSysMemberName(String sysMemberName) {
                SysMemberName = sysMemberName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getSmsRemark() {
                return SmsRemark;
            }

            public void setSmsRemark(String smsRemark) {
                SmsRemark = smsRemark;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public void setModifyDate(String modifyDate) {
                ModifyDate = modifyDate;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String version) {
                Version = version;
            }

            public int getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(int createUserId) {
                CreateUserId = createUserId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            public int getUpdateUserId() {
                return UpdateUserId;
            }

            public void setUpdateUserId(int updateUserId) {
                UpdateUserId = updateUserId;
            }

            public String getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(String isDeleted) {
                IsDeleted = isDeleted;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }
        }

        /**
         * Static nested record in which Money and Color are Strings, the totals are doubles, and
         * DistributionFee and OrderMainId are ints; each getter returns only its own field.
         */
        public static class PaymentMsgBean {
            private String Money;
            private String Name;
            /**
             * Stored as raw text; nothing here parses it into a color value.
             */
            private String Color;
            private double TotalMoney;
            private int OrderMainId;
            private double PrepaidMoney;
            private int DistributionFee;
            /**
             * A double that defaults to 0.0; it is not subtracted from TotalMoney anywhere in this
             * class.
             */
            private double CouponMoney;

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            public double getPrepaidMoney() {
                return PrepaidMoney;
            }

            public void setPrepaidMoney(double PrepaidMoney) {
                this.PrepaidMoney = PrepaidMoney;
            }

            public int getDistributionFee() {
                return DistributionFee;
            }

            public void setDistributionFee(int DistributionFee) {
                this.DistributionFee = DistributionFee;
            }

            public double getCouponMoney() {
                return CouponMoney;
            }

            public void setCouponMoney(double CouponMoney) {
                this.CouponMoney = CouponMoney;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public int getOrderMainId() {
                return OrderMainId;
            }

            public void setOrderMainId(int OrderMainId) {
                this.OrderMainId = OrderMainId;
            }
        }

        /**
         * Minimal Id and Name pair; Id defaults to 0 and Name to null when not set.
         */
        public static class PaymentTypeModelListBean {
            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
