/*
 * Holds one comment request: a parent comment id, the type, SKU, product, customer and order
 * detail ids, an action type, the comment text, a list of image strings and a list of comment id
 * strings. It implements Serializable, and each setter stores its argument unchanged.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

public class RequestProductCommentBean implements Serializable {

    /**
     * A String, while every other id in this bean is an int, so it can be null, which the int ids
     * cannot.
     */
    private String ParentCommentId;
    private int Type;
    private int SkuId;
    private int ProductId;
    private int CustomerId;
    private String CommentText;
    private int OrderDetailId;
    private int ActType;
    /**
     * Stored and returned by reference like CommentIdList, and null until its setter runs.
     */
    private List<String> CommentImagesList;

    public List<String> getCommentIdList() {
        return CommentIdList;
    }

    public void setCommentIdList(List<String> commentIdList) {
        CommentIdList = commentIdList;
    }

    /**
     * Holds ids as Strings, matching ParentCommentId rather than the int ids above.
     */
    private List<String> CommentIdList;

    public String getParentCommentId() {
        return ParentCommentId;
    }

    public void setParentCommentId(String ParentCommentId) {
        this.ParentCommentId = ParentCommentId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getSkuId() {
        return SkuId;
    }

    public void setSkuId(int SkuId) {
        this.SkuId = SkuId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String CommentText) {
        this.CommentText = CommentText;
    }

    public int getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(int OrderDetailId) {
        this.OrderDetailId = OrderDetailId;
    }

    public int getActType() {
        return ActType;
    }

    public void setActType(int ActType) {
        this.ActType = ActType;
    }

    public List<String> getCommentImagesList() {
        return CommentImagesList;
    }

    public void setCommentImagesList(List<String> CommentImagesList) {
        this.CommentImagesList = CommentImagesList;
    }
}
