/*
 * Groups in-time commodities two ways: a flat CommodityData list and a CommodityStartDateList
 * whose entries each carry begin and end date strings, a selection flag and their own commodity
 * list. The two lists are separate fields, so nothing here keeps their contents in step.
 */
package com.elnetia.youcai.entity.home.intime;

import java.io.Serializable;
import java.util.List;

public class HomeIntimeBean implements Serializable{

    private List<CommodityStartDateListBean> CommodityStartDateList;
    private List<HomeIntimeBaseBean> CommodityData;


    public List<CommodityStartDateListBean> getCommodityStartDateList() {
        return CommodityStartDateList;
    }

    public void setCommodityStartDateList(List<CommodityStartDateListBean> CommodityStartDateList) {
        this.CommodityStartDateList = CommodityStartDateList;
    }


    public List<HomeIntimeBaseBean> getCommodityData() {
        return CommodityData;
    }

    public void setCommodityData(List<HomeIntimeBaseBean> CommodityData) {
        this.CommodityData = CommodityData;
    }

    public static class CommodityStartDateListBean implements Serializable{
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Defaults to false and is never derived from the dates; the isSelect/setSelect pair forms
         * a boolean property named select, and as a non-transient field it is serialized with the
         * entry.
         */
        private boolean isSelect;
        private String EndDate;
        private String BeginDate;
        private List<HomeIntimeBaseBean> CommodityData;

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public List<HomeIntimeBaseBean> getCommodityData() {
            return CommodityData;
        }

        public void setCommodityData(List<HomeIntimeBaseBean> CommodityData) {
            this.CommodityData = CommodityData;
        }
    }
}
