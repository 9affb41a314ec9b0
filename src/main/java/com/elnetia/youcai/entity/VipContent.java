/*
 * Holds a response as a tree of plain serializable value objects. A top-level record (message,
 * success flag, count, code) points to one DataBean, which carries scalar fields plus three lists
 * of nested beans, and one of those nested beans carries two more lists. No method computes
 * anything: each accessor reads or writes exactly one field, and nothing is validated, so nulls,
 * empty lists and zeros pass through unchanged. Getters hand back the stored references
 * themselves, so a caller that mutates a returned list changes the bean.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole tree only because each nested class also implements it; if a bean
 * held in a field lacked the interface, writing a VipContent would throw NotSerializableException.
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding,
 * removing or retyping a field makes previously serialized instances fail to read back with
 * InvalidClassException.
 */
public class VipContent implements Serializable {

    /**
     * Fields start with capitals, so bean property names derived from the accessors differ from
     * the field names: getMessage yields property "message" while the field is "Message". Tools
     * that bind by field name and tools that bind through accessors will therefore see different
     * keys.
     */
    private String Message;
    /**
     * Left unset, this stays false, the same value as an explicit failure, so a missing flag
     * cannot be told apart from a false one.
     */
    private boolean IsSuccess;
    private DataBean Data;
    private int DataCount;
    /**
     * Like DataCount, an int that defaults to 0 when never set, so zero also stands for absent.
     */
    private int Code;

    public String getMessage() {
        return Message;
    }

    /**
     * The parameter shadows the field of the same name, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay unchanged; every setter in this class relies on the same pattern.
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Bean introspection strips the boolean "is" prefix and reads this as a property named
     * "isSuccess", not "success" or "IsSuccess".
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns the single nested DataBean, or null if none was set, so callers reaching into it
     * must check for null first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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
     * Nothing here checks its fields, so scalars default to 0, 0f or null, and list fields stay
     * null rather than empty until a setter runs.
     */
    public static class DataBean implements Serializable {

        private String CustomerVip_Buy_Title;
        private String HeadImg;
        private String NickName;
        /**
         * IsVip and Point are kept as String, unlike the int counters below, so any comparison or
         * arithmetic on them requires the caller to parse the text first.
         */
        private String IsVip;
        private String Point;
        /**
         * Typed as Object, so any value may be stored, and serializing the bean succeeds only if
         * the runtime value is itself serializable. CouponListBean has its own EndDate typed as
         * String, so the two are not interchangeable.
         */
        private Object EndDate;
        private int ReceiveNumber;
        private int ReturnPoint;
        private int SpecialCommodityNumber;
        /**
         * SaveMoney and Money are float, which keeps about seven significant digits and stores
         * most decimal fractions inexactly; for example, 0.1f is held as about 0.10000000149. Sums
         * of many such values drift, so exact display needs rounding.
         */
        private float SaveMoney;
        /**
         * A list of strings here, while CustomerVipCouponListsBean has a single String field with
         * the same name.
         */
        private List<String> Title;
        /**
         * Unlike the other fields, this one and the next begin lowercase, so the field name and
         * the derived property name coincide ("customerVip_CouponLists", "customerVip_Buys"). The
         * accessors and the setter parameters use a capital C.
         */
        private List<CustomerVipCouponListsBean> customerVip_CouponLists;
        private List<CustomerVipBuysBean> customerVip_Buys;
        /**
         * Serializing these lists requires both the list implementation held at runtime and every
         * element to be serializable; the element types here all implement Serializable.
         */
        private List<CustomerVipPrivilegeListBean> CustomerVip_PrivilegeList;
        /**
         * Public and without getter or setter, so it is reached only by direct field access and is
         * invisible to code that discovers properties through accessors.
         */
        public  float Money;
        public String getCustomerVip_Buy_Title() {
            return CustomerVip_Buy_Title;
        }

        public void setCustomerVip_Buy_Title(String CustomerVip_Buy_Title) {
            this.CustomerVip_Buy_Title = CustomerVip_Buy_Title;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String IsVip) {
            this.IsVip = IsVip;
        }

        public String getPoint() {
            return Point;
        }

        public void setPoint(String Point) {
            this.Point = Point;
        }

        public Object getEndDate() {
            return EndDate;
        }

        public void setEndDate(Object EndDate) {
            this.EndDate = EndDate;
        }

        public int getReceiveNumber() {
            return ReceiveNumber;
        }

