/*
 * Mutable holders that together form one nested record. An outer object carries a text message, a
 * success flag, a count, an integer code and a DataBean payload. The DataBean holds an
 * OrderMainBean, two lists of name/value pairs, a list of ServiceType entries and several untyped
 * slots. The OrderMainBean in turn holds order-level fields and a list of OrderDetailListBean
 * rows. No method computes, validates or converts anything: every getter returns its field as
 * stored and every setter overwrites it. Numeric fields start at 0, booleans at false and
 * references at null, and no call order is required.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder does not implement Serializable, while DataBean and every class nested in it
 * does. An OrdeDetail instance therefore cannot be written with Java object serialization, though
 * its DataBean can be handed on alone.
 */
public class OrdeDetail {

    /**
     * Null until setMessage is called. Nothing trims or checks the text, so an empty string and
     * null remain two distinct states.
     */
    private String Message;
    /**
     * A new instance reads false here, so code testing isIsSuccess() treats an object whose flag
     * was never set the same as one explicitly set to false.
     */
    private boolean IsSuccess;
    /**
     * Null on a fresh instance. A chain such as getData().getOrderMain().getOrderDetailList()
     * throws NullPointerException at the first missing link, so each level needs its own null
     * check.
     */
    private DataBean Data;
    /**
     * Kept apart from every list in the payload. None of the methods here compare it with, say,
     * getData().getOrderMsg().size(), so a count of 5 can sit beside a list of 2.
     */
    private int DataCount;
    /**
     * Starts at 0, so an unset code cannot be told apart from a code explicitly set to 0.
     */
    private int Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the primitive and never null, so a value that was never set surfaces as false rather
     * than as an absence.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference it is given, not a copy. Later changes made through the caller's
     * DataBean show up here too, and passing null clears the payload.
     */
    public void setData(DataBean data) {
        Data = data;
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

    public void setCode(int code) {
        Code = code;
    }

    /**
     * Payload of the outer holder. It mixes typed parts (the order header, message lists and
     * service types) with six fields typed only as Object, so the compiler checks nothing about
     * what those six hold.
     */
    public static class DataBean implements Serializable {


        /**
         * Defaults to false. It is read through isIsexpired and written only through setIsexpired.
         */
        private boolean Isexpired;
        /**
         * Untyped: readers must test the runtime type with instanceof before casting, because a
         * wrong cast fails with ClassCastException when it runs, not when it compiles. The same
         * holds for the five list slots below.
         */
        private Object AllOrderList;
        private Object NoPayOrderList;
        private Object NoSendList;
        private Object NoReceiveList;
        private Object NoCommentOrderList;
        private Object FalseOrderList;
        /**
         * No setter exists for this flag, so none of the methods here ever change it. On a
         * DataBean built and filled only through its setters it always reads false.
         */
        private boolean HasOrderService;
        /**
         * Null until set. A null list and an empty list are different states here, and loops over
         * getServiceTypeList() need a null check first.
         */
        private List<ServiceType> ServiceTypeList;

        /**
         * The single order header for this payload; null until setOrderMain is called.
         */
        private OrderMainBean OrderMain;
        /**
         * The two lists below hold different element classes of the same shape. A List<PayMsgBean>
         * cannot be passed to setOrderMsg or the reverse, because generics keep them apart at
         * compile time.
         */
        private List<OrderMsgBean> OrderMsg;
        private List<PayMsgBean> PayMsg;



        public boolean isHasOrderService() {
            return HasOrderService;
        }

        public Object getAllOrderList() {
            return AllOrderList;
        }

        /**
         * Accepts any object, including null or a type unrelated to the other slots, and stores it
         * unchecked.
         */
        public void setAllOrderList(Object allOrderList) {
            AllOrderList = allOrderList;
        }

        public Object getNoPayOrderList() {
            return NoPayOrderList;
        }

        public void setNoPayOrderList(Object noPayOrderList) {
            NoPayOrderList = noPayOrderList;
        }

        public Object getNoSendList() {
            return NoSendList;
        }

        public void setNoSendList(Object noSendList) {
            NoSendList = noSendList;
        }

        public Object getNoReceiveList() {
            return NoReceiveList;
        }

        public void setNoReceiveList(Object noReceiveList) {
            NoReceiveList = noReceiveList;
        }

        public Object getNoCommentOrderList() {
            return NoCommentOrderList;
        }

        public void setNoCommentOrderList(Object noCommentOrderList) {
            NoCommentOrderList = noCommentOrderList;
        }

        public Object getFalseOrderList() {
            return FalseOrderList;
        }

        public void setFalseOrderList(Object falseOrderList) {
            FalseOrderList = falseOrderList;
        }

        public OrderMainBean getOrderMain() {
            return OrderMain;
        }

        /**
         * The parameter shadows the field, which is why the assignment needs this. Without it the
         * line would assign the parameter to itself and leave the field unchanged.
         */
        public void setOrderMain(OrderMainBean OrderMain) {
            this.OrderMain = OrderMain;
        }

        public boolean isIsexpired() {
            return Isexpired;
        }

        public void setIsexpired(boolean isexpired) {
            Isexpired = isexpired;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the returned list changes
         * this DataBean's contents. Callers wanting a private copy must make one.
         */
        public List<OrderMsgBean> getOrderMsg() {
            return OrderMsg;
        }

        /**
         * Keeps the caller's list reference, so the caller and this object share one list after
         * the call.
         */
        public void setOrderMsg(List<OrderMsgBean> orderMsg) {
            OrderMsg = orderMsg;
        }

        public List<PayMsgBean> getPayMsg() {
            return PayMsg;
        }

        public void setPayMsg(List<PayMsgBean> payMsg) {
            PayMsg = payMsg;
        }

        public List<ServiceType> getServiceTypeList() {
            return ServiceTypeList;
        }

        public void setServiceTypeList(List<ServiceType> serviceTypeList) {
            ServiceTypeList = serviceTypeList;
        }

        /**
         * An entry of the service type list: an integer id, a name and a boolean flag. It does not
         * override equals or hashCode, so two entries with the same id are distinct when searched
         * for in a list or set.
         */
        public static class ServiceType implements Serializable{
            private int ServiceTypeId;
            private String ServiceTypeName;
            /**
             * Starts false and changes only through setCheck. It is stored next to the id and name
             * but is not derived from either.
             */
            private boolean check;

            public int getServiceTypeId() {
                return ServiceTypeId;
            }

            public void setServiceTypeId(int serviceTypeId) {
                ServiceTypeId = serviceTypeId;
            }

            public String getServiceTypeName() {
                return ServiceTypeName;
            }

            public void setServiceTypeName(String serviceTypeName) {
                ServiceTypeName = serviceTypeName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * A name/value pair with both parts held as text. Numbers or amounts in Value come back as
         * strings, so any arithmetic needs the caller to parse them first.
         */
        public static class PayMsgBean implements Serializable{

            private String Value;
            private String Name;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
        /**
         * Has the same two text fields as PayMsgBean but is a separate class. The two cannot be
         * mixed in one typed list, and no conversion between them exists here.
         */
        public static class OrderMsgBean implements Serializable{

            private String Value;
            private String Name;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * The order header: ids, states, party and address text, money amounts, time stamps as
         * text, and the list of detail rows. Every field is independent; for example, setting
         * PayState does not touch PayStateStr, and changing a row's amount does not alter
         * TotleMoney here.
         */
        public static class OrderMainBean implements Serializable {

            /**
             * A primitive int, so it reads 0 until set. Each row's own OrderMainId is a separate
             * copy, and nothing here checks that the two agree.
             */
            private int OrderMainId;
            /**
             * Any int is accepted; the setter enforces no range or set of allowed values.
             */
            private int State;
            private int CustomerId;
            /**
             * Typed as Object, like UserAddressId, AccountHistoryId, GroupOrderId and
             * PromotionName below, so the runtime type must be checked before use. These read null
             * when unset, whereas the int ids nearby read 0.
             */
            private Object SysMemberId;
            private Object UserAddressId;
            private String OrderSen;
            private int CompanyId;
            private Object AccountHistoryId;
            private String CompanyName;
            /**
             * The field and its accessors share this spelling (getComanyAddress,
             * setComanyAddress), so a search for the usual spelling will miss them.
             */
            private String ComanyAddress;
            private int OrderType;
            private int OrderSource;
            private Object GroupOrderId;
            /**
             * A stored count only. It is not recomputed from OrderDetailList, so adding rows
             * leaves it as it was.
             */
            private int TotleNum;
            private String BuyerMessage;
            private String BuyerNickName;
            private String GroupNum;
            private int IsGroupHead;
            /**
             * The numeric state and its text form in PayStateStr are stored separately, so
             * updating one through its setter leaves the other stale until it is set too. The same
             * pairing holds for PayType and PayTypeStr, ServiceState and ServiceStateStr, and
             * PayTime and PayTimeStr.
             */
            private int PayState;
            private String PayTime;
            private String PayStateStr;
            /**
             * An int, unlike the double amounts below, so it holds whole numbers only. A
             * fractional value must be rounded or cut by the caller before setPointPrice, since
             * Java does not narrow a double to an int implicitly.
             */
            private int PointPrice;
            private int SendState;
            private int RefundState;
            private String ReciveName;
            private String ReviceMobile;
            private int ReciveMainCode;
            /**
             * Money amounts in this block are binary doubles: adding 0.1 and 0.2 gives
             * 0.30000000000000004. Sums should therefore be rounded before display, or compared
             * with a tolerance rather than with ==.
             */
            private double PaymentMoney;
            /**
             * Not a computed total, because no method here adds up OrderMoney, DistributionFee,
             * Supplement or the deductions. If a caller sets OrderMoney to 50.0 and
             * DistributionFee to 5.0, TotleMoney stays 0.0 until it is set itself.
             */
            private double TotleMoney;
            private double OnlinePaymentMoney;
            private int PayType;
            private double OrderMoney;
            private double AccountMoney;
            private double PonintDdMoney;
            private double Supplement;
            private int AreaPlaceId;
            private double CommissionMoney;
            private String PostTime;
            private String MemberTime;
            /**
             * Independent of the detail rows' RefundedMoney values: two rows refunding 3.0 each do
             * not make this read 6.0 unless it is set so.
             */
            private double RefundedMoney;
            private int CouponCustomerId;
            private double CouponUseMoney;
            private int ProcessingPerson;
            private String ProcessingTime;
            private int NeighbourhoodId;
            private int CampaignId;
            private double CampaignMoney;
            private double DistributionFee;
            /**
             * Time values in this block are kept as plain text and never parsed. Sorting them with
             * String.compareTo matches time order only when every value uses the same fixed-width,
             * year-first layout.
             */
            private String PurchaseTime;
            private String SendTime;
            private String ReceiveTime;
            private int PromotionGiftId;
            private Object PromotionName;
            private int RoomId;
            private String Version;
            private String CreateTime;
            private String CreateUserId;
            private String ModifyDate;
            private String SmsRemark;
            private String UpdateTime;
            private String UpdateUserId;
            /**
             * Text rather than boolean, so tests must compare it with equals. Comparing with ==
             * checks identity and can fail for equal text.
             */
            private String IsDeleted;
            private int DoorService;
            private String PayTimeStr;
            private String DeliveryAddress;
            private String PayTypeStr;
            private int ServiceState;
            private String ServiceStateStr;
            private int StateHandle;
            /**
             * The rows of the order; null until set. The list stored is the caller's own, not a
             * copy.
             */
            private List<OrderDetailListBean> OrderDetailList;
            /**
             * A wildcard type: elements read back as Object, and the compiler rejects adding
             * anything but null through this reference. A filled list must therefore be built with
             * a concrete type before setOrderServiceList is called.
             */
            private List<?> OrderServiceList;
            private String CustomerMemberMobile;
            /**
             * Null until set, like roomDList below, and each element is a String stored as given.
             */
            private List<String> Codelist;
            private String Prepay_id;
            /**
             * Unlike every other field, this name starts with a lower-case letter; its accessors
             * are getRoomDList and setRoomDList.
             */
            private List<String> roomDList;

            public int getOrderMainId() {
                return OrderMainId;
            }

            public void setOrderMainId(int OrderMainId) {
                this.OrderMainId = OrderMainId;
            }

            public int getPayState() {
                return PayState;
            }

            public void setPayState(int PayState) {
                this.PayState = PayState;
            }

            public String getSmsRemark() {
                return SmsRemark;
            }

            public void setSmsRemark(String SmsRemark) {
                this.SmsRemark = SmsRemark;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(int CustomerId) {
                this.CustomerId = CustomerId;
            }

            public Object getSysMemberId() {
                return SysMemberId;
            }

            public void setSysMemberId(Object SysMemberId) {
                this.SysMemberId = SysMemberId;
            }

            public Object getUserAddressId() {
                return UserAddressId;
            }

            public void setUserAddressId(Object UserAddressId) {
                this.UserAddressId = UserAddressId;
            }

            public String getOrderSen() {
                return OrderSen;
            }

            public void setOrderSen(String OrderSen) {
                this.OrderSen = OrderSen;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public Object getAccountHistoryId() {
                return AccountHistoryId;
            }

            public void setAccountHistoryId(Object AccountHistoryId) {
                this.AccountHistoryId = AccountHistoryId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getComanyAddress() {
                return ComanyAddress;
            }

            public void setComanyAddress(String ComanyAddress) {
                this.ComanyAddress = ComanyAddress;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public int getOrderSource() {
                return OrderSource;
            }

            public void setOrderSource(int OrderSource) {
                this.OrderSource = OrderSource;
            }

            public Object getGroupOrderId() {
                return GroupOrderId;
            }

            public void setGroupOrderId(Object GroupOrderId) {
                this.GroupOrderId = GroupOrderId;
            }

            public int getTotleNum() {
                return TotleNum;
            }

            public void setTotleNum(int TotleNum) {
                this.TotleNum = TotleNum;
            }

            public String getBuyerMessage() {
                return BuyerMessage;
            }

            public void setBuyerMessage(String BuyerMessage) {
                this.BuyerMessage = BuyerMessage;
            }

            public String getBuyerNickName() {
                return BuyerNickName;
            }

            public void setBuyerNickName(String BuyerNickName) {
                this.BuyerNickName = BuyerNickName;
            }

            public String getGroupNum() {
                return GroupNum;
            }

            public void setGroupNum(String GroupNum) {
                this.GroupNum = GroupNum;
            }

            public int getIsGroupHead() {
                return IsGroupHead;
            }

            public void setIsGroupHead(int IsGroupHead) {
                this.IsGroupHead = IsGroupHead;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public String getPayStateStr() {
                return PayStateStr;
            }

            public void setPayStateStr(String PayStateStr) {
                this.PayStateStr = PayStateStr;
            }

            public int getPointPrice() {
                return PointPrice;
            }

            public void setPointPrice(int PointPrice) {
                this.PointPrice = PointPrice;
            }

            public int getSendState() {
                return SendState;
            }

            public void setSendState(int SendState) {
                this.SendState = SendState;
            }

            public int getRefundState() {
                return RefundState;
            }

            public void setRefundState(int RefundState) {
                this.RefundState = RefundState;
            }

            public String getReciveName() {
                return ReciveName;
            }

            public void setReciveName(String ReciveName) {
                this.ReciveName = ReciveName;
            }

            public String getReviceMobile() {
                return ReviceMobile;
            }

            public void setReviceMobile(String ReviceMobile) {
                this.ReviceMobile = ReviceMobile;
            }

            public int getReciveMainCode() {
                return ReciveMainCode;
            }

            public void setReciveMainCode(int ReciveMainCode) {
                this.ReciveMainCode = ReciveMainCode;
            }

            public double getPaymentMoney() {
                return PaymentMoney;
            }

            public void setPaymentMoney(double PaymentMoney) {
                this.PaymentMoney = PaymentMoney;
            }

            public double getTotleMoney() {
                return TotleMoney;
            }

            public void setTotleMoney(double TotleMoney) {
                this.TotleMoney = TotleMoney;
            }

            public double getOnlinePaymentMoney() {
                return OnlinePaymentMoney;
            }

            public void setOnlinePaymentMoney(double OnlinePaymentMoney) {
                this.OnlinePaymentMoney = OnlinePaymentMoney;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public double getOrderMoney() {
                return OrderMoney;
            }

            public void setOrderMoney(double OrderMoney) {
                this.OrderMoney = OrderMoney;
            }

            public double getAccountMoney() {
                return AccountMoney;
            }

            public void setAccountMoney(double AccountMoney) {
                this.AccountMoney = AccountMoney;
            }

            public double getPonintDdMoney() {
                return PonintDdMoney;
            }

            public void setPonintDdMoney(double PonintDdMoney) {
                this.PonintDdMoney = PonintDdMoney;
            }

            public double getSupplement() {
                return Supplement;
            }

            public void setSupplement(double Supplement) {
                this.Supplement = Supplement;
            }

            public int getAreaPlaceId() {
                return AreaPlaceId;
            }

            public void setAreaPlaceId(int AreaPlaceId) {
                this.AreaPlaceId = AreaPlaceId;
            }

            public double getCommissionMoney() {
                return CommissionMoney;
            }

            public void setCommissionMoney(double CommissionMoney) {
                this.CommissionMoney = CommissionMoney;
            }

            public String getPostTime() {
                return PostTime;
            }

            public void setPostTime(String PostTime) {
                this.PostTime = PostTime;
            }

            public String getMemberTime() {
                return MemberTime;
            }

            public void setMemberTime(String MemberTime) {
                this.MemberTime = MemberTime;
            }

            public double getRefundedMoney() {
                return RefundedMoney;
            }

            public void setRefundedMoney(double RefundedMoney) {
                this.RefundedMoney = RefundedMoney;
            }

            public int getCouponCustomerId() {
                return CouponCustomerId;
            }

            public void setCouponCustomerId(int CouponCustomerId) {
                this.CouponCustomerId = CouponCustomerId;
            }

            public double getCouponUseMoney() {
                return CouponUseMoney;
            }

            public void setCouponUseMoney(double CouponUseMoney) {
                this.CouponUseMoney = CouponUseMoney;
            }

            public int getProcessingPerson() {
                return ProcessingPerson;
            }

            public void setProcessingPerson(int ProcessingPerson) {
                this.ProcessingPerson = ProcessingPerson;
            }

            public String getProcessingTime() {
                return ProcessingTime;
            }

            public void setProcessingTime(String ProcessingTime) {
                this.ProcessingTime = ProcessingTime;
            }

            public int getNeighbourhoodId() {
                return NeighbourhoodId;
            }

            public void setNeighbourhoodId(int NeighbourhoodId) {
                this.NeighbourhoodId = NeighbourhoodId;
            }

            public int getCampaignId() {
                return CampaignId;
            }

            public void setCampaignId(int CampaignId) {
                this.CampaignId = CampaignId;
            }

            public double getCampaignMoney() {
                return CampaignMoney;
            }

            public void setCampaignMoney(double CampaignMoney) {
                this.CampaignMoney = CampaignMoney;
            }

            public double getDistributionFee() {
                return DistributionFee;
            }

            public void setDistributionFee(double DistributionFee) {
                this.DistributionFee = DistributionFee;
            }

            public String getPurchaseTime() {
                return PurchaseTime;
            }

            public void setPurchaseTime(String PurchaseTime) {
                this.PurchaseTime = PurchaseTime;
            }

            public String getSendTime() {
                return SendTime;
            }

            public void setSendTime(String SendTime) {
                this.SendTime = SendTime;
            }

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            public String getPrepay_id() {
                return Prepay_id;
            }

            public void setPrepay_id(String Prepay_id) {
                this.Prepay_id = Prepay_id;
            }

            public int getPromotionGiftId() {
                return PromotionGiftId;
            }

            public void setPromotionGiftId(int PromotionGiftId) {
                this.PromotionGiftId = PromotionGiftId;
            }

            public Object getPromotionName() {
                return PromotionName;
            }

            public void setPromotionName(Object PromotionName) {
                this.PromotionName = PromotionName;
            }

            public int getRoomId() {
                return RoomId;
            }

            public void setRoomId(int RoomId) {
                this.RoomId = RoomId;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(String CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getUpdateUserId() {
                return UpdateUserId;
            }

            public void setUpdateUserId(String UpdateUserId) {
                this.UpdateUserId = UpdateUserId;
            }

            public String getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(String IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getDoorService() {
                return DoorService;
            }

            public void setDoorService(int DoorService) {
                this.DoorService = DoorService;
            }

            public String getPayTimeStr() {
                return PayTimeStr;
            }

            public void setPayTimeStr(String PayTimeStr) {
                this.PayTimeStr = PayTimeStr;
            }

            public String getDeliveryAddress() {
                return DeliveryAddress;
            }

            public void setDeliveryAddress(String DeliveryAddress) {
                this.DeliveryAddress = DeliveryAddress;
            }

            public String getPayTypeStr() {
                return PayTypeStr;
            }

            public void setPayTypeStr(String PayTypeStr) {
                this.PayTypeStr = PayTypeStr;
            }

            public int getServiceState() {
                return ServiceState;
            }

            public void setServiceState(int ServiceState) {
                this.ServiceState = ServiceState;
            }

            public String getServiceStateStr() {
                return ServiceStateStr;
            }

            public void setServiceStateStr(String ServiceStateStr) {
                this.ServiceStateStr = ServiceStateStr;
            }

            public List<OrderDetailListBean> getOrderDetailList() {
                return OrderDetailList;
            }

            /**
             * Accepts any List implementation. If an unmodifiable list is passed in, later add
             * calls on getOrderDetailList() throw UnsupportedOperationException.
             */
            public void setOrderDetailList(List<OrderDetailListBean> OrderDetailList) {
                this.OrderDetailList = OrderDetailList;
            }

            public List<?> getOrderServiceList() {
                return OrderServiceList;
            }

            public void setOrderServiceList(List<?> OrderServiceList) {
                this.OrderServiceList = OrderServiceList;
            }

            public String getCustomerMemberMobile() {
                return CustomerMemberMobile;
            }

            public void setCustomerMemberMobile(String CustomerMemberMobile) {
                this.CustomerMemberMobile = CustomerMemberMobile;
            }

            public int getStateHandle() {
                return StateHandle;
            }

            /**
             * Writes the field without this., which works because the lower-case parameter
             * stateHandle does not shadow StateHandle.
             */
            public void setStateHandle(int stateHandle) {
                StateHandle = stateHandle;
            }

            public  List<String> getRoomDList() {
                return roomDList;
            }

            public void setRoomDList(List<String> roomDList) {
                this.roomDList = roomDList;
            }

            public List<String> getCodelist() {
                return Codelist;
            }

            public void setCodelist(List<String> Codelist) {
                this.Codelist = Codelist;
            }

            /**
             * One row of an order: product, quantity, price, weight and difference data, coupon,
             * campaign and gift fields, time stamps as text, and two boolean flags. Like the
             * header, it stores only what is set and derives nothing.
             */
            public static class OrderDetailListBean implements Serializable {

                /**
                 * The unit name and the unit id are set separately and never cross-checked.
                 */
                private String SkuUnitName;
                private int SkuUnitId;
                private String CommodityImgFirst;
                /**
                 * Two boolean flags, both false on a new row. They are not tied to each other, so
                 * a row can have check true while showCheck is false.
                 */
                private boolean check;
                private boolean showCheck;
                private String CommodityName;
                /**
                 * A copy of the owning header's id. Nothing fills it in or verifies it when the
                 * row is added to OrderDetailList.
                 */
                private int OrderMainId;
                /**
                 * Quantity, unit price and row total are stored independently. With CommodityCount
                 * 3 and SingelPrice 2.5, TotleMoney still reads 0.0 until setTotleMoney(7.5) is
                 * called, and later changing the count does not update it.
                 */
                private int CommodityCount;
                private double SingelPrice;
                private double TotleMoney;
                private int CommodityType;
                private String CommodityImg;
                /**
                 * Weight and MeteringUnit are doubles with no unit stated in the code. Nothing
                 * here converts between them or relates them to ActualWeight.
                 */
                private double Weight;
                private double MeteringUnit;
                private int CommodityId;
                private int OrderDetailPayState;
                private int DifferenceType;
                /**
                 * Stored next to Weight but never compared with it. DifferencePrice is not
                 * computed from ActualWeight minus Weight here, and DifferenceType is an unchecked
                 * int.
                 */
                private double ActualWeight;
                private double DifferencePrice;
                private int SendState;
                /**
                 * Typed as Object, unlike the String ReceiveTime further down. The two are
                 * separate fields, and setting one leaves the other unchanged.
                 */
                private Object ReceivedTime;
                private int ReciveMainCode;
                /**
                 * A double, whereas ReciveMainCode is an int. Whole numbers held in a double stay
                 * exact only up to 2^53, which is 9007199254740992.
                 */
                private double ReciveDetailCode;
                private String BatchNumer;
                private double CommissionMoney;
                private double CouponUseMoney;
                private int CouponCustomerId;
                private int ProcessingPerson;
                private String ProcessingTime;
                /**
                 * A stored ratio only. No commission is computed from it, so CommissionMoney must
                 * be set on its own.
                 */
                private double RoyalProportion;
                private double RefundedMoney;
                private String ShortName;
                private double Supplement;
                private int CampaignId;
                /**
                 * Two different fields with near-identical names: CampaignMoneys is an int and
                 * CampaignMoney is a double. Each setter writes only its own field, so
                 * setCampaignMoneys(4) leaves getCampaignMoney() at its previous value.
                 */
                private int CampaignMoneys;
                private double CampaignMoney;
                private String PurchaseTime;
                private String SendTime;
                private String MemberTime;
                private String PostTime;
                private String ReceiveTime;
                private double DistributionFee;
                /**
                 * Held as raw text and never parsed here. A malformed value is stored and returned
                 * unchanged, and any parse error appears only where the text is read.
                 */
                private String CommodityWeightJson;
                private int PromotionGiftId;
                /**
                 * The gift fields are typed as Object while PromotionGiftId is an int. A row can
                 * therefore report a gift id of 0 alongside non-null gift data, or the reverse.
                 */
                private Object GiftImage;
                private Object GiftName;
                private Object GiftShortName;
                private double PonintDdMoney;
                private String Version;
                private String CreateTime;
                private String CreateUserId;
                private String ModifyDate;
                private String SmsRemark;
                /**
                 * Like the other amounts, this is a double and independent of the rest of the row.
                 */
                private double VipSavedMoney;
                private String UpdateTime;
                private String UpdateUserId;
                private String IsDeleted;
                private String StatementTime;
                private int State;
                /**
                 * The row id, 0 until set. Two rows with equal ids are still distinct objects,
                 * since equals is not overridden.
                 */
                private int OrderDetailId;
                private int OrderServiceId;
                private int StorageType;
                /**
                 * IsFlexible and SkuIsFlexible are ints, not booleans, and are kept separately;
                 * any int value is accepted.
                 */
                private int IsFlexible;
                private int ShopCarType;
                private int SkuIsFlexible;
                /**
                 * A text form kept apart from the int ShopCarType, so setting one does not update
                 * the other.
                 */
                private String ShopCarTypeView;

                public int getOrderDetailId() {
                    return OrderDetailId;
                }

                public void setOrderDetailId(int OrderDetailId) {
                    this.OrderDetailId = OrderDetailId;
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

                public String getModifyDate() {
                    return ModifyDate;
                }

                public void setModifyDate(String ModifyDate) {
                    this.ModifyDate = ModifyDate;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public int getOrderMainId() {
                    return OrderMainId;
                }

                public void setOrderMainId(int OrderMainId) {
                    this.OrderMainId = OrderMainId;
                }

                public int getCommodityCount() {
                    return CommodityCount;
                }

                public void setCommodityCount(int CommodityCount) {
                    this.CommodityCount = CommodityCount;
                }

                public String getCommodityName() {
                    return CommodityName;
                }

                public void setCommodityName(String CommodityName) {
                    this.CommodityName = CommodityName;
                }

                public int getStorageType() {
                    return StorageType;
                }

                public void setStorageType(int StorageType) {
                    this.StorageType = StorageType;
                }

                public double getSingelPrice() {
                    return SingelPrice;
                }

                public void setSingelPrice(double SingelPrice) {
                    this.SingelPrice = SingelPrice;
                }

                public double getTotleMoney() {
                    return TotleMoney;
                }

                public void setTotleMoney(double TotleMoney) {
                    this.TotleMoney = TotleMoney;
                }

                public int getCommodityType() {
                    return CommodityType;
                }

                public void setCommodityType(int CommodityType) {
                    this.CommodityType = CommodityType;
                }

                public String getCommodityImg() {
                    return CommodityImg;
                }

                public void setCommodityImg(String CommodityImg) {
                    this.CommodityImg = CommodityImg;
                }

                public double getWeight() {
                    return Weight;
                }

                public void setWeight(double Weight) {
                    this.Weight = Weight;
                }

                public double getMeteringUnit() {
                    return MeteringUnit;
                }

                public void setMeteringUnit(double MeteringUnit) {
                    this.MeteringUnit = MeteringUnit;
                }

                public int getCommodityId() {
                    return CommodityId;
                }

                public void setCommodityId(int CommodityId) {
                    this.CommodityId = CommodityId;
                }

                public int getOrderDetailPayState() {
                    return OrderDetailPayState;
                }

                public void setOrderDetailPayState(int OrderDetailPayState) {
                    this.OrderDetailPayState = OrderDetailPayState;
                }

                public int getDifferenceType() {
                    return DifferenceType;
                }

                public void setDifferenceType(int DifferenceType) {
                    this.DifferenceType = DifferenceType;
                }

                public double getActualWeight() {
                    return ActualWeight;
                }

                public void setActualWeight(double ActualWeight) {
                    this.ActualWeight = ActualWeight;
                }

                public double getDifferencePrice() {
                    return DifferencePrice;
                }

                public void setDifferencePrice(double DifferencePrice) {
                    this.DifferencePrice = DifferencePrice;
                }

                public String getSkuUnitName() {
                    return SkuUnitName;
                }

                public void setSkuUnitName(String skuUnitName) {
                    SkuUnitName = skuUnitName;
                }

                public int getSkuUnitId() {
                    return SkuUnitId;
                }

                public void setSkuUnitId(int skuUnitId) {
                    SkuUnitId = skuUnitId;
                }

                public int getSendState() {
                    return SendState;
                }

                public void setSendState(int SendState) {
                    this.SendState = SendState;
                }

                public Object getReceivedTime() {
                    return ReceivedTime;
                }

                public void setReceivedTime(Object ReceivedTime) {
                    this.ReceivedTime = ReceivedTime;
                }

                public int getReciveMainCode() {
                    return ReciveMainCode;
                }

                public void setReciveMainCode(int ReciveMainCode) {
                    this.ReciveMainCode = ReciveMainCode;
                }

                public double getReciveDetailCode() {
                    return ReciveDetailCode;
                }

                public void setReciveDetailCode(double ReciveDetailCode) {
                    this.ReciveDetailCode = ReciveDetailCode;
                }

                public String getBatchNumer() {
                    return BatchNumer;
                }

                public void setBatchNumer(String BatchNumer) {
                    this.BatchNumer = BatchNumer;
                }

                public double getCommissionMoney() {
                    return CommissionMoney;
                }

                public void setCommissionMoney(double CommissionMoney) {
                    this.CommissionMoney = CommissionMoney;
                }

                public double getCouponUseMoney() {
                    return CouponUseMoney;
                }

                public void setCouponUseMoney(double CouponUseMoney) {
                    this.CouponUseMoney = CouponUseMoney;
                }

                public int getCouponCustomerId() {
                    return CouponCustomerId;
                }

                public void setCouponCustomerId(int CouponCustomerId) {
                    this.CouponCustomerId = CouponCustomerId;
                }

                public int getProcessingPerson() {
                    return ProcessingPerson;
                }

                public void setProcessingPerson(int ProcessingPerson) {
                    this.ProcessingPerson = ProcessingPerson;
                }

                public String getProcessingTime() {
                    return ProcessingTime;
                }

                public void setProcessingTime(String ProcessingTime) {
                    this.ProcessingTime = ProcessingTime;
                }

                public double getRoyalProportion() {
                    return RoyalProportion;
                }

                public void setRoyalProportion(double RoyalProportion) {
                    this.RoyalProportion = RoyalProportion;
                }

                public double getRefundedMoney() {
                    return RefundedMoney;
                }

                public void setRefundedMoney(double RefundedMoney) {
                    this.RefundedMoney = RefundedMoney;
                }

                public String getShortName() {
                    return ShortName;
                }

                public void setShortName(String ShortName) {
                    this.ShortName = ShortName;
                }

                public double getSupplement() {
                    return Supplement;
                }

                public void setSupplement(double Supplement) {
                    this.Supplement = Supplement;
                }

                public int getCampaignId() {
                    return CampaignId;
                }

                public void setCampaignId(int CampaignId) {
                    this.CampaignId = CampaignId;
                }

                /**
                 * Returns the int field, not CampaignMoney. Picking the wrong accessor of the pair
                 * still compiles when the result is assigned to a double, because an int widens to
                 * a double silently.
                 */
                public int getCampaignMoneys() {
                    return CampaignMoneys;
                }

                public void setCampaignMoneys(int CampaignMoneys) {
                    this.CampaignMoneys = CampaignMoneys;
                }

                public double getCampaignMoney() {
                    return CampaignMoney;
                }

                public void setCampaignMoney(double CampaignMoney) {
                    this.CampaignMoney = CampaignMoney;
                }

                public String getPurchaseTime() {
                    return PurchaseTime;
                }

                public void setPurchaseTime(String PurchaseTime) {
                    this.PurchaseTime = PurchaseTime;
                }

                public String getSendTime() {
                    return SendTime;
                }

                public void setSendTime(String SendTime) {
                    this.SendTime = SendTime;
                }

                public String getMemberTime() {
                    return MemberTime;
                }

                public void setMemberTime(String MemberTime) {
                    this.MemberTime = MemberTime;
                }

                public String getPostTime() {
                    return PostTime;
                }

                public void setPostTime(String PostTime) {
                    this.PostTime = PostTime;
                }

                public String getReceiveTime() {
                    return ReceiveTime;
                }

                public void setReceiveTime(String ReceiveTime) {
                    this.ReceiveTime = ReceiveTime;
                }

                public double getDistributionFee() {
                    return DistributionFee;
                }

                public void setDistributionFee(double DistributionFee) {
                    this.DistributionFee = DistributionFee;
                }

                public String getCommodityWeightJson() {
                    return CommodityWeightJson;
                }

                public void setCommodityWeightJson(String CommodityWeightJson) {
                    this.CommodityWeightJson = CommodityWeightJson;
                }

                public double getVipSavedMoney() {
                    return VipSavedMoney;
                }

                public void setVipSavedMoney(double vipSavedMoney) {
                    VipSavedMoney = vipSavedMoney;
                }

                public int getPromotionGiftId() {
                    return PromotionGiftId;
                }

                public void setPromotionGiftId(int PromotionGiftId) {
                    this.PromotionGiftId = PromotionGiftId;
                }

                public Object getGiftImage() {
                    return GiftImage;
                }

                public void setGiftImage(Object GiftImage) {
                    this.GiftImage = GiftImage;
                }

                public Object getGiftName() {
                    return GiftName;
                }

                public void setGiftName(Object GiftName) {
                    this.GiftName = GiftName;
                }

                public Object getGiftShortName() {
                    return GiftShortName;
                }

                public void setGiftShortName(Object giftShortName) {
                    GiftShortName = giftShortName;
                }

                public double getPonintDdMoney() {
                    return PonintDdMoney;
                }

                public void setPonintDdMoney(double PonintDdMoney) {
                    this.PonintDdMoney = PonintDdMoney;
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

                public String getUpdateUserId() {
                    return UpdateUserId;
                }

                public void setUpdateUserId(String UpdateUserId) {
                    this.UpdateUserId = UpdateUserId;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public String getIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(String IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public int getOrderServiceId() {
                    return OrderServiceId;
                }

                public void setOrderServiceId(int OrderServiceId) {
                    this.OrderServiceId = OrderServiceId;
                }

                public String getStatementTime() {
                    return StatementTime;
                }

                public void setStatementTime(String StatementTime) {
                    this.StatementTime = StatementTime;
                }

                public int getIsFlexible() {
                    return IsFlexible;
                }

                public void setIsFlexible(int IsFlexible) {
                    this.IsFlexible = IsFlexible;
                }

                public int getShopCarType() {
                    return ShopCarType;
                }

                public void setShopCarType(int shopCarType) {
                    ShopCarType = shopCarType;
                }

                public int getSkuIsFlexible() {
                    return SkuIsFlexible;
                }

                public void setSkuIsFlexible(int skuIsFlexible) {
                    SkuIsFlexible = skuIsFlexible;
                }

                public String getShopCarTypeView() {
                    return ShopCarTypeView;
                }

                public void setShopCarTypeView(String shopCarTypeView) {
                    ShopCarTypeView = shopCarTypeView;
                }

                public String getCommodityImgFirst() {
                    return CommodityImgFirst;
                }

                public void setCommodityImgFirst(String commodityImgFirst) {
                    CommodityImgFirst = commodityImgFirst;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public boolean isShowCheck() {
                    return showCheck;
                }

                public void setShowCheck(boolean showCheck) {
                    this.showCheck = showCheck;
                }
            }
        }
    }
}
