/*
 * Models a banner response as a BaseEntity subclass carrying a list of DataBean records. Each
 * record is a flat set of fields read and written through plain getters and setters, with no
 * checks or defaults. Nothing here converts or validates values: times and dates stay as the raw
 * strings received, so parsing and null handling fall to the caller.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class BannerInfo extends BaseEntity {

    /**
     * Null until setData runs, so callers iterating it must handle both null and an empty list.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One banner entry. The numeric fields are primitives, so a record built without them reads 0
     * rather than null, while every String field can be null.
     */
    public static class DataBean {

        private int NewsId;
        private String NewsTitle;
        private String NewsImgs;
        private String NewsContents;
        private int NewsType;
        private String CreateTime;
        private String SmsRemark;
        private String ModifyDate;
        private int State;
        private int SysMemberId;
        /**
         * BeginTime and EndTIme are kept as unparsed strings; any comparison by time has to parse
         * them first.
         */
        private String BeginTime;
        private String EndTIme;
        private int DataType;
        private String Url;
        private String Version;
        private String CreateUserId;
        private String UpdateTime;
        private int UpdateUserId;
        /**
         * IsDeleted is a String rather than a boolean, so a check has to compare its text instead
         * of testing a flag.
         */
        private String IsDeleted;

        public int getNewsId() {
            return NewsId;
        }

        public void setNewsId(int NewsId) {
            this.NewsId = NewsId;
        }

        public String getNewsTitle() {
            return NewsTitle;
        }

        public void setNewsTitle(String NewsTitle) {
            this.NewsTitle = NewsTitle;
        }

        public String getNewsImgs() {
            return NewsImgs;
        }

        public void setNewsImgs(String NewsImgs) {
            this.NewsImgs = NewsImgs;
        }

        public String getNewsContents() {
            return NewsContents;
        }

        public void setNewsContents(String NewsContents) {
            this.NewsContents = NewsContents;
        }

        public int getNewsType() {
            return NewsType;
        }

        public void setNewsType(int NewsType) {
            this.NewsType = NewsType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getSmsRemark() {
            return SmsRemark;
        }

        public void setSmsRemark(String SmsRemark) {
            this.SmsRemark = SmsRemark;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getSysMemberId() {
            return SysMemberId;
        }

        public void setSysMemberId(int SysMemberId) {
            this.SysMemberId = SysMemberId;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        /**
         * The getter and setter keep the spelling EndTIme, so code that maps by property name sees
         * exactly that form.
         */
        public String getEndTIme() {
            return EndTIme;
        }

        public void setEndTIme(String EndTIme) {
            this.EndTIme = EndTIme;
        }

        public int getDataType() {
            return DataType;
        }

        public void setDataType(int DataType) {
            this.DataType = DataType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getUpdateUserId() {
            return UpdateUserId;
        }

        public void setUpdateUserId(int UpdateUserId) {
            this.UpdateUserId = UpdateUserId;
        }

        public String getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(String IsDeleted) {
            this.IsDeleted = IsDeleted;
        }
    }
}
