/*
 * Models a two-level result: a status header (message, success flag, count, code) and a list of
 * DataBeanX groups, each with a key, a condition amount, two description strings and its own list
 * of DataBean items. Unlike most response classes in this package it does not extend BaseEntity,
 * so it declares its own header fields. The levels are linked only through the lists: no method
 * compares DataCount with a list size, and each setter stores its argument as given, null
 * included.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class RechargeList {

    private  String Message;
    /**
     * Defaults to false, so an instance that was never filled reads as unsuccessful.
     */
    private  boolean IsSuccess;
    /**
     * A plain int kept apart from Data; it is not computed from Data.size() and can differ from
     * it.
     */
    private  int DataCount;
    /**
     * Stored as an int here, while SendsmsResult holds Code as an Object, so the two header shapes
     * are not interchangeable.
     */
    private  int Code;
    /**
     * Null until setData runs, so code that iterates it must allow for null.
     */
    private  List<DataBeanX> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored flag directly; if the setter was never called it is false.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    /**
     * Returns the same list reference held in the field, so adding or removing elements through it
     * changes this object.
     */
    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> data) {
        Data = data;
    }

    /**
     * One group in the outer list. Its ConditionMoney, RuleCouponDesc and RuleCouponShortDesc are
     * separate fields from the same-named ones in each nested DataBean, and setting one level
     * never updates the other.
     */
    public static class DataBeanX {

        private String Key;
        /**
         * An int amount; if the setter is never called it reads 0, which looks the same as an
         * explicit 0.
         */
        private int ConditionMoney;
        private String RuleCouponDesc;
        private String RuleCouponShortDesc;
        /**
         * Items for this group only; each DataBeanX owns its own list, which is null until set.
         */
        private List<DataBean> Data;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public int getConditionMoney() {
            return ConditionMoney;
        }

        public void setConditionMoney(int ConditionMoney) {
            this.ConditionMoney = ConditionMoney;
        }

        public String getRuleCouponDesc() {
            return RuleCouponDesc;
        }

        public void setRuleCouponDesc(String RuleCouponDesc) {
            this.RuleCouponDesc = RuleCouponDesc;
        }

        public String getRuleCouponShortDesc() {
            return RuleCouponShortDesc;
        }

        public void setRuleCouponShortDesc(String RuleCouponShortDesc) {
            this.RuleCouponShortDesc = RuleCouponShortDesc;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Item type nested two levels deep. It is reached as RechargeList.DataBeanX.DataBean and
         * is a distinct class from PointRankResponse.DataBean and
         * RedemptionGoodsResponse.DataBean.
         */
        public static class DataBean {

            /**
             * These three identifiers are Strings, while GoodsTypeId, CommodityId and SkuUnitId
             * below are ints, so code comparing them must convert one side.
             */
            private String ActivityRuleCouponId;
            private String ActivityRuleId;
            private String ActivityId;
            private int GoodsTypeId;
            /**
             * Declared as Object, as are CommodityName, ShortName, SkuUnitName and CouponName. The
             * getters return whatever was set, so a caller must check the runtime type before
             * casting and must expect null.
             */
            private Object GoodsTypeName;
            private int CommodityId;
            private Object CommodityName;
            private int CommodityType;
            private Object ShortName;
            /**
             * The int fields in this class, stock and prices included, start at 0 and can hold
             * whole numbers only, so a fractional amount cannot be stored.
             */
            private int SkuStock;
            private int SkuUnitId;
            private Object SkuUnitName;
            /**
             * SkuUnitPrice, PromotionaPrice and GroupPrice are independent fields; nothing here
             * computes one from another.
             */
            private int SkuUnitPrice;
            private int PromotionaPrice;
            private int GroupPrice;
            private int ActivityRuleCouponCount;
            private int ReturnPeriod;
            private int ReturnTime;
            private int ActivityRuleCouponType;
            private Object CouponName;
            /**
             * CouponConditionMoney, CouponMoney and ConditionMoney are three separate ints, and no
             * setter here compares them with each other.
             */
            private int CouponConditionMoney;
            private int CouponMoney;
            /**
             * Shares its name with DataBeanX.ConditionMoney but is a different field, set and read
             * on its own.
             */
            private int ConditionMoney;
            private String ActivityRuleDesc;
            private String ActivityRuleShortDesc;
            /**
             * Same two description names as on DataBeanX. Each item keeps its own copies, so it
             * does not inherit the group's values.
             */
            private String RuleCouponDesc;
            private String RuleCouponShortDesc;

            public String getActivityRuleCouponId() {
                return ActivityRuleCouponId;
            }

            public void setActivityRuleCouponId(String ActivityRuleCouponId) {
                this.ActivityRuleCouponId = ActivityRuleCouponId;
            }

            public String getActivityRuleId() {
                return ActivityRuleId;
            }

            public void setActivityRuleId(String ActivityRuleId) {
                this.ActivityRuleId = ActivityRuleId;
            }

            public String getActivityId() {
                return ActivityId;
            }

            public void setActivityId(String ActivityId) {
                this.ActivityId = ActivityId;
            }

            public int getGoodsTypeId() {
                return GoodsTypeId;
            }

            public void setGoodsTypeId(int GoodsTypeId) {
                this.GoodsTypeId = GoodsTypeId;
            }

            /**
             * Returns the raw Object. For example, if a String was set, it must be cast back to
             * String before use.
             */
            public Object getGoodsTypeName() {
                return GoodsTypeName;
            }

            public void setGoodsTypeName(Object GoodsTypeName) {
                this.GoodsTypeName = GoodsTypeName;
            }

            public int getCommodityId() {
                return CommodityId;
            }

            public void setCommodityId(int CommodityId) {
                this.CommodityId = CommodityId;
            }

            public Object getCommodityName() {
                return CommodityName;
            }

            public void setCommodityName(Object CommodityName) {
                this.CommodityName = CommodityName;
            }

            public int getCommodityType() {
                return CommodityType;
            }

            public void setCommodityType(int CommodityType) {
                this.CommodityType = CommodityType;
            }

            public Object getShortName() {
                return ShortName;
            }

            public void setShortName(Object ShortName) {
                this.ShortName = ShortName;
            }

            public int getSkuStock() {
                return SkuStock;
            }

            public void setSkuStock(int SkuStock) {
                this.SkuStock = SkuStock;
            }

            public int getSkuUnitId() {
                return SkuUnitId;
            }

            public void setSkuUnitId(int SkuUnitId) {
                this.SkuUnitId = SkuUnitId;
            }

            public Object getSkuUnitName() {
                return SkuUnitName;
            }

            public void setSkuUnitName(Object SkuUnitName) {
                this.SkuUnitName = SkuUnitName;
            }

            public int getSkuUnitPrice() {
                return SkuUnitPrice;
            }

            public void setSkuUnitPrice(int SkuUnitPrice) {
                this.SkuUnitPrice = SkuUnitPrice;
            }

            public int getPromotionaPrice() {
                return PromotionaPrice;
            }

            public void setPromotionaPrice(int PromotionaPrice) {
                this.PromotionaPrice = PromotionaPrice;
            }

            public int getGroupPrice() {
                return GroupPrice;
            }

            public void setGroupPrice(int GroupPrice) {
                this.GroupPrice = GroupPrice;
            }

            public int getActivityRuleCouponCount() {
                return ActivityRuleCouponCount;
            }

            public void setActivityRuleCouponCount(int ActivityRuleCouponCount) {
                this.ActivityRuleCouponCount = ActivityRuleCouponCount;
            }

            public int getReturnPeriod() {
                return ReturnPeriod;
            }

            public void setReturnPeriod(int ReturnPeriod) {
                this.ReturnPeriod = ReturnPeriod;
            }

            public int getReturnTime() {
                return ReturnTime;
            }

            public void setReturnTime(int ReturnTime) {
                this.ReturnTime = ReturnTime;
            }

            public int getActivityRuleCouponType() {
                return ActivityRuleCouponType;
            }

            public void setActivityRuleCouponType(int ActivityRuleCouponType) {
                this.ActivityRuleCouponType = ActivityRuleCouponType;
            }

            public Object getCouponName() {
                return CouponName;
            }

            public void setCouponName(Object CouponName) {
                this.CouponName = CouponName;
            }

            public int getCouponConditionMoney() {
                return CouponConditionMoney;
            }

            public void setCouponConditionMoney(int CouponConditionMoney) {
                this.CouponConditionMoney = CouponConditionMoney;
            }

            public int getCouponMoney() {
                return CouponMoney;
            }

            public void setCouponMoney(int CouponMoney) {
                this.CouponMoney = CouponMoney;
            }

            public int getConditionMoney() {
                return ConditionMoney;
            }

            public void setConditionMoney(int ConditionMoney) {
                this.ConditionMoney = ConditionMoney;
            }

            public String getActivityRuleDesc() {
                return ActivityRuleDesc;
            }

            public void setActivityRuleDesc(String ActivityRuleDesc) {
                this.ActivityRuleDesc = ActivityRuleDesc;
            }

            public String getActivityRuleShortDesc() {
                return ActivityRuleShortDesc;
            }

            public void setActivityRuleShortDesc(String ActivityRuleShortDesc) {
                this.ActivityRuleShortDesc = ActivityRuleShortDesc;
            }

            public String getRuleCouponDesc() {
                return RuleCouponDesc;
            }

            public void setRuleCouponDesc(String RuleCouponDesc) {
                this.RuleCouponDesc = RuleCouponDesc;
            }

            public String getRuleCouponShortDesc() {
                return RuleCouponShortDesc;
            }

            public void setRuleCouponShortDesc(String RuleCouponShortDesc) {
                this.RuleCouponShortDesc = RuleCouponShortDesc;
            }
        }
    }
}
