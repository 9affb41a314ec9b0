package com.wman.sheep.common.base;

import java.io.Serializable;

/**
 * Stand-in for the com.wman.sheep base library (not served by any registry):
 * the backend's response envelope that the app's entities extend.
 */
public class BaseEntity implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private int DataCount;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public int getDataCount() {
        return DataCount;
    }
}
