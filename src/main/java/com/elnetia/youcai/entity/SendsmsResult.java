/*
 * Holds a result header (success flag, data, count, message, code) without extending BaseEntity.
 * Data and Code are typed Object, so callers must check the runtime type before casting, and
 * IsSuccess is false and DataCount is 0 until set.
 */
package com.elnetia.youcai.entity;

public class SendsmsResult {

    private  boolean IsSuccess;
    private Object Data;
    private int DataCount;
    private String Message;
    private Object Code;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int DataCount) {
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
}
