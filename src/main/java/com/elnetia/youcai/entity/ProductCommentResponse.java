/*
 * Adds a list of CommentBean items to what BaseEntity carries; the list is stored and returned as
 * given and stays null until set.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class ProductCommentResponse extends BaseEntity {

    private List<com.elnetia.youcai.entity.CommentBean> Data;

    public List<com.elnetia.youcai.entity.CommentBean> getData() {
        return Data;
    }

    public void setData(List<com.elnetia.youcai.entity.CommentBean> Data) {
        this.Data = Data;
    }

}
