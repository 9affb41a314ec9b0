/*
 * Describes one promotion activity as plain fields with pass-through getters and setters: its ids,
 * its name, three banner strings and the ActiveBean goods it lists in CommodityData. HomeBean
 * keeps lists of these under both PromotionData and PromotionDataList.
 */
package com.elnetia.youcai.entity.home;

import java.io.Serializable;
import java.util.List;

public class PromotionDataBean implements Serializable {

    /**
     * ActivityId is a String while ActivityIdStr is an int; the two are stored apart, and neither
     * setter derives one from the other.
     */
    private String ActivityId;
    private int ActivityIdStr;
    private String ActivityName;
    private String ActivityBanner;
    private String ActivityBannerFirst;
    private String ActivityBannerSecond;
    /**
     * CommodityData stays null until set, and setCommodityData keeps the caller's list itself, so
     * later edits to that list are visible here.
     */
    private List<ActiveBean> CommodityData;

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public int getActivityIdStr() {
        return ActivityIdStr;
    }

    public void setActivityIdStr(int ActivityIdStr) {
        this.ActivityIdStr = ActivityIdStr;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public String getActivityBanner() {
        return ActivityBanner;
    }

    public void setActivityBanner(String ActivityBanner) {
        this.ActivityBanner = ActivityBanner;
    }

    public String getActivityBannerFirst() {
        return ActivityBannerFirst;
    }

    public void setActivityBannerFirst(String ActivityBannerFirst) {
        this.ActivityBannerFirst = ActivityBannerFirst;
    }

    public String getActivityBannerSecond() {
        return ActivityBannerSecond;
    }

    public void setActivityBannerSecond(String ActivityBannerSecond) {
        this.ActivityBannerSecond = ActivityBannerSecond;
    }

    public List<ActiveBean> getCommodityData() {
        return CommodityData;
    }

    public void setCommodityData(List<ActiveBean> CommodityData) {
        this.CommodityData = CommodityData;
    }
}
