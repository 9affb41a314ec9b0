/*
 * Holds a money-history response: status fields plus one DataBean with Income and Spending totals,
 * a Count and a list of CustomerMoneyChangesBean entries, one per balance change. Each entry
 * carries a signed amount and an absolute amount as separate values, as well as raw and display
 * time strings. No method computes anything; the totals, count and list are all set on their own
 * and may not agree.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class MoneyChangeInfo {

    private String Message;
    private boolean IsSuccess;
    /**
     * A single object here, unlike the list-style results elsewhere; it is null until set.
     */
    private DataBean Data;
    private int DataCount;
    private int Code;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {

        /**
         * Income and Spending are stored totals and are not summed from the list; a list with
         * changes of +5.0 and -3.0 can still arrive with any Income and Spending values.
         */
        private double Income;
        private double Spending;
        /**
         * Not tied to the list size; the list may hold fewer entries than Count.
         */
        private int Count;
        /**
         * The only lower-case field name in these classes, so name-based mapping binds it to a key
         * spelled with a lower-case first letter, while the others use capitalized keys.
         */
        private List<CustomerMoneyChangesBean> customerMoneyChanges;

        public double getIncome() {
            return Income;
        }

        /**
         * The parameter differs from the field only in case, so the bare name on the left is the
         * field.
         */
        public void setIncome(double income) {
            Income = income;
        }

        public double getSpending() {
            return Spending;
        }

        public void setSpending(double spending) {
            Spending = spending;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public List<CustomerMoneyChangesBean> getCustomerMoneyChanges() {
            return customerMoneyChanges;
        }

        public void setCustomerMoneyChanges(List<CustomerMoneyChangesBean> customerMoneyChanges) {
            this.customerMoneyChanges = customerMoneyChanges;
        }

        /**
         * Static, so each change entry can be created without a DataBean instance.
         */
        public static class CustomerMoneyChangesBean {

            private int ChangeType;
            private String ChangeTypeStr;
            /**
             * An int state with no range checked and no link to the sign of ChangeMoney.
             */
            private int MoneyState;
            /**
             * ChangeMoney keeps a sign while ChangeMoneyAbs is meant to hold its size, but neither
             * is computed from the other; with ChangeMoney at -3.5, ChangeMoneyAbs holds whatever
             * was set and is not forced to 3.5.
             */
            private double ChangeMoney;
            private double ChangeMoneyAbs;
            private String ChangeNote;
            private String Reason;
            private int CustomerId;
            private String OrderSen;
            /**
             * CreateTime and CreateTimeStr are separate strings; the display form is not produced
             * from the raw one and may be null on its own.
             */
            private String CreateTime;
            private String CreateTimeStr;

            public int getChangeType() {
                return ChangeType;
            }

            public void setChangeType(int ChangeType) {
                this.ChangeType = ChangeType;
            }

            public String getChangeTypeStr() {
                return ChangeTypeStr;
            }

            public void setChangeTypeStr(String ChangeTypeStr) {
                this.ChangeTypeStr = ChangeTypeStr;
            }

            public int getMoneyState() {
                return MoneyState;
            }

            public void setMoneyState(int MoneyState) {
                this.MoneyState = MoneyState;
            }

            public double getChangeMoney() {
                return ChangeMoney;
            }

            public void setChangeMoney(double ChangeMoney) {
                this.ChangeMoney = ChangeMoney;
            }

            public double getChangeMoneyAbs() {
                return ChangeMoneyAbs;
            }

            public void setChangeMoneyAbs(double ChangeMoneyAbs) {
                this.ChangeMoneyAbs = ChangeMoneyAbs;
            }

            public String getChangeNote() {
                return ChangeNote;
            }

            public void setChangeNote(String ChangeNote) {
                this.ChangeNote = ChangeNote;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public int getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(int CustomerId) {
                this.CustomerId = CustomerId;
            }

            public String getOrderSen() {
                return OrderSen;
            }

            public void setOrderSen(String OrderSen) {
                this.OrderSen = OrderSen;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreateTimeStr() {
                return CreateTimeStr;
            }

            public void setCreateTimeStr(String CreateTimeStr) {
                this.CreateTimeStr = CreateTimeStr;
            }
        }
    }


}
