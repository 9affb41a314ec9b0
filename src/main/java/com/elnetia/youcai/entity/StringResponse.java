/*
 * Extends BaseEntity with a single String Data field, which reads null until set.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

public class StringResponse extends BaseEntity {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
