/*
 * Holds an upload result with its own success flag, message, Code, DataCount and a list of strings
 * in Data. Unlike the response classes above, it does not extend BaseEntity.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class UpImageResult {
    private boolean IsSuccess;
    /**
     * Typed as Object, like Code, so any assigned value is kept as is. Callers must check its
     * runtime type before using it as a number or string.
     */
    private Object DataCount;
    private String Message;
    private Object Code;
    /**
     * Null until setData is called. The getter returns this same list rather than a copy.
     */
    private List<String> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getDataCount() {
        return DataCount;
    }

    public void setDataCount(Object DataCount) {
        this.DataCount = DataCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getCode() {
        return Code;
    }

    public void setCode(Object Code) {
        this.Code = Code;
    }

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
