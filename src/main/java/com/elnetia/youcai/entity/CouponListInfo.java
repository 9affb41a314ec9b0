/*
 * Groups a customer's coupons into three lists, unUsedCoupon, usedCoupon and overCoupon, under one
 * Data holder; each element is the nested CouponBean defined here. A caller reads getData() and
 * then one of the three list getters, and the class does not check which list an element belongs
 * in. Each coupon pairs raw values with strings, such as UseState with UserStateStr and CouponType
 * with CouponTypeStr, and these pairs are stored independently. Lists are returned and stored by
 * reference, and any of them may be null.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * Extends BaseEntity and adds only the Data payload read through getData.
 */
public class CouponListInfo extends BaseEntity{

    /**
     * Null until setData runs, and getData() returns it as is, so chained calls such as
     * getData().getUsedCoupon() need a null check at each step.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each list has its own setter, so one can be filled while the others stay null; a null list
     * and an empty list are separate states.
     */
    public static class DataBean {

        /**
         * Inside this class the name CouponBean resolves to the nested CouponBean below, which
         * shadows the top-level com.elnetia.youcai.entity.CouponBean in the same package; the two
         * types are not interchangeable.
         */
        private List<CouponBean> unUsedCoupon;
        private List<CouponBean> usedCoupon;
        private List<CouponBean> overCoupon;

        /**
         * Returns the stored List itself, so changes made through it alter this bean.
         */
        public List<CouponBean> getUnUsedCoupon() {
            return unUsedCoupon;
        }

        public void setUnUsedCoupon(List<CouponBean> unUsedCoupon) {
            this.unUsedCoupon = unUsedCoupon;
        }

        public List<CouponBean> getUsedCoupon() {
            return usedCoupon;
        }

        public void setUsedCoupon(List<CouponBean> usedCoupon) {
            this.usedCoupon = usedCoupon;
        }

        public List<CouponBean> getOverCoupon() {
            return overCoupon;
        }

        public void setOverCoupon(List<CouponBean> overCoupon) {
            this.overCoupon = overCoupon;
        }

        /**
         * A nested coupon type whose fields differ from the top-level CouponBean: it adds fields
         * such as CouponTypeStr, UserStateStr, ColorF, ColorL, Link, Img, CouponVipType and Title,
         * and lacks others such as CouponGetType and OrderMainId.
         */
        public static class CouponBean {
            private int Isdefault;
            private int CouponCustomerId;
            private int CustmerId;
            private int CouponId;
            private String CouponName;
            private int CouponMoney;
            private String CouponType;
            /**
             * A String companion to CouponType that is set separately, so it can disagree with
             * CouponType.
             */
            private String CouponTypeStr;
            private int UseState;
            /**
             * Stored apart from UseState; setting UseState leaves this String unchanged.
             */
            private String UserStateStr;
            private String BeginDate;
            private String BeginDateStr;
            private String EndDate;
            private String EndDateStr;
            /**
             * ColorF and ColorL are raw Strings; no format check happens here, so whatever was
             * stored is returned.
             */
            private String ColorF;
            private String ColorL;
            private String Link;
            private String Remark;
            private String LimitStr;
            private String NodeLimitName;
            private String NodeLimitId;
            private int CommodityId;
            private String Img;
            private String CouponImage;
            /**
             * A whole-number int that reads 0 when unset; nothing here relates it to CouponMoney.
             */
            private int CouponConditionMoney;
            private int CouponVipType;
            /**
             * A List of Strings held by reference; it is null when never set, which callers must
             * tell apart from an empty list.
             */
            private List<String> Title;

            public int getIsdefault() {
                return Isdefault;
            }

            public void setIsdefault(int isdefault) {
                Isdefault = isdefault;
            }

            public int getCouponCustomerId() {
                return CouponCustomerId;
            }

            public void setCouponCustomerId(int couponCustomerId) {
                CouponCustomerId = couponCustomerId;
            }

            public int getCustmerId() {
                return CustmerId;
            }

            public void setCustmerId(int custmerId) {
                CustmerId = custmerId;
            }

            public int getCouponId() {
                return CouponId;
            }

            public void setCouponId(int couponId) {
                CouponId = couponId;
            }

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String couponName) {
                CouponName = couponName;
            }

            public int getCouponMoney() {
                return CouponMoney;
            }

            public void setCouponMoney(int couponMoney) {
                CouponMoney = couponMoney;
            }

            public String getCouponType() {
                return CouponType;
            }

            public void setCouponType(String couponType) {
                CouponType = couponType;
            }

            public String getCouponTypeStr() {
                return CouponTypeStr;
            }

            public void setCouponTypeStr(String couponTypeStr) {
                CouponTypeStr = couponTypeStr;
            }

            public int getUseState() {
                return UseState;
            }

            public void setUseState(int useState) {
                UseState = useState;
            }

            public String getUserStateStr() {
                return UserStateStr;
            }

            public void setUserStateStr(String userStateStr) {
                UserStateStr = userStateStr;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String beginDate) {
                BeginDate = beginDate;
            }

            public String getBeginDateStr() {
                return BeginDateStr;
            }

            public void setBeginDateStr(String beginDateStr) {
                BeginDateStr = beginDateStr;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getEndDateStr() {
                return EndDateStr;
            }

            public void setEndDateStr(String endDateStr) {
                EndDateStr = endDateStr;
            }

            public String getColorF() {
                return ColorF;
            }

            public void setColorF(String colorF) {
                ColorF = colorF;
            }

            public String getColorL() {
                return ColorL;
            }

            public void setColorL(String colorL) {
                ColorL = colorL;
            }

            public String getLink() {
                return Link;
            }

            public void setLink(String link) {
                Link = link;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getLimitStr() {
                return LimitStr;
            }

            public void setLimitStr(String limitStr) {
                LimitStr = limitStr;
            }

            public String getNodeLimitName() {
                return NodeLimitName;
            }

            public void setNodeLimitName(String nodeLimitName) {
                NodeLimitName = nodeLimitName;
            }

            public String getNodeLimitId() {
                return NodeLimitId;
            }

            public void setNodeLimitId(String nodeLimitId) {
                NodeLimitId = nodeLimitId;
            }

            public int getCommodityId() {
                return CommodityId;
            }

            public void setCommodityId(int commodityId) {
                CommodityId = commodityId;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String img) {
                Img = img;
            }

            public String getCouponImage() {
                return CouponImage;
            }

            public void setCouponImage(String couponImage) {
                CouponImage = couponImage;
            }

            public int getCouponConditionMoney() {
                return CouponConditionMoney;
            }

            public void setCouponConditionMoney(int couponConditionMoney) {
                CouponConditionMoney = couponConditionMoney;
            }

            /**
             * A raw int; the class gives its values no meaning and returns 0 when unset.
             */
            public int getCouponVipType() {
                return CouponVipType;
            }

            public void setCouponVipType(int couponVipType) {
                CouponVipType = couponVipType;
            }

            /**
             * Returns the stored List itself, not a copy, so edits made through the result change
             * this coupon.
             */
            public List<String> getTitle() {
                return Title;
            }

            /**
             * Keeps the caller's List reference, so later changes to that list show through
             * getTitle.
             */
            public void setTitle(List<String> title) {
                Title = title;
            }
        }
    }
}
