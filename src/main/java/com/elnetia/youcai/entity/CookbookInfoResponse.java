/*
 * Holds one cookbook's detail as three parts under a single data holder: the cookbook's header
 * (id, name, cover), its list of material rows and its list of cooking-step rows. A caller reads
 * getData() and then one of DataBean's three getters. Each row carries its own CookbookId, and the
 * class never checks it against the header's id. Getters return the stored reference and setters
 * store the given one, so lists are shared rather than copied, and a field never set stays null,
 * or 0 for int fields.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * Extends BaseEntity and adds only the Data payload; whatever the base type contributes is
 * inherited unchanged.
 */
public class CookbookInfoResponse extends BaseEntity{

    /**
     * Null until setData runs, so callers must check it before reaching the nested parts. The
     * field name starts upper-case while the accessors are getData/setData, so a mapper that reads
     * fields sees the key Data and one that reads bean properties sees data.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Groups the header and the two row lists; any of the three may be null on its own, since each
     * has its own setter and none is required.
     */
    public static class DataBean {

        private CookbookInfoBean cookbookInfo;
        private List<CookMateriallistBean> cookMateriallist;
        private List<CookingFlowlistBean> cookingFlowlist;

        public CookbookInfoBean getCookbookInfo() {
            return cookbookInfo;
        }

        public void setCookbookInfo(CookbookInfoBean cookbookInfo) {
            this.cookbookInfo = cookbookInfo;
        }

        /**
         * Returns the same List object the setter received, so adding or removing rows through it
         * changes this bean's contents.
         */
        public List<CookMateriallistBean> getCookMateriallist() {
            return cookMateriallist;
        }

        public void setCookMateriallist(List<CookMateriallistBean> cookMateriallist) {
            this.cookMateriallist = cookMateriallist;
        }

        public List<CookingFlowlistBean> getCookingFlowlist() {
            return cookingFlowlist;
        }

        public void setCookingFlowlist(List<CookingFlowlistBean> cookingFlowlist) {
            this.cookingFlowlist = cookingFlowlist;
        }

        /**
         * CookbookId here is a plain int that reads 0 when never set, so 0 cannot be told apart
         * from an absent id.
         */
        public static class CookbookInfoBean {

            private int CookbookId;
            private String CookBookName;
            private String CookbookCover;

            public int getCookbookId() {
                return CookbookId;
            }

            public void setCookbookId(int CookbookId) {
                this.CookbookId = CookbookId;
            }

            public String getCookBookName() {
                return CookBookName;
            }

            public void setCookBookName(String CookBookName) {
                this.CookBookName = CookBookName;
            }

            public String getCookbookCover() {
                return CookbookCover;
            }

            public void setCookbookCover(String CookbookCover) {
                this.CookbookCover = CookbookCover;
            }
        }

        /**
         * One material row. SkuUnitPrice and Consumption are Strings, so any arithmetic on them
         * needs a parse step that this class does not do.
         */
        public static class CookMateriallistBean {

            private int MaterialId;
            private int CookbookId;
            private String ProductName;
            private int ProductId;
            private int SkuUnitId;
            private String Consumption;
            /**
             * Typed as Object rather than String, unlike CreateTime in CookingFlowlistBean, so its
             * runtime type depends on what was stored and callers must check or cast before use.
             */
            private Object CreateTime;
            private String CommodityImg;
            private String CommodityImgFirst;
            private String SkuUnitPrice;
            private String SkuUnitName;
            private String SkuImage;

            public int getMaterialId() {
                return MaterialId;
            }

            public void setMaterialId(int MaterialId) {
                this.MaterialId = MaterialId;
            }

            public int getCookbookId() {
                return CookbookId;
            }

            public void setCookbookId(int CookbookId) {
                this.CookbookId = CookbookId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public int getSkuUnitId() {
                return SkuUnitId;
            }

            public void setSkuUnitId(int SkuUnitId) {
                this.SkuUnitId = SkuUnitId;
            }

            public String getConsumption() {
                return Consumption;
            }

            public void setConsumption(String Consumption) {
                this.Consumption = Consumption;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCommodityImg() {
                return CommodityImg;
            }

            public void setCommodityImg(String CommodityImg) {
                this.CommodityImg = CommodityImg;
            }

            public String getCommodityImgFirst() {
                return CommodityImgFirst;
            }

            public void setCommodityImgFirst(String CommodityImgFirst) {
                this.CommodityImgFirst = CommodityImgFirst;
            }

            public String getSkuUnitPrice() {
                return SkuUnitPrice;
            }

            public void setSkuUnitPrice(String SkuUnitPrice) {
                this.SkuUnitPrice = SkuUnitPrice;
            }

            public String getSkuUnitName() {
                return SkuUnitName;
            }

            public void setSkuUnitName(String SkuUnitName) {
                this.SkuUnitName = SkuUnitName;
            }

            public String getSkuImage() {
                return SkuImage;
            }

            public void setSkuImage(String SkuImage) {
                this.SkuImage = SkuImage;
            }
        }

        /**
         * One cooking step. Nothing here orders steps by StepNumber; the list keeps whatever order
         * it was given, so a caller that needs step order must sort.
         */
        public static class CookingFlowlistBean {

            private int CookingFlowId;
            private int CookbookId;
            /**
             * Reads 0 when never set, which cannot be told apart from a real step numbered 0.
             */
            private int StepNumber;
            private String ShowMedia;
            private String StepNote;
            private String CreateTime;

            public int getCookingFlowId() {
                return CookingFlowId;
            }

            public void setCookingFlowId(int CookingFlowId) {
                this.CookingFlowId = CookingFlowId;
            }

            public int getCookbookId() {
                return CookbookId;
            }

            public void setCookbookId(int CookbookId) {
                this.CookbookId = CookbookId;
            }

            public int getStepNumber() {
                return StepNumber;
            }

            public void setStepNumber(int StepNumber) {
                this.StepNumber = StepNumber;
            }

            public String getShowMedia() {
                return ShowMedia;
            }

            public void setShowMedia(String ShowMedia) {
                this.ShowMedia = ShowMedia;
            }

            public String getStepNote() {
                return StepNote;
            }

            public void setStepNote(String StepNote) {
                this.StepNote = StepNote;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
