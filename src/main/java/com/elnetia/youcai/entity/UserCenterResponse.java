/*
 * Models a user-center result in three levels of nesting: the top object holds a DataBean in Data,
 * which holds one CustomerBean and a list of CenterOrderMenuListBean entries. All nested classes
 * are static, so each can be created on its own without an enclosing instance. No accessor
 * validates, copies or defaults anything. Getters return the stored reference, so beans and lists
 * are null until set, and changes made through a returned list show up in the held one.
 * CustomerBean keeps some money, date and flag values as text and others as int, so code that
 * computes with them must convert first.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class UserCenterResponse extends BaseEntity {

    /**
     * Null until setData runs, so calling getData().getCustomer() on an unset response throws
     * NullPointerException.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Groups the customer record with the order-menu entries. The two are independent, and nothing
     * here links a menu entry to the customer.
     */
    public static class DataBean {

        private CustomerBean Customer;
        /**
         * getCenterOrderMenuList returns this same object. Callers that add or remove entries are
         * changing the list held here.
         */
        private List<CenterOrderMenuListBean> CenterOrderMenuList;

        public CustomerBean getCustomer() {
            return Customer;
        }

        public void setCustomer(CustomerBean Customer) {
            this.Customer = Customer;
        }

        public List<CenterOrderMenuListBean> getCenterOrderMenuList() {
            return CenterOrderMenuList;
        }

        public void setCenterOrderMenuList(List<CenterOrderMenuListBean> CenterOrderMenuList) {
            this.CenterOrderMenuList = CenterOrderMenuList;
        }

        /**
         * One menu entry with an int id, an imgs string, a text label and an int count. The fields
         * use lower camel case, unlike CustomerBean, and start at 0 or null.
         */
        public static class CenterOrderMenuListBean {

            private int id;
            private String imgs;
            private String text;
            /**
             * Stored as given, with no clamping, so a negative value set here is returned
             * unchanged.
             */
            private int count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Flat customer record in which every field has a getter and setter that read or write it
         * directly, with no checks or conversions. Int fields read 0 and String or list fields
         * read null until set.
         */
        public static class CustomerBean {

            private int State;
            private int CustomerId;
            private String CustomerMobile;
            /**
             * Money is text while DepositMoney and VipSavedMoney are ints, so combining them needs
             * this value parsed first. Double.parseDouble handles "12.50" but throws
             * NullPointerException if Money was never set.
             */
            private String Money;
            /**
             * Sex is a String here, whereas UserInfoBean stores it as an int, so moving the value
             * between the two needs a conversion.
             */
            private String Sex;
            private int OrderCount;
            private int OrderCountToNodeId;
            private int Point;
            private String UserName;
            private String RegistType;
            private int CompanyId;
            private String Company;
            private String CreateTime;
            private String ModifyDate;
            /**
             * An int, so only whole amounts fit. A caller holding 9.99 has to cast it, which
             * stores 9; VipSavedMoney behaves the same way.
             */
            private int DepositMoney;
            private int ConponAccount;
            private String Birthday;
            /**
             * latitude and longitude are ints, so only whole numbers fit. A fractional coordinate
             * such as 31.23 becomes 31 once cast for setLatitude.
             */
            private int latitude;
            private int longitude;
            private int RecommendId;
            private int RecommendType;
            private int EntrePint;
            private int RanNumber;
            private String UnionId;
            private String OpenIdList;
            private String CompanyName;
            private int TotalCount;
            private int VipSavedMoney;
            private String PayPassword;
            /**
             * ConsumerMoney and ConsumerMoneyStr are two independent strings. Setting one does not
             * update the other, so both must be assigned if both are read.
             */
            private String ConsumerMoney;
            private String ConsumerMoneyStr;
            private int CustomerOrderCount;
            private String NickName;
            private String headimgurl;
            private String OpenId;
            private String CompanyIdList;
            private int CustomerType;
            private int CustomerCompanyId;
            private int SignInState;
            private int SignInNumber;
            /**
             * Because of the wildcard element type, reads through this reference yield Object, and
             * no non-null element can be added through it. setCouponCustomerList accepts a list of
             * any element type.
             */
            private List<?> CouponCustomerList;
            private String EndDate;
            /**
             * IsVip is text, not a boolean. Any check against it is a string comparison that must
             * match the exact spelling stored.
             */
            private String IsVip;

            /**
             * Returns null when never set. Comparing with a constant's equals method, rather than
             * calling equals on this result, avoids a NullPointerException.
             */
            public String getIsVip() {
                return IsVip;
            }

            public void setIsVip(String isVip) {
                IsVip = isVip;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(int CustomerId) {
                this.CustomerId = CustomerId;
            }

            public String getCustomerMobile() {
                return CustomerMobile;
            }

            public void setCustomerMobile(String CustomerMobile) {
                this.CustomerMobile = CustomerMobile;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public int getOrderCount() {
                return OrderCount;
            }

            public void setOrderCount(int OrderCount) {
                this.OrderCount = OrderCount;
            }

            public int getOrderCountToNodeId() {
                return OrderCountToNodeId;
            }

            public void setOrderCountToNodeId(int OrderCountToNodeId) {
                this.OrderCountToNodeId = OrderCountToNodeId;
            }

            public int getPoint() {
                return Point;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getRegistType() {
                return RegistType;
            }

            public void setRegistType(String RegistType) {
                this.RegistType = RegistType;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public int getDepositMoney() {
                return DepositMoney;
            }

            public void setDepositMoney(int DepositMoney) {
                this.DepositMoney = DepositMoney;
            }

            public int getConponAccount() {
                return ConponAccount;
            }

            public void setConponAccount(int ConponAccount) {
                this.ConponAccount = ConponAccount;
            }

            public String getBirthday() {
                return Birthday;
            }

            public void setBirthday(String Birthday) {
                this.Birthday = Birthday;
            }

            public int getLatitude() {
                return latitude;
            }

            public void setLatitude(int latitude) {
                this.latitude = latitude;
            }

            public int getLongitude() {
                return longitude;
            }

            public void setLongitude(int longitude) {
                this.longitude = longitude;
            }

            public int getRecommendId() {
                return RecommendId;
            }

            public void setRecommendId(int RecommendId) {
                this.RecommendId = RecommendId;
            }

            public int getRecommendType() {
                return RecommendType;
            }

            public void setRecommendType(int RecommendType) {
                this.RecommendType = RecommendType;
            }

            public int getEntrePint() {
                return EntrePint;
            }

            public void setEntrePint(int EntrePint) {
                this.EntrePint = EntrePint;
            }

            public int getRanNumber() {
                return RanNumber;
            }

            public void setRanNumber(int RanNumber) {
                this.RanNumber = RanNumber;
            }

            public String getUnionId() {
                return UnionId;
            }

            public void setUnionId(String UnionId) {
                this.UnionId = UnionId;
            }

            public String getOpenIdList() {
                return OpenIdList;
            }

            public void setOpenIdList(String OpenIdList) {
                this.OpenIdList = OpenIdList;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getVipSavedMoney() {
                return VipSavedMoney;
            }

            public void setVipSavedMoney(int VipSavedMoney) {
                this.VipSavedMoney = VipSavedMoney;
            }

            public String getPayPassword() {
                return PayPassword;
            }

            public void setPayPassword(String PayPassword) {
                this.PayPassword = PayPassword;
            }

            public String getConsumerMoney() {
                return ConsumerMoney;
            }

            public void setConsumerMoney(String ConsumerMoney) {
                this.ConsumerMoney = ConsumerMoney;
            }

            public String getConsumerMoneyStr() {
                return ConsumerMoneyStr;
            }

            public void setConsumerMoneyStr(String ConsumerMoneyStr) {
                this.ConsumerMoneyStr = ConsumerMoneyStr;
            }

            public int getCustomerOrderCount() {
                return CustomerOrderCount;
            }

            public void setCustomerOrderCount(int CustomerOrderCount) {
                this.CustomerOrderCount = CustomerOrderCount;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getOpenId() {
                return OpenId;
            }

            public void setOpenId(String OpenId) {
                this.OpenId = OpenId;
            }

            public String getCompanyIdList() {
                return CompanyIdList;
            }

            public void setCompanyIdList(String CompanyIdList) {
                this.CompanyIdList = CompanyIdList;
            }

            public int getCustomerType() {
                return CustomerType;
            }

            public void setCustomerType(int CustomerType) {
                this.CustomerType = CustomerType;
            }

            public int getCustomerCompanyId() {
                return CustomerCompanyId;
            }

            public void setCustomerCompanyId(int CustomerCompanyId) {
                this.CustomerCompanyId = CustomerCompanyId;
            }

            public int getSignInState() {
                return SignInState;
            }

            public void setSignInState(int SignInState) {
                this.SignInState = SignInState;
            }

            public int getSignInNumber() {
                return SignInNumber;
            }

            public void setSignInNumber(int SignInNumber) {
                this.SignInNumber = SignInNumber;
            }

            /**
             * Returns the stored list itself, which is null until setCouponCustomerList is called.
             */
            public List<?> getCouponCustomerList() {
                return CouponCustomerList;
            }

            public void setCouponCustomerList(List<?> CouponCustomerList) {
                this.CouponCustomerList = CouponCustomerList;
            }
        }
    }
}
