/*
 * Holds one news or banner record as plain mutable fields, with matching getters and setters that
 * store and return values as given, without checks. HomeBean collects these in its NewsList.
 * Because the class is Serializable, they can travel with the rest of the home data through Java
 * serialization.
 */
package com.elnetia.youcai.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * renaming fields changes it.
 */
public class BannerBean implements Serializable {

	private String NewsId;
	private String NewsTitle;
	private String NewsImgs;
	/**
	 * NewsContents and NewsContentsList are independent fields: setting the string does not fill
	 * the list, and setting the list does not fill the string.
	 */
	private String NewsContents;
	private int NewsType;
	/**
	 * All time and date fields, from CreateTime through UpdateTime, are stored as strings and
	 * never parsed here.
	 */
	private String CreateTime;
	private String SmsRemark;
	private String ModifyDate;
	/**
	 * State, NewsType and DataType default to 0 when unset, and nothing here restricts them to a
	 * particular range.
	 */
	private int State;
	private int SysMemberId;
	private String BeginTime;
	private String EndTIme;
	private int DataType;
	private String Url;
	private String Version;
	private int CreateUserId;
	private String UpdateTime;
	private int UpdateUserId;
	/**
	 * IsDeleted is kept as a String, not a boolean, so any text value is accepted and null means
	 * it was never set.
	 */
	private String IsDeleted;

	private List<String> NewsContentsList;

	public List<String> getNewsContentsList() {
		return NewsContentsList;
	}

	/**
	 * The list reference is stored as passed, not copied, so later changes the caller makes to
	 * that list show through the getter.
	 */
	public void setNewsContentsList(List<String> newsContentsList) {
		NewsContentsList = newsContentsList;
	}

	public String getNewsId() {
		return NewsId;
	}

	public void setNewsId(String newsId) {
		NewsId = newsId;
	}

	public String getNewsTitle() {
		return NewsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}

	public String getNewsImgs() {
		return NewsImgs;
	}

	public void setNewsImgs(String newsImgs) {
		NewsImgs = newsImgs;
	}

	public String getNewsContents() {
		return NewsContents;
	}

	public void setNewsContents(String newsContents) {
		NewsContents = newsContents;
	}

	public int getNewsType() {
		return NewsType;
	}

	public void setNewsType(int newsType) {
		NewsType = newsType;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getSmsRemark() {
		return SmsRemark;
	}

	public void setSmsRemark(String smsRemark) {
		SmsRemark = smsRemark;
	}

	public String getModifyDate() {
		return ModifyDate;
	}

	public void setModifyDate(String modifyDate) {
		ModifyDate = modifyDate;
	}

	public int getState() {
		return State;
	}

	public void setState(int state) {
		State = state;
	}

	public int getSysMemberId() {
		return SysMemberId;
	}

	public void setSysMemberId(int sysMemberId) {
		SysMemberId = sysMemberId;
	}

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getEndTIme() {
		return EndTIme;
	}

	public void setEndTIme(String endTIme) {
		EndTIme = endTIme;
	}

	public int getDataType() {
		return DataType;
	}

	public void setDataType(int dataType) {
		DataType = dataType;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public int getCreateUserId() {
		return CreateUserId;
	}

	public void setCreateUserId(int createUserId) {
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

}
