/*
 * A flat Serializable record of one coupon assigned to a customer, holding ids, amounts, state and
 * date fields with one getter and one setter each. Several values are kept twice in different
 * forms, such as couponConditionMoney with couponConditionMoneyStr and beginDate with
 * beginDateStr. Each pair is stored independently: setting one never updates the other, so whoever
 * fills the bean must keep them consistent. Int fields read 0 and String fields read null when
 * never set, so 0 also stands for "unset" in ids, amounts and states.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so every field's type must stay serializable; all current fields are
 * int or String.
 */
public class CouponBean implements Serializable {
    /**
     * Stored as an int with no range check, so any integer is accepted; the class gives its values
     * no meaning.
     */
    private int isdefault;
    /**
     * Separate from couponCustomerId and from the String field coupon; the class keeps all three
     * without relating them.
     */
    private int couponId;
    private int couponCustomerId;//优惠券分配表ID
    /**
     * custmerId and customerId are distinct fields with distinct accessors (getCustmerId vs
     * getCustomerId), so a one-letter slip reads or writes the other field.
     */
    private int custmerId;//客户编号
    private String custmerName;//客户姓名
    private int couponGetType;//优惠券获取方式
    private int getTime;//获取数量
    private int customerId;//优惠券所属用户编号
    private String coupon;//优惠券ID
    private String getFromOrderMainId;//获取途径订单编号
    private String getFromCouponRuleId;//获取途径等级赠送编号
    private String sysMemberId;//经销商信息ID
    private int orderMainId;//使用订单编号
    private String createTime;//使用时间
    private String couponType;//优惠券类别编号
    /**
     * A whole-number int, so a fractional threshold cannot be held here; couponConditionMoneyStr
     * is a separate String that nothing derives from this value.
     */
    private int couponConditionMoney;//最低消费金额
    private String couponConditionMoneyStr;
    /**
     * orderSen is a String and orderMainId an int, each with its own setter, so one may be filled
     * while the other stays null or 0.
     */
    private String orderSen;//使用订单编号
    private int useState;//使用状态
    private int couponMoney;//赠送面值
    private String couponName;//优惠券名称
    private int areaPlaceId;
    /**
     * beginDate and beginDateStr are both Strings set independently; no parsing or formatting
     * happens here, so changing one leaves the other as it was.
     */
    private String beginDate;//开始日期
    private String beginDateStr;//开始日期
    private String endDate;//结束日期
    private String endDateStr;//结束日期
    private int commodityId;
    private String remark;
    private String couponImage;
    private String limitStr;
    private String nodeLimitName;
    private String nodeLimitId;

    /**
     * Returns the raw int; the class attaches no meaning to particular values.
     */
    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getCouponCustomerId() {
        return couponCustomerId;
    }

    public void setCouponCustomerId(int couponCustomerId) {
        this.couponCustomerId = couponCustomerId;
    }

    public int getCustmerId() {
        return custmerId;
    }

    public void setCustmerId(int custmerId) {
        this.custmerId = custmerId;
    }

    public String getCustmerName() {
        return custmerName;
    }

    public void setCustmerName(String custmerName) {
        this.custmerName = custmerName;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponGetType() {
        return couponGetType;
    }

    public void setCouponGetType(int couponGetType) {
        this.couponGetType = couponGetType;
    }

    /**
     * Bean naming puts get in front of the field name getTime, giving getGetTime and setGetTime;
     * tools that derive property names from accessors see the property as getTime.
     */
    public int getGetTime() {
        return getTime;
    }

    public void setGetTime(int getTime) {
        this.getTime = getTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getGetFromCouponRuleId() {
        return getFromCouponRuleId;
    }

    public void setGetFromCouponRuleId(String getFromCouponRuleId) {
        this.getFromCouponRuleId = getFromCouponRuleId;
    }

    public String getGetFromOrderMainId() {
        return getFromOrderMainId;
    }

    public void setGetFromOrderMainId(String getFromOrderMainId) {
        this.getFromOrderMainId = getFromOrderMainId;
    }

    public String getSysMemberId() {
        return sysMemberId;
    }

    public void setSysMemberId(String sysMemberId) {
        this.sysMemberId = sysMemberId;
    }

    public int getOrderMainId() {
        return orderMainId;
    }

    public void setOrderMainId(int orderMainId) {
        this.orderMainId = orderMainId;
    }

    /**
     * Returned exactly as stored; no date parsing happens, so the format is whatever the setter
     * received.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getCouponConditionMoney() {
        return couponConditionMoney;
    }

    public void setCouponConditionMoney(int couponConditionMoney) {
        this.couponConditionMoney = couponConditionMoney;
    }

    public String getCouponConditionMoneyStr() {
        return couponConditionMoneyStr;
    }

    public void setCouponConditionMoneyStr(String couponConditionMoneyStr) {
        this.couponConditionMoneyStr = couponConditionMoneyStr;
    }

    public String getOrderSen() {
        return orderSen;
    }

    public void setOrderSen(String orderSen) {
        this.orderSen = orderSen;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public int getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getAreaPlaceId() {
        return areaPlaceId;
    }

    public void setAreaPlaceId(int areaPlaceId) {
        this.areaPlaceId = areaPlaceId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDateStr() {
        return beginDateStr;
    }

    public void setBeginDateStr(String beginDateStr) {
        this.beginDateStr = beginDateStr;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getLimitStr() {
        return limitStr;
    }

    public void setLimitStr(String limitStr) {
        this.limitStr = limitStr;
    }

    public String getNodeLimitName() {
        return nodeLimitName;
    }

    public void setNodeLimitName(String nodeLimitName) {
        this.nodeLimitName = nodeLimitName;
    }

    public String getNodeLimitId() {
        return nodeLimitId;
    }

    public void setNodeLimitId(String nodeLimitId) {
        this.nodeLimitId = nodeLimitId;
    }
}
