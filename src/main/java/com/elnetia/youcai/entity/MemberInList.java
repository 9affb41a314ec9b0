/*
 * Holds a list-style result: status fields (Message, IsSuccess, DataCount, Code) plus a list of
 * DataBean offers, each with a name, details, money amounts, a time limit and a discount name. The
 * class stores values as given and derives none of them; DataCount is not checked against the
 * list.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class MemberInList {

    private String Message;
    private boolean IsSuccess;
    private int DataCount;
    private int Code;
    /**
     * Null until set; getData returns this same list, so edits by a caller change what this object
     * holds.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int DataCount) {
        this.DataCount = DataCount;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static, so entries can be built without an enclosing MemberInList instance.
     */
    public static class DataBean {

        private int Id;
        private String Name;
        private String Details;
        /**
         * Money and DiscountMoney are independent doubles; no discounted price is worked out here,
         * and fractional amounts may carry floating-point rounding.
         */
        private double Money;
        /**
         * A whole number with no unit or range stated; 0 is also the default when the value is
         * never set.
         */
        private int TimeLimit;
        private double DiscountMoney;
        /**
         * Text stored apart from DiscountMoney, so the label and the amount can disagree.
         */
        private String DiscountName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(double DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public String getDiscountName() {
            return DiscountName;
        }

        public void setDiscountName(String DiscountName) {
            this.DiscountName = DiscountName;
        }
    }
}