        public void setReceiveNumber(int ReceiveNumber) {
            this.ReceiveNumber = ReceiveNumber;
        }

        public int getReturnPoint() {
            return ReturnPoint;
        }

        public void setReturnPoint(int ReturnPoint) {
            this.ReturnPoint = ReturnPoint;
        }

        public int getSpecialCommodityNumber() {
            return SpecialCommodityNumber;
        }

        public void setSpecialCommodityNumber(int SpecialCommodityNumber) {
            this.SpecialCommodityNumber = SpecialCommodityNumber;
        }

        public float getSaveMoney() {
            return SaveMoney;
        }

        public void setSaveMoney(float SaveMoney) {
            this.SaveMoney = SaveMoney;
        }

        public List<String> getTitle() {
            return Title;
        }

        public void setTitle(List<String> Title) {
            this.Title = Title;
        }

        public List<CustomerVipCouponListsBean> getCustomerVip_CouponLists() {
            return customerVip_CouponLists;
        }

        /**
         * The setter stores the caller's list reference as is, so later changes the caller makes
         * to that list show through this bean.
         */
        public void setCustomerVip_CouponLists(List<CustomerVipCouponListsBean> CustomerVip_CouponLists) {
            this.customerVip_CouponLists = CustomerVip_CouponLists;
        }

        public List<CustomerVipBuysBean> getCustomerVip_Buys() {
            return customerVip_Buys;
        }

        public void setCustomerVip_Buys(List<CustomerVipBuysBean> CustomerVip_Buys) {
            this.customerVip_Buys = CustomerVip_Buys;
        }

        public List<CustomerVipPrivilegeListBean> getCustomerVip_PrivilegeList() {
            return CustomerVip_PrivilegeList;
        }

        public void setCustomerVip_PrivilegeList(List<CustomerVipPrivilegeListBean> CustomerVip_PrivilegeList) {
            this.CustomerVip_PrivilegeList = CustomerVip_PrivilegeList;
        }

        /**
         * Groups a title with two parallel lists, one of CustomerVipCouponsBean and one of
         * CouponListBean; nothing here links elements of the two lists by index or id.
         */
        public static class CustomerVipCouponListsBean implements Serializable {

            private String Title;
            private List<CustomerVipCouponsBean> customerVip_Coupons;
            private List<CouponListBean> CouponList;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<CustomerVipCouponsBean> getCustomerVip_Coupons() {
                return customerVip_Coupons;
            }

            public void setCustomerVip_Coupons(List<CustomerVipCouponsBean> customerVip_Coupons) {
                this.customerVip_Coupons = customerVip_Coupons;
            }

            public List<CouponListBean> getCouponList() {
                return CouponList;
            }

            public void setCouponList(List<CouponListBean> CouponList) {
                this.CouponList = CouponList;
            }

            /**
             * The largest leaf record. Its counters and ids are int, which default to 0 when
             * absent, so 0 cannot be told apart from a missing value; its dates and texts are
             * Strings kept exactly as set.
             */
            public static class CouponListBean implements Serializable {

                private int CouponId;
                private int CouponCustomerId;
                private int CustomerId;
                private String CouponName;
                private String CouponType;
                private int CouponVipType;
                private String CouponImage;
                private int CouponMoney;
                private int CouponConditionMoney;
                /**
                 * CouponConditionMoney holds the int amount and this field a separate String form;
                 * the two are set independently, so nothing keeps them consistent.
                 */
                private String CouponConditionMoneyStr;
                private int CouponCondition;
                private int OrderLimit;
                private int MaxNum;
                private String BeginDate;
                /**
                 * BeginDateStre and EndDateStre sit beside BeginDate and EndDate as separate
                 * Strings; no code here derives one from the other, so each pair must be set on
                 * its own.
                 */
                private String BeginDateStre;
                private String EndDate;
                private String EndDateStre;
                /**
                 * Renaming these accessors changes the derived property names counponTimeType and
                 * counponTime, so anything bound by those names would stop matching.
                 */
                private int CounponTimeType;
                private int CounponTime;
                private int AreaPlaceId;
                private int NodeId;
                private String NodeLimitId;
                private String NodeLimitName;
                private int CouponGetType;
                private int OrderMainId;
                /**
                 * Typed as Object like DataBean's EndDate, so serializing this record succeeds
                 * only if whatever is stored here is serializable.
                 */
                private Object OrderSen;
                private int UseState;
                /**
                 * Its getter is isIsMax, which introspection reads as a property named "isMax".
                 */
                private boolean IsMax;
                private int GiveNum;
                private int UseNum;
                private int CommodityId;
                private int CouponUseType;
                private String LimitStr;
                /**
                 * Public, yet also exposed through getHaveReceived and setHaveReceived; direct
                 * writes and setter calls change the same field.
                 */
                public int HaveReceived;

