/*
 * Describes one sellable unit of a commodity: its prices, stock, sell-out setting, weight,
 * conversion flag, type, metering unit, sale state and a checked flag. Apart from getSkuUnitName,
 * which turns a null or empty name into an empty string, every accessor reads or writes its field
 * directly. The class implements Serializable without declaring serialVersionUID. Changing the set
 * or types of fields alters the JVM-derived identifier and breaks reading older serialized copies.
 */
package com.elnetia.youcai.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class SkuUnitBean implements Serializable {
    //规格ID
    private int SkuUnitId;
    //商品ID
    private int CommodityId;
    //规格名称
    private String SkuUnitName;
    //规格_原价
    private double SkuUnitPrice;
    //规格_价惠价
    private double PromotionaPrice;
    //规格_vip价格
    private int VipPrice;
    //规格_图片
    private String Images;
    /**
     * A second text form kept alongside Images. The two are set independently, and nothing here
     * derives one from the other.
     */
    private String ImagesStr;
    //库存
    private int SkuStock;
    //卖完后处理
    private String SkuStockSellOut;
    //商品单位和折算单位相互转换
    private int IsFlexible;
    //重量
    private double Weight;
    // 商品类型
    private int CommodityType;
    // 计量单位
    private double MeteringUnit;
    // 是否参与营销活动
    private boolean MarketingActivities;
    //上下架状态
    private int SaleState;
    /**
     * Named in lower camel case, unlike the other fields. It starts false and changes only through
     * setChecked.
     */
    private boolean checked;

    public int getSkuUnitId() {
        return SkuUnitId;
    }

    public void setSkuUnitId(int skuUnitId) {
        SkuUnitId = skuUnitId;
    }

    public int getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(int commodityId) {
        CommodityId = commodityId;
    }

    /**
     * Returns "" for a null or zero-length name, so callers can concatenate or call methods on the
     * result without a null check. Names made only of whitespace pass through unchanged.
     */
    public String getSkuUnitName() {
        if(StringUtils.isEmpty(SkuUnitName)){
            return "";
        }
        return SkuUnitName;
    }

    public void setSkuUnitName(String skuUnitName) {
        SkuUnitName = skuUnitName;
    }

    public double getSkuUnitPrice() {
        return SkuUnitPrice;
    }

    public void setSkuUnitPrice(double skuUnitPrice) {
        SkuUnitPrice = skuUnitPrice;
    }

    public double getPromotionaPrice() {
        return PromotionaPrice;
    }

    public void setPromotionaPrice(double promotionaPrice) {
        PromotionaPrice = promotionaPrice;
    }

    /**
     * VipPrice is an int while SkuUnitPrice and PromotionaPrice are doubles. A caller holding 12.5
     * has to cast it before setVipPrice, and the cast stores 12.
     */
    public int getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(int vipPrice) {
        VipPrice = vipPrice;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getImagesStr() {
        return ImagesStr;
    }

    public void setImagesStr(String imagesStr) {
        ImagesStr = imagesStr;
    }

    public int getSkuStock() {
        return SkuStock;
    }

    public void setSkuStock(int skuStock) {
        SkuStock = skuStock;
    }

    public String getSkuStockSellOut() {
        return SkuStockSellOut;
    }

    public void setSkuStockSellOut(String skuStockSellOut) {
        SkuStockSellOut = skuStockSellOut;
    }

    public int getIsFlexible() {
        return IsFlexible;
    }

    public void setIsFlexible(int isFlexible) {
        IsFlexible = isFlexible;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public int getCommodityType() {
        return CommodityType;
    }

    public void setCommodityType(int commodityType) {
        CommodityType = commodityType;
    }

    public double getMeteringUnit() {
        return MeteringUnit;
    }

    public void setMeteringUnit(double meteringUnit) {
        MeteringUnit = meteringUnit;
    }

    public boolean isMarketingActivities() {
        return MarketingActivities;
    }

    public void setMarketingActivities(boolean marketingActivities) {
        MarketingActivities = marketingActivities;
    }

    public int getSaleState() {
        return SaleState;
    }

    public void setSaleState(int saleState) {
        SaleState = saleState;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
