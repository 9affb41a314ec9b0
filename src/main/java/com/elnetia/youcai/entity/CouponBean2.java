/*
 * Holds the same coupon fields as CouponBean, with the same types and the same accessor names, but
 * each field name starts upper-case. Code written against the accessor names therefore reads the
 * same for both classes, although they share no common type. A mapper that reads fields directly
 * sees keys such as CouponId here and couponId there. Each setter assigns a field whose name
 * differs from its parameter only by case, so no this. qualifier is needed. Unset ints read 0 and
 * unset Strings read null.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;

/**
 * Serializable with only int and String fields, like CouponBean; adding a field of a
 * non-serializable type would make Java serialization of an instance fail.
 */
public class CouponBean2 implements Serializable {
    private int Isdefault;
    private int CouponId;
    private int CouponCustomerId;//优惠券分配表ID
    /**
     * CustmerId and CustomerId are separate fields, so a swapped accessor silently reads the other
     * one.
     */
    private int CustmerId;//客户编号
    private String CustmerName;//客户姓名
    private int CouponGetType;//优惠券获取方式
    private int GetTime;//获取数量
    private int CustomerId;//优惠券所属用户编号
    private String Coupon;//优惠券ID
    private String GetFromOrderMainId;//获取途径订单编号
    private String GetFromCouponRuleId;//获取途径等级赠送编号
    private String SysMemberId;//经销商信息ID
    private int OrderMainId;//使用订单编号
    private String CreateTime;//使用时间
    private String CouponType;//优惠券类别编号
    private int CouponConditionMoney;//最低消费金额
    /**
     * A String kept beside the int CouponConditionMoney; neither setter updates the other, so a
     * bean can hold, say, 100 in the int and null in the String.
     */
    private String CouponConditionMoneyStr;
    /**
     * A String, while OrderMainId is an int; each has its own setter and nothing keeps them in
     * step.
     */
    private String OrderSen;//使用订单编号
    private int UseState;//使用状态
    private int CouponMoney;//赠送面值
    private String CouponName;//优惠券名称
    private int AreaPlaceId;
    private String BeginDate;//开始日期
    private String BeginDateStr;//开始日期
    private String EndDate;//结束日期
    private String EndDateStr;//结束日期
    private int CommodityId;
    private String Remark;
    private String CouponImage;
    private String LimitStr;
    private String NodeLimitName;
    private String NodeLimitId;

    public int getIsdefault() {
        return Isdefault;
    }

    /**
     * The parameter and the field differ only in the first letter, so the bare name Isdefault
     * refers to the field and isdefault to the parameter; renaming the parameter to match the
     * field would turn this into a self-assignment that leaves the field unchanged.
     */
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

    public String getCustmerName() {
        return CustmerName;
    }

    public void setCustmerName(String custmerName) {
        CustmerName = custmerName;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public int getCouponGetType() {
        return CouponGetType;
    }

    public void setCouponGetType(int couponGetType) {
        CouponGetType = couponGetType;
    }

    public int getGetTime() {
        return GetTime;
    }

    /**
     * The same case rule applies: GetTime is the field and getTime the parameter.
     */
    public void setGetTime(int getTime) {
        GetTime = getTime;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getCoupon() {
        return Coupon;
    }

    public void setCoupon(String coupon) {
        Coupon = coupon;
    }

    public String getGetFromCouponRuleId() {
        return GetFromCouponRuleId;
    }

    public void setGetFromCouponRuleId(String getFromCouponRuleId) {
        GetFromCouponRuleId = getFromCouponRuleId;
    }

    public String getGetFromOrderMainId() {
        return GetFromOrderMainId;
    }

    public void setGetFromOrderMainId(String getFromOrderMainId) {
        GetFromOrderMainId = getFromOrderMainId;
    }

    public String getSysMemberId() {
        return SysMemberId;
    }

    public void setSysMemberId(String sysMemberId) {
        SysMemberId = sysMemberId;
    }

    public int getOrderMainId() {
        return OrderMainId;
    }

    public void setOrderMainId(int orderMainId) {
        OrderMainId = orderMainId;
    }

    /**
     * Returns the String as stored; no date handling happens here.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCouponType() {
        return CouponType;
    }

    public void setCouponType(String couponType) {
        CouponType = couponType;
    }

    public int getCouponConditionMoney() {
        return CouponConditionMoney;
    }

    public void setCouponConditionMoney(int couponConditionMoney) {
        CouponConditionMoney = couponConditionMoney;
    }

    public String getCouponConditionMoneyStr() {
        return CouponConditionMoneyStr;
    }

    public void setCouponConditionMoneyStr(String couponConditionMoneyStr) {
        CouponConditionMoneyStr = couponConditionMoneyStr;
    }

    public String getOrderSen() {
        return OrderSen;
    }

    public void setOrderSen(String orderSen) {
        OrderSen = orderSen;
    }

    /**
     * A raw int with no mapping to a label in this class; 0 is also what an unset bean returns.
     */
    public int getUseState() {
        return UseState;
    }

    public void setUseState(int useState) {
        UseState = useState;
    }

    public int getCouponMoney() {
        return CouponMoney;
    }

    public void setCouponMoney(int couponMoney) {
        CouponMoney = couponMoney;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public int getAreaPlaceId() {
        return AreaPlaceId;
    }

    public void setAreaPlaceId(int areaPlaceId) {
        AreaPlaceId = areaPlaceId;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    /**
     * Stores only BeginDate; BeginDateStr keeps its old value until setBeginDateStr is called.
     */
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

    public int getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(int commodityId) {
        CommodityId = commodityId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCouponImage() {
        return CouponImage;
    }

    public void setCouponImage(String couponImage) {
        CouponImage = couponImage;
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

    /**
     * NodeLimitName and NodeLimitId are two separate Strings; nothing here ties a name to an id.
     */
    public String getNodeLimitId() {
        return NodeLimitId;
    }

    public void setNodeLimitId(String nodeLimitId) {
        NodeLimitId = nodeLimitId;
    }
}