                public int getCouponId() {
                    return CouponId;
                }

                public void setCouponId(int CouponId) {
                    this.CouponId = CouponId;
                }

                public int getCouponCustomerId() {
                    return CouponCustomerId;
                }

                public void setCouponCustomerId(int CouponCustomerId) {
                    this.CouponCustomerId = CouponCustomerId;
                }

                public int getCustomerId() {
                    return CustomerId;
                }

                public void setCustomerId(int CustomerId) {
                    this.CustomerId = CustomerId;
                }

                public String getCouponName() {
                    return CouponName;
                }

                public void setCouponName(String CouponName) {
                    this.CouponName = CouponName;
                }

                public String getCouponType() {
                    return CouponType;
                }

                public void setCouponType(String CouponType) {
                    this.CouponType = CouponType;
                }

                public int getCouponVipType() {
                    return CouponVipType;
                }

                public void setCouponVipType(int CouponVipType) {
                    this.CouponVipType = CouponVipType;
                }

                public String getCouponImage() {
                    return CouponImage;
                }

                public void setCouponImage(String CouponImage) {
                    this.CouponImage = CouponImage;
                }

                public int getCouponMoney() {
                    return CouponMoney;
                }

                public void setCouponMoney(int CouponMoney) {
                    this.CouponMoney = CouponMoney;
                }

                public int getCouponConditionMoney() {
                    return CouponConditionMoney;
                }

                public void setCouponConditionMoney(int CouponConditionMoney) {
                    this.CouponConditionMoney = CouponConditionMoney;
                }

                public String getCouponConditionMoneyStr() {
                    return CouponConditionMoneyStr;
                }

                public void setCouponConditionMoneyStr(String CouponConditionMoneyStr) {
                    this.CouponConditionMoneyStr = CouponConditionMoneyStr;
                }

                public int getCouponCondition() {
                    return CouponCondition;
                }

                public void setCouponCondition(int CouponCondition) {
                    this.CouponCondition = CouponCondition;
                }

                public int getOrderLimit() {
                    return OrderLimit;
                }

                public void setOrderLimit(int OrderLimit) {
                    this.OrderLimit = OrderLimit;
                }

                public int getMaxNum() {
                    return MaxNum;
                }

                public void setMaxNum(int MaxNum) {
                    this.MaxNum = MaxNum;
                }

                public String getBeginDate() {
                    return BeginDate;
                }

                public void setBeginDate(String BeginDate) {
                    this.BeginDate = BeginDate;
                }

                public String getBeginDateStre() {
                    return BeginDateStre;
                }

