/*
 * Holds a compact user profile: id, an int sex code, points, bound phone, a senior flag, nickname,
 * avatar URL and end date. Every accessor is direct except getNickname, which returns the text 未设置
 * ("not set") when the stored nickname is null or empty. The class is Serializable with no
 * declared serialVersionUID, so changing its fields alters the derived identifier.
 */
package com.elnetia.youcai.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private int CustomerId;
    /**
     * An int here, unlike the String Sex in UserCenterResponse's customer record.
     */
    private int Sex;
    private int Point;
    private String BindPhone;
    private int IsSenior;
    private String nickname;
    private String headimgurl;
    private String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public String getBindPhone() {
        return BindPhone;
    }

    public void setBindPhone(String bindPhone) {
        BindPhone = bindPhone;
    }

    public int getIsSenior() {
        return IsSenior;
    }

    public void setIsSenior(int isSenior) {
        IsSenior = isSenior;
    }

    /**
     * Only the getter substitutes the placeholder, while the field keeps its null or "". Reading a
     * nickname and writing it back through setNickname turns the placeholder into a stored
     * nickname.
     */
    public String getNickname() {
        if (StringUtils.isEmpty(nickname)){
            return "未设置";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
