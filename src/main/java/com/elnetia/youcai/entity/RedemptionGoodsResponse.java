/*
 * Wraps a single DataBean, not a list, on top of BaseEntity. The DataBean describes one promotion
 * entry: condition and coupon amounts, description and remark strings, two price sums, an activity
 * type, a satisfaction value held as an int, and a list of ShopCartBean gifts. Fields and
 * accessors are interleaved in the source, and where a field is declared within a Java class body
 * has no effect at run time.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class RedemptionGoodsResponse extends BaseEntity {

    /**
     * A single object rather than a list; null until setData runs.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Distinct from the other nested DataBean classes in this package despite the shared simple
     * name.
     */
    public static   class DataBean {

        private int ConditionMoney;
        private int CouponMoney;
        private String PromotionRuleDesc;
        /**
         * PromotionaPriceSum and PromotionaPriceSumNoFullRe are separate ints; nothing here
         * derives one from the other.
         */
        private int PromotionaPriceSum;
        private int PromotionaPriceSumNoFullRe;
        private String FunctionName;
        private int ActivityType;

        public String getPromotionRuleId() {
            return PromotionRuleId;
        }

        public void setPromotionRuleId(String promotionRuleId) {
            PromotionRuleId = promotionRuleId;
        }

        private  String PromotionRuleId;

        public String getPromotionRuleTag() {
            return PromotionRuleTag;
        }

        public void setPromotionRuleTag(String promotionRuleTag) {
            PromotionRuleTag = promotionRuleTag;
        }

        private String PromotionRuleTag;

        public int getActivityType() {
            return ActivityType;
        }

        public void setActivityType(int activityType) {
            ActivityType = activityType;
        }

        public String getPromotionRuleRemark() {
            return PromotionRuleRemark;
        }

        public void setPromotionRuleRemark(String promotionRuleRemark) {
            PromotionRuleRemark = promotionRuleRemark;
        }

        private   String PromotionRuleRemark;
        /**
         * A second remark field alongside PromotionRuleRemark; the two are stored independently.
         */
        public String getPromotionRuleRemark1() {
            return PromotionRuleRemark1;
        }

        public void setPromotionRuleRemark1(String promotionRuleRemark1) {
            PromotionRuleRemark1 = promotionRuleRemark1;
        }

        private   String PromotionRuleRemark1;

        /**
         * An int, not a boolean. It starts at 0 and any int value can be stored, so callers decide
         * which values count as satisfied.
         */
        private int IsSatisfy;

        public List<ShopCartBean> getPromotionGiftList() {
            return PromotionGiftList;
        }

        public void setPromotionGiftList(List<ShopCartBean> promotionGiftList) {
            PromotionGiftList = promotionGiftList;
        }

        /**
         * Its elements are ShopCartBean instances. The getter returns this same list, so edits
         * made through it change this object.
         */
        private List<ShopCartBean> PromotionGiftList;

        public int getConditionMoney() {
            return ConditionMoney;
        }

        public void setConditionMoney(int conditionMoney) {
            ConditionMoney = conditionMoney;
        }

        public int getCouponMoney() {
            return CouponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            CouponMoney = couponMoney;
        }

        public String getPromotionRuleDesc() {
            return PromotionRuleDesc;
        }

        public void setPromotionRuleDesc(String promotionRuleDesc) {
            PromotionRuleDesc = promotionRuleDesc;
        }

        public int getIsSatisfy() {
            return IsSatisfy;
        }

        public void setIsSatisfy(int isSatisfy) {
            IsSatisfy = isSatisfy;
        }

        public int getPromotionaPriceSum() {
            return PromotionaPriceSum;
        }

        public void setPromotionaPriceSum(int promotionaPriceSum) {
            PromotionaPriceSum = promotionaPriceSum;
        }

        public int getPromotionaPriceSumNoFullRe() {
            return PromotionaPriceSumNoFullRe;
        }

        public void setPromotionaPriceSumNoFullRe(int promotionaPriceSumNoFullRe) {
            PromotionaPriceSumNoFullRe = promotionaPriceSumNoFullRe;
        }

        public String getFunctionName() {
            return FunctionName;
        }

        public void setFunctionName(String functionName) {
            FunctionName = functionName;
        }
    }
}
