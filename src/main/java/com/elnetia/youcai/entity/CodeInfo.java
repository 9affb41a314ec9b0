/*
 * Holds a response whose Data is a list of DataBean groups. Each group has a RoomName,
 * PickUpState, DeliveryTime, PickupCode and a list of OrderDetailsBean rows that repeat several of
 * those fields per row. Like BeanDetailInfo, it declares Message, IsSuccess, DataCount and Code
 * itself rather than extending BaseEntity. Accessors only read and write fields, and no code here
 * keeps group and row values in agreement.
 */
package com.elnetia.youcai.entity;

import java.util.List;

public class CodeInfo {

    private String Message;
    private boolean IsSuccess;
    private int DataCount;
    private int Code;
    /**
     * Null until setData runs. DataCount is stored separately and is never checked against this
     * list's size.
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

    public static class DataBean {

        private String RoomName;
        private int PickUpState;
        /**
         * Typed as Object, so its runtime type depends on whatever populated it. Test it with
         * instanceof before casting, and expect null when it is unset.
         */
        private Object DeliveryTime;
        /**
         * Group-level PickupCode; each OrderDetailsBean has its own PickupCode, and the two are
         * not linked here.
         */
        private String PickupCode;
        private List<OrderDetailsBean> OrderDetails;

        public String getPickupCode() {
            return PickupCode;
        }

        /**
         * The parameter pickupCode differs from the field PickupCode only by case, so the
         * assignment reaches the field without a this qualifier.
         */
        public void setPickupCode(String pickupCode) {
            PickupCode = pickupCode;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public int getPickUpState() {
            return PickUpState;
        }

        public void setPickUpState(int PickUpState) {
            this.PickUpState = PickUpState;
        }

        public Object getDeliveryTime() {
            return DeliveryTime;
        }

        public void setDeliveryTime(Object DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return OrderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> OrderDetails) {
            this.OrderDetails = OrderDetails;
        }

        /**
         * One row of a group. RoomDetailsName holds an int while RoomName is a String, and
         * SkuPrice is a double.
         */
        public static class OrderDetailsBean {

            private String CreateTime;
            private String PickupCode;
            private int RoomDetailsName;
            private String Address;
            private String CompanyName;
            private String RoomName;
            private String ProductName;
            private String SkuName;
            private String ShortName;
            private double SkuPrice;
            /**
             * Typed as Object like the group's DeliveryTime, so it needs the same instanceof check
             * and null handling before use.
             */
            private Object DeliveryTime;
            /**
             * A primitive int, so a row populated without it reads 0. A group and its rows can
             * hold different states, since nothing here copies one into the other.
             */
            private int PickUpState;

            public String getPickupCode() {
                return PickupCode;
            }

            public void setPickupCode(String pickupCode) {
                PickupCode = pickupCode;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getRoomDetailsName() {
                return RoomDetailsName;
            }

            public void setRoomDetailsName(int RoomDetailsName) {
                this.RoomDetailsName = RoomDetailsName;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getRoomName() {
                return RoomName;
            }

            public void setRoomName(String roomName) {
                RoomName = roomName;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getSkuName() {
                return SkuName;
            }

            public void setSkuName(String SkuName) {
                this.SkuName = SkuName;
            }

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public double getSkuPrice() {
                return SkuPrice;
            }

            public void setSkuPrice(double SkuPrice) {
                this.SkuPrice = SkuPrice;
            }

            public Object getDeliveryTime() {
                return DeliveryTime;
            }

            public void setDeliveryTime(Object DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public int getPickUpState() {
                return PickUpState;
            }

            public void setPickUpState(int PickUpState) {
                this.PickUpState = PickUpState;
            }
        }
    }
}
