/*
 * Home-page message entry with an order id, an image URL, a short name, content text and a
 * commodity count. Only the count has a setter, so it is the one value callers can change after
 * parsing.
 */
package com.elnetia.youcai.entity.home.msg;

public class HomeMsgBean {

    private int OrderMainId;
    private String headimgurl;
    private String ShortName;
    private String Content;
    private int CommodityCount;

    public int getOrderMainId() {
        return OrderMainId;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getContent() {
        return Content;
    }

    public int getCommodityCount() {
        return CommodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        CommodityCount = commodityCount;
    }
}
