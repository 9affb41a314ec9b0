/*
 * Holds a flat set of values as plain mutable fields: integer ids and flags, plus text for dates,
 * links, image locations, content and version. Each value is read and written through its own
 * getter and setter with no checks, and no field is derived from another. Callers can therefore
 * fill and read it in any order; unset int fields read as 0 and unset strings as null.
 */
package com.elnetia.youcai.entity.home.share;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime computes one from
 * the class shape; adding, removing or retyping a field stops earlier serialized instances from
 * being read back.
 */
public class ShareBean implements Serializable {
    private int ActiveRotationId;
    private String ActiveRotationImg;
    private String ActiveRotationLink;
    private int LinkType;
    /**
     * IsEnable and State are ints that default to 0 when never set, whereas IsDeleted below is a
     * String that defaults to null, so the flags are held in different types.
     */
    private int IsEnable;
    private int State;
    private String ModifyDate;
    private String CreateTime;
    private String ActiveRotationContent;
    private String Version;
    private String CreateUserId;
    private String UpdateTime;
    private int UpdateUserId;
    private String IsDeleted;
    private String LinkHomeUrl;

    public int getActiveRotationId() {
        return ActiveRotationId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * bare assignment reaches the field; giving the parameter the field's exact name would make
     * the line assign the parameter to itself and leave the field unchanged.
     */
    public void setActiveRotationId(int activeRotationId) {
        ActiveRotationId = activeRotationId;
    }

    public String getActiveRotationImg() {
        return ActiveRotationImg;
    }

    public void setActiveRotationImg(String activeRotationImg) {
        ActiveRotationImg = activeRotationImg;
    }

    public String getActiveRotationLink() {
        return ActiveRotationLink;
    }

    public void setActiveRotationLink(String activeRotationLink) {
        ActiveRotationLink = activeRotationLink;
    }

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int linkType) {
        LinkType = linkType;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int isEnable) {
        IsEnable = isEnable;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getActiveRotationContent() {
        return ActiveRotationContent;
    }

    public void setActiveRotationContent(String activeRotationContent) {
        ActiveRotationContent = activeRotationContent;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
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

    public String getLinkHomeUrl() {
        return LinkHomeUrl;
    }

    public void setLinkHomeUrl(String linkHomeUrl) {
        LinkHomeUrl = linkHomeUrl;
    }
}
