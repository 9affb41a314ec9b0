/*
 * Models one comment and, through ChildCommentResponse, its replies as nested CommentBean objects,
 * so a thread forms a tree of the same type. It implements Serializable so the whole tree can be
 * written as one object graph, which works only if the List instances put into it are serializable
 * too. Accessors store and return fields directly, except getNickName, which supplies a fixed
 * fallback name.
 */
package com.elnetia.youcai.entity;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {


	/**
	 * 评论
	 */
	private String CommentId;
	/**
	 * 父级id
	 */
	private String ParentCommentId;
	/**
	 * SkuId
	 */
	private String SkuId;

	/**
	 * 评论人id
	 */
	private String CustomerId;

	/**
	 * 头像
	 */
	private String headimgurl;
	/**
	 * 评论人
	 */
	private String nickName;


	/**
	 * 时间
	 */
	private String CreateTime;
	/**
	 * 产品id
	 */
	private String ProductId;


	/**
	 * 评论内容
	 */
	private String CommentText;
	/**
	 * Images are held as one String. CommentImagesList below is a separate field that no code here
	 * fills from it, so the two can disagree.
	 */
	private String CommentImages;

	/**
	 * The count fields are primitives and read 0 when unset. ReplyCount is not derived from the
	 * size of ChildCommentResponse.
	 */
	private int ReplyCount;
	/**
	 * 点赞个数
	 */
	private int PraiseCount;
	/**
	 * （浏览）次数
	 */
	private int ViewCount;
	private String BehaviorId;

	/**
	 * Read through isIsPraise and written through setIsPraise; defaults to false.
	 */
	private boolean IsPraise;
	private String ShortName;
	private String SkuUnitName;
	/**
	 * Replies of the same type, each of which may hold its own ChildCommentResponse. Walking a
	 * full thread therefore needs recursion or a stack, and any level's list may be null.
	 */
	private List<CommentBean> ChildCommentResponse;
	private int TotalCount;


	private List<String> CommentImagesList;

	public String getCommentId() {
		return CommentId;
	}

	public void setCommentId(String commentId) {
		CommentId = commentId;
	}

	public String getParentCommentId() {
		return ParentCommentId;
	}

	public void setParentCommentId(String parentCommentId) {
		ParentCommentId = parentCommentId;
	}

	public String getSkuId() {
		return SkuId;
	}

	public void setSkuId(String skuId) {
		SkuId = skuId;
	}

	public String getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getNickName() {
		// StringUtils.isEmpty is true for null or length 0, so both cases yield the fixed fallback
		// name. A name made only of spaces is returned as is.
		if (StringUtils.isEmpty(nickName)) {
			return "鲜园回复";
		}
		return nickName;
	}

	/**
	 * Stores the raw value, null included; the fallback applies only when the name is read.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getCommentText() {
		return CommentText;
	}

	public void setCommentText(String commentText) {
		CommentText = commentText;
	}

	public String getCommentImages() {
		return CommentImages;
	}

	public void setCommentImages(String commentImages) {
		CommentImages = commentImages;
	}

	public int getReplyCount() {
		return ReplyCount;
	}

	public void setReplyCount(int replyCount) {
		ReplyCount = replyCount;
	}

	public int getPraiseCount() {
		return PraiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		PraiseCount = praiseCount;
	}

	public int getViewCount() {
		return ViewCount;
	}

	public void setViewCount(int viewCount) {
		ViewCount = viewCount;
	}

	public String getBehaviorId() {
		return BehaviorId;
	}

	public void setBehaviorId(String behaviorId) {
		BehaviorId = behaviorId;
	}

	public boolean isIsPraise() {
		return IsPraise;
	}

	public void setIsPraise(boolean isPraise) {
		IsPraise = isPraise;
	}

	public String getShortName() {
		return ShortName;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public String getSkuUnitName() {
		return SkuUnitName;
	}

	public void setSkuUnitName(String skuUnitName) {
		SkuUnitName = skuUnitName;
	}

	public List<CommentBean> getChildCommentResponse() {
		return ChildCommentResponse;
	}

	public void setChildCommentResponse(List<CommentBean> childCommentResponse) {
		ChildCommentResponse = childCommentResponse;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public List<String> getCommentImagesList() {
		return CommentImagesList;
	}

	public void setCommentImagesList(List<String> commentImagesList) {
		CommentImagesList = commentImagesList;
	}
}
