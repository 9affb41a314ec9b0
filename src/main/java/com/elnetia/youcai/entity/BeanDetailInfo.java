/*
 * Holds a response envelope with its own Message, IsSuccess, DataCount and Code fields and a
 * single DataBean payload. The payload holds Income and Spending totals and a list of
 * CustomerPointHistorys entries. Every accessor only reads or writes one field, so these types
 * store only what a deserializer or caller puts into them. Unlike the classes here that extend
 * BaseEntity, it declares the envelope fields itself.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class BeanDetailInfo {

    private String Message;
    /**
     * Read through isIsSuccess, which is the usual boolean getter form applied to a field name
     * that already starts with Is.
     */
    private boolean IsSuccess;
    /**
     * A single object rather than a list; null until setData is called.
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

    /**
     * Income and Spending are doubles, so sums built from them can carry binary rounding error.
     * For example, 0.1 + 0.2 gives 0.30000000000000004, so format the values before display.
     */
    public static class DataBean {

        private double Income;
        private double Spending;
        /**
         * Count is stored on its own; nothing here ties it to the size of customerPointHistorys.
         */
        private int Count;
        /**
         * This is the only field starting with a lowercase letter. Its accessors are named
         * getCustomerMoneyChanges and setCustomerMoneyChanges, so a field-based mapper binds the
         * key customerPointHistorys while a property-based one would use customerMoneyChanges.
         */
        private List<CustomerPointHistorys> customerPointHistorys;

        public double getIncome() {
            return Income;
        }

        public void setIncome(double Income) {
            this.Income = Income;
        }

        public double getSpending() {
            return Spending;
        }

        public void setSpending(double Spending) {
            this.Spending = Spending;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public List<CustomerPointHistorys> getCustomerMoneyChanges() {
            return customerPointHistorys;
        }

        public void setCustomerMoneyChanges(List<CustomerPointHistorys> customerPointHistorys) {
            this.customerPointHistorys = customerPointHistorys;
        }

        /**
         * One history entry. ChangePoint is an int, so a change carries no fractional part, and
         * CreateTime and UpdateTime stay as raw strings.
         */
        public static class CustomerPointHistorys {
            private int CustomerPointHistoryId;
            private int PointType;
            private int ChangePoint;
            private int CustomerId;
            private String OrderSen;
            private String CreateTime;
            private String SmsRemark;
            private String Version;
            private String CreateUserId;
            private String UpdateTime;
            private int UpdateUserId;
            /**
             * IsDeleted is text, as in the other entity classes in this package, so it is compared
             * as a string, not tested as a flag.
             */
            private String IsDeleted;

            public int getCustomerPointHistoryId() {
                return CustomerPointHistoryId;
            }

            public void setCustomerPointHistoryId(int CustomerPointHistoryId) {
                this.CustomerPointHistoryId = CustomerPointHistoryId;
            }

            public int getPointType() {
                return PointType;
            }

            public void setPointType(int PointType) {
                this.PointType = PointType;
            }

            public int getChangePoint() {
                return ChangePoint;
            }

            public void setChangePoint(int ChangePoint) {
                this.ChangePoint = ChangePoint;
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

            public String getSmsRemark() {
                return SmsRemark;
            }

            public void setSmsRemark(String SmsRemark) {
                this.SmsRemark = SmsRemark;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            public String getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(String CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getUpdateUserId() {
                return UpdateUserId;
            }

            public void setUpdateUserId(int UpdateUserId) {
                this.UpdateUserId = UpdateUserId;
            }

            public String getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(String IsDeleted) {
                this.IsDeleted = IsDeleted;
            }
        }
    }
}
