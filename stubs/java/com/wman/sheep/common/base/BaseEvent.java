package com.wman.sheep.common.base;

/**
 * Stand-in for the com.wman.sheep base library (not served by any registry):
 * the event the app's screens post on EventBus, a code and optional data.
 */
public class BaseEvent<T> {
    private int eventType;
    private T data;

    public BaseEvent(int eventType) {
        this.eventType = eventType;
    }

    public BaseEvent(int eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