                public void setBeginDateStre(String BeginDateStre) {
                    this.BeginDateStre = BeginDateStre;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public void setEndDate(String EndDate) {
                    this.EndDate = EndDate;
                }

                public String getEndDateStre() {
                    return EndDateStre;
                }

                public void setEndDateStre(String EndDateStre) {
                    this.EndDateStre = EndDateStre;
                }

                public int getCounponTimeType() {
                    return CounponTimeType;
                }

                public void setCounponTimeType(int CounponTimeType) {
                    this.CounponTimeType = CounponTimeType;
                }

                public int getCounponTime() {
                    return CounponTime;
                }

                public void setCounponTime(int CounponTime) {
                    this.CounponTime = CounponTime;
                }

                public int getAreaPlaceId() {
                    return AreaPlaceId;
                }

                public void setAreaPlaceId(int AreaPlaceId) {
                    this.AreaPlaceId = AreaPlaceId;
                }

                public int getNodeId() {
                    return NodeId;
                }

                public void setNodeId(int NodeId) {
                    this.NodeId = NodeId;
                }

                public String getNodeLimitId() {
                    return NodeLimitId;
                }

                public void setNodeLimitId(String NodeLimitId) {
                    this.NodeLimitId = NodeLimitId;
                }

                public String getNodeLimitName() {
                    return NodeLimitName;
                }

                public void setNodeLimitName(String NodeLimitName) {
                    this.NodeLimitName = NodeLimitName;
                }

                public int getCouponGetType() {
                    return CouponGetType;
                }

                public void setCouponGetType(int CouponGetType) {
                    this.CouponGetType = CouponGetType;
                }

                public int getOrderMainId() {
                    return OrderMainId;
                }

                public void setOrderMainId(int OrderMainId) {
                    this.OrderMainId = OrderMainId;
                }

                public Object getOrderSen() {
                    return OrderSen;
                }

                public void setOrderSen(Object OrderSen) {
                    this.OrderSen = OrderSen;
                }

                public int getUseState() {
                    return UseState;
                }

                public void setUseState(int UseState) {
                    this.UseState = UseState;
                }

                public boolean isIsMax() {
                    return IsMax;
                }

                public void setIsMax(boolean IsMax) {
                    this.IsMax = IsMax;
                }

                public int getGiveNum() {
                    return GiveNum;
                }

                public void setGiveNum(int GiveNum) {
                    this.GiveNum = GiveNum;
                }

                public int getUseNum() {
                    return UseNum;
                }

                public void setUseNum(int UseNum) {
                    this.UseNum = UseNum;
                }

                public int getCommodityId() {
                    return CommodityId;
                }

                public void setCommodityId(int CommodityId) {
                    this.CommodityId = CommodityId;
                }

                public int getCouponUseType() {
                    return CouponUseType;
                }

                public void setCouponUseType(int CouponUseType) {
                    this.CouponUseType = CouponUseType;
                }

                public int getHaveReceived() {
                    return HaveReceived;
                }

                public void setHaveReceived(int HaveReceived) {
                    this.HaveReceived = HaveReceived;
                }

                public String getLimitStr() {
                    return LimitStr;
                }

                public void setLimitStr(String LimitStr) {
                    this.LimitStr = LimitStr;
                }
            }

            /**
             * Every field is a String, including Money, so this record carries text as given;
             * unlike CouponListBean's int CouponMoney, nothing here is numeric.
             */
            public static class CustomerVipCouponsBean implements Serializable {

                private String Icon;
                private String Money;
                private String Remarks;
                private String Round;

                public String getIcon() {
                    return Icon;
                }

                public void setIcon(String Icon) {
                    this.Icon = Icon;
                }

                public String getMoney() {
                    return Money;
                }

                public void setMoney(String Money) {
                    this.Money = Money;
                }

                public String getRemarks() {
                    return Remarks;
                }

                public void setRemarks(String Remarks) {
                    this.Remarks = Remarks;
                }

                public String getRound() {
                    return Round;
                }

                public void setRound(String Round) {
                    this.Round = Round;
                }
            }
        }

        /**
         * The price fields and DisCount are Strings while Id is an int, so any price comparison
         * requires parsing first, and Id defaults to 0 when absent.
         */
        public static class CustomerVipBuysBean implements Serializable {

            private int Id;
            private String Name;
            private String Remarks;
            private String DisCount;
            private String OrginPrice;
            private String DiscountPrice;
            private String Icon;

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

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public String getDisCount() {
                return DisCount;
            }

            public void setDisCount(String DisCount) {
                this.DisCount = DisCount;
            }

            public String getOrginPrice() {
                return OrginPrice;
            }

            public void setOrginPrice(String OrginPrice) {
                this.OrginPrice = OrginPrice;
            }

            public String getDiscountPrice() {
                return DiscountPrice;
            }

            public void setDiscountPrice(String DiscountPrice) {
                this.DiscountPrice = DiscountPrice;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }
        }

        /**
         * ImgStr and ImgStrTwo are two independent String slots; neither getter falls back to the
         * other when one is null.
         */
        public static class CustomerVipPrivilegeListBean implements Serializable {

            private int Id;
            private String ImgStr;
            private String ImgStrTwo;
            private String Name;
            private String Details;
            private String Describe;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getImgStr() {
                return ImgStr;
            }

            public void setImgStr(String ImgStr) {
                this.ImgStr = ImgStr;
            }

            public String getImgStrTwo() {
                return ImgStrTwo;
            }

            public void setImgStrTwo(String ImgStrTwo) {
                this.ImgStrTwo = ImgStrTwo;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getDetails() {
                return Details;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }

            public String getDescribe() {
                return Describe;
            }

            public void setDescribe(String Describe) {
                this.Describe = Describe;
            }
        }
    }
}
