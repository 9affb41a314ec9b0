/*
 * Serializable record of one search keyword entry: its id, the keyword text, a customer id, a
 * count, an edit time and a state. It is a plain bean with no checks, so ints read 0 and strings
 * null until set.
 */
package com.elnetia.youcai.entity.search;

import java.io.Serializable;

public class SearchKeyBean implements Serializable {
    private int KeyWordsId;
    private String KeyWords;
    private int CustomerId;
    /**
     * Stored and returned as given; no range is enforced.
     */
    private int Number;
    /**
     * Kept as text; nothing here parses or checks the time.
     */
    private String EditTime;
    private int State;

    public int getKeyWordsId() {
        return KeyWordsId;
    }

    public void setKeyWordsId(int keyWordsId) {
        KeyWordsId = keyWordsId;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
