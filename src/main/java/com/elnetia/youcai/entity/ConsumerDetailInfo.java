/*
 * Holds an order-list result that, unlike the other two response classes, extends nothing and
 * declares its own Message, IsSuccess, DataCount and Code next to Data. Data carries a Count, a
 * SumTotleMoney string and a list of OrderMainResponsesBean, each recording one order's amounts,
 * times and customer fields. No method computes anything: every getter returns its stored field.
 * Counts and sums are set independently of the list contents.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class ConsumerDetailInfo {

    private String Message;
    /**
     * The accessor for this boolean is named isIsSuccess, and it reads false until setIsSuccess is
     * called.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * Stored apart from Data's Count and from any list size, so the two counts can differ.
     */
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

    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public static class DataBean {
        /**
         * Count is not taken from orderMainResponses, so a bean can report Count 5 while holding
         * an empty or null list.
         */
        private int Count;
        /**
         * A String total, never summed here from the TotleMoney values of the listed orders.
         */
        private String SumTotleMoney;
        /**
         * Returned by reference and null until set; callers must check it before iterating.
         */
        private List<OrderMainResponsesBean> orderMainResponses;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getSumTotleMoney() {
            return SumTotleMoney;
        }

        public void setSumTotleMoney(String sumTotleMoney) {
            SumTotleMoney = sumTotleMoney;
        }

        public List<OrderMainResponsesBean> getOrderMainResponses() {
            return orderMainResponses;
        }

        public void setOrderMainResponses(List<OrderMainResponsesBean> orderMainResponses) {
            this.orderMainResponses = orderMainResponses;
        }

        public static class OrderMainResponsesBean {
            private int OrderMainId;
            private String OrderSen;
            /**
             * TotleMoney and RefundedMoney are doubles, while ConsumerMoney and RefundedMoneyStr
             * are Strings. All four are set separately, so RefundedMoneyStr is not derived from
             * RefundedMoney.
             */
            private double TotleMoney;
            private String ConsumerMoney;
            private double RefundedMoney;
            private String RefundedMoneyStr;
            private String CreateTime;
            private String PayTime;
            private int CustomerId;
            /**
             * CustomerMobile, nickname and OrderDetailList are typed as Object, so callers must
             * check the runtime type or cast before use; each stays null until set.
             */
            private Object CustomerMobile;
            private Object nickname;
            private Object OrderDetailList;

            public int getOrderMainId() {
                return OrderMainId;
            }

            public void setOrderMainId(int OrderMainId) {
                this.OrderMainId = OrderMainId;
            }

            public double getTotleMoney() {
                return TotleMoney;
            }

            public void setTotleMoney(double TotleMoney) {
                this.TotleMoney = TotleMoney;
            }

            public String getConsumerMoney() {
                return ConsumerMoney;
            }

            public void setConsumerMoney(String ConsumerMoney) {
                this.ConsumerMoney = ConsumerMoney;
            }

            public double getRefundedMoney() {
                return RefundedMoney;
            }

            public void setRefundedMoney(double RefundedMoney) {
                this.RefundedMoney = RefundedMoney;
            }

            public String getRefundedMoneyStr() {
                return RefundedMoneyStr;
            }

            public void setRefundedMoneyStr(String RefundedMoneyStr) {
                this.RefundedMoneyStr = RefundedMoneyStr;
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

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public Object getOrderDetailList() {
                return OrderDetailList;
            }

            public void setOrderDetailList(Object OrderDetailList) {
                this.OrderDetailList = OrderDetailList;
            }

            public int getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(int CustomerId) {
                this.CustomerId = CustomerId;
            }

            public Object getCustomerMobile() {
                return CustomerMobile;
            }

            public void setCustomerMobile(Object CustomerMobile) {
                this.CustomerMobile = CustomerMobile;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }
        }
    }
}
