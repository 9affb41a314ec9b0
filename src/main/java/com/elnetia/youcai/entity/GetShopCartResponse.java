/*
 * Holds a shopping-cart response as plain mutable data. The outer object wraps one DataBean, whose
 * lists group ShopCartBean items into common, invalid, gifted and per-promotion sets, alongside
 * totals and selection state. Every accessor only stores or returns a field, so nothing recomputes
 * totals, selection counts or promotion outcomes when a list changes. List getters return the
 * stored list itself, so edits made through a returned list show up in this bean.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * Adds a single payload field on top of what BaseEntity holds.
 */
public class GetShopCartResponse extends BaseEntity {

    /**
     * This accessor pair is named getResult/setResult but reads and writes the Data field.
     * JavaBeans-style lookup therefore sees a property called result, and a search for getData
     * finds nothing here.
     */
    public DataBean getResult() {
        return Data;
    }

    public void setResult(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Null until setResult is called, so callers must check getResult() before reading the cart.
     */
    private DataBean Data;

    public static class DataBean {
        /**
         * CouponMoneyView and PromotionaPriceSumView are Strings kept apart from the numeric
         * CouponMoney and PromotionaPriceSum. Changing one never updates its pair.
         */
        private String CouponMoneyView;
        private String PromotionaPriceSumView;
        /**
         * IsAllSelect and SelectSum are not derived from the lists. For example, replacing
         * CommonProductList with an empty list leaves SelectSum at its old value. The accessors
         * isAllSelect/setAllSelect expose this field as the property allSelect.
         */
        private boolean IsAllSelect;
        private int SelectSum;
        private GiftedProductListBean GiftedProductList;
        /**
         * CouponMoney is an int while PromotionaPriceSum is a double, so a coupon amount with a
         * fractional part cannot be held here.
         */
        private int CouponMoney;
        private double PromotionaPriceSum;
        /**
         * Each list stays null until its setter runs, so iterate only after a null check. The same
         * element type is reused across the common, invalid, gifted and promotion lists.
         */
        private List<PromotionRuleListBean> PromotionRuleList;
        private List<ShopCartBean> CommonProductList;
        private List<ShopCartBean> InvalidProductList;

        public GiftedProductListBean getGiftedProductList() {
            return GiftedProductList;
        }

        public void setGiftedProductList(GiftedProductListBean giftedProductList) {
            GiftedProductList = giftedProductList;
        }

        public int getCouponMoney() {
            return CouponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            CouponMoney = couponMoney;
        }

        public String getCouponMoneyView() {
            return CouponMoneyView;
        }

        public void setCouponMoneyView(String couponMoneyView) {
            CouponMoneyView = couponMoneyView;
        }

        public double getPromotionaPriceSum() {
            return PromotionaPriceSum;
        }

        public void setPromotionaPriceSum(double promotionaPriceSum) {
            PromotionaPriceSum = promotionaPriceSum;
        }

        public String getPromotionaPriceSumView() {
            return PromotionaPriceSumView;
        }

        public void setPromotionaPriceSumView(String promotionaPriceSumView) {
            PromotionaPriceSumView = promotionaPriceSumView;
        }

        public boolean isAllSelect() {
            return IsAllSelect;
        }

        public void setAllSelect(boolean allSelect) {
            IsAllSelect = allSelect;
        }

        public int getSelectSum() {
            return SelectSum;
        }

        public void setSelectSum(int selectSum) {
            SelectSum = selectSum;
        }

        public List<PromotionRuleListBean> getPromotionRuleList() {
            return PromotionRuleList;
        }

        public void setPromotionRuleList(List<PromotionRuleListBean> promotionRuleList) {
            PromotionRuleList = promotionRuleList;
        }

        public List<ShopCartBean> getCommonProductList() {
            return CommonProductList;
        }

        public void setCommonProductList(List<ShopCartBean> commonProductList) {
            CommonProductList = commonProductList;
        }

        public List<ShopCartBean> getInvalidProductList() {
            return InvalidProductList;
        }

        public void setInvalidProductList(List<ShopCartBean> invalidProductList) {
            InvalidProductList = invalidProductList;
        }

        /**
         * Holds two separate lists of the same element type. Nothing ties an entry in GiftList to
         * an entry in ProductList by position or count.
         */
        public static class GiftedProductListBean {
            private List<ShopCartBean> ProductList;
            private List<ShopCartBean> GiftList;

            public List<ShopCartBean> getProductList() {
                return ProductList;
            }

            public void setProductList(List<ShopCartBean> productList) {
                ProductList = productList;
            }

            public List<ShopCartBean> getGiftList() {
                return GiftList;
            }

            public void setGiftList(List<ShopCartBean> giftList) {
                GiftList = giftList;
            }
        }
        /**
         * One promotion rule with its own ProductList and PromotionGiftList. Its
         * PromotionaPriceSum and CouponMoney are separate from the same-named totals on DataBean,
         * and nothing here sums the rules into those totals.
         */
        public static class PromotionRuleListBean {

            /**
             * PromotionId and PromotionRuleId are Strings, so compare them with equals, not ==.
             */
            private String PromotionId;
            private String PromotionRuleId;
            private String PromotionRuleRemark;
            /**
             * PromotionRuleRemark and PromotionRuleRemark1 are independent texts, and neither is
             * filled from the other.
             */
            private String PromotionRuleRemark1;
            private String PromotionRuleTag;
            private String FunctionName;
            private double PromotionaPriceSum;

            /**
             * IsSatisfy is an int rather than a boolean. It is not computed here from
             * ConditionMoney and ProductList, so it holds whatever value was last set.
             */
            private int IsSatisfy;
            private int CouponMoney;
            /**
             * ActivityType is a bare int with no named constants in this class, and unexpected
             * values are stored unchanged.
             */
            private int ActivityType;
            /**
             * ConditionMoney is a double, so comparing a cart total against it directly is subject
             * to binary rounding. For example, a sum of 0.1 + 0.2 does not equal a condition of
             * 0.3.
             */
            private double ConditionMoney;
            private List<ShopCartBean> PromotionGiftList;
            private List<ShopCartBean> ProductList;

            public String getPromotionRuleId() {
                return PromotionRuleId;
            }

            public void setPromotionRuleId(String promotionRuleId) {
                PromotionRuleId = promotionRuleId;
            }

            public String getPromotionRuleTag() {
                return PromotionRuleTag;
            }

            public void setPromotionRuleTag(String promotionRuleTag) {
                PromotionRuleTag = promotionRuleTag;
            }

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

            public String getPromotionRuleRemark1() {
                return PromotionRuleRemark1;
            }

            public void setPromotionRuleRemark1(String promotionRuleRemark1) {
                PromotionRuleRemark1 = promotionRuleRemark1;
            }

            public double getConditionMoney() {
                return ConditionMoney;
            }

            public void setConditionMoney(double conditionMoney) {
                ConditionMoney = conditionMoney;
            }

            public int getCouponMoney() {
                return CouponMoney;
            }

            public void setCouponMoney(int couponMoney) {
                CouponMoney = couponMoney;
            }

            public int getIsSatisfy() {
                return IsSatisfy;
            }

            public void setIsSatisfy(int isSatisfy) {
                IsSatisfy = isSatisfy;
            }

            public double getPromotionaPriceSum() {
                return PromotionaPriceSum;
            }

            public void setPromotionaPriceSum(double promotionaPriceSum) {
                PromotionaPriceSum = promotionaPriceSum;
            }

            public String getFunctionName() {
                return FunctionName;
            }

            public void setFunctionName(String functionName) {
                FunctionName = functionName;
            }

            public String getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(String promotionId) {
                PromotionId = promotionId;
            }

            public List<ShopCartBean> getPromotionGiftList() {
                return PromotionGiftList;
            }

            public void setPromotionGiftList(List<ShopCartBean> promotionGiftList) {
                PromotionGiftList = promotionGiftList;
            }

            public List<ShopCartBean> getProductList() {
                return ProductList;
            }

            public void setProductList(List<ShopCartBean> productList) {
                ProductList = productList;
            }

        }
    }
}
