/*
 * Holds one response record as plain mutable data: the outer object carries a single DataBean,
 * which carries a long run of company-level values and one nested StoreRoomBean. No method
 * computes, checks or converts anything, so every getter returns exactly what its setter last
 * stored. Fields are declared in scattered places between the accessors, which changes nothing
 * because none of them has an initializer. Unset fields keep Java defaults: zero for int and
 * double, and null for String and for the nested beans.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

/**
 * Adds only the Data payload on top of what BaseEntity holds, and reads or writes nothing from the
 * superclass.
 */
public class CutomerDefAddrResponse extends BaseEntity {

    /**
     * Null until setData is called, so a chain such as getData().getCompanyName() throws
     * NullPointerException on an object that was never filled.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        // The this. prefix is required because the parameter has the field's exact name. Without
        // it, the parameter would be assigned to itself and Data would stay unchanged.
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created without an enclosing CutomerDefAddrResponse. Its
     * numeric fields are primitives, so a value that was never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    public static class DataBean {

        private int RoomId;
        private int CompanyId;
        private String CompanyName;
        /**
         * ComPLon and ComLat are kept as Strings, so any arithmetic on them needs parsing by the
         * caller. A null or malformed value only fails at that point, not when it is stored.
         */
        private String ComPLon;
        private String ComLat;
        private String ComAdds;
        private String ComMobile;
        /**
         * CreateTime, BeginTime, EndTime, UpdateTime, CheckDate and ModifyDate are all Strings.
         * Ordering them needs parsing, and a plain string comparison only sorts them correctly if
         * every value uses the same fixed-width format.
         */
        private String CreateTime;
        /**
         * State is a bare int with no named constants in this class. Each value means whatever the
         * code filling the bean decides, and nothing here rejects unexpected numbers.
         */
        private int State;
        /**
         * BeginTime and EndTime are set independently, and nothing checks that one comes before
         * the other.
         */
        private String BeginTime;
        private String EndTime;
        /**
         * SmsTotleCount and SmsCurrentCount are stored independently. No setter keeps the current
         * count within the total or adjusts one when the other changes.
         */
        private int SmsTotleCount;
        private int SmsCurrentCount;
        private int SmsSentType;
        private String SmsRemark;
        private int IsInvestment;
        /**
         * InvestmentCoefficient is an int, while InvestmentCoefficientStr further down is a
         * separate String. Setting one never updates the other, so both must be set together if
         * they are meant to agree.
         */
        private int InvestmentCoefficient;
        /**
         * RoyalProportion and the money fields below are doubles, so sums carry binary rounding:
         * 0.1 + 0.2 gives 0.30000000000000004. Round the result before showing or comparing money
         * values.
         */
        private double RoyalProportion;
        private String YouZanFetchId;
        private int AreaPlaceId;
        /**
         * IsShow, IsShowInvest and IsInvestment are int flags rather than booleans, so any
         * non-zero value passes a != 0 check.
         */
        private int IsShow;
        private int PropertyFee;
        private int ElevatorNumber;
        private int WarehouseId;
        private int CompanyType;
        private String CompanyImage;
        private int IsShowInvest;
        private String Version;
        private String CreateUserId;
        private String UpdateTime;
        private int UpdateUserId;
        /**
         * IsDeleted is a String, unlike the int flags above. Checks against it must use equals and
         * allow for null.
         */
        private String IsDeleted;
        private int CompanyInvestState;
        private double CompanySinglePrice;
        private String CompanySearchTxt;
        public String getCompanyMember() {
            return companyMember;
        }

        /**
         * This field and households start with a lower-case letter, unlike their neighbours. Their
         * accessors still follow the getX/setX pattern, so callers see no difference.
         */
        private String companyMember;

        public void setCompanyMember(String companyMember) {
            this.companyMember = companyMember;
        }
        private double CompanyTotalMoney;
        /**
         * CompanyRoomTotalCount, CompanyInvestedTotalCount and CompanyInvesteableTCount are
         * separate ints. Nothing checks that invested plus investeable equals the total or that
         * invested stays at or below it.
         */
        private int CompanyRoomTotalCount;
        private int CompanyInvestedTotalCount;
        private int CompanyInvesteableTCount;

        public String getNeigHodModelList() {
            return NeigHodModelList;
        }



        public void setNeigHodModelList(String neigHodModelList) {
            NeigHodModelList = neigHodModelList;
        }

        /**
         * NeigHodModelList holds a single String, not a java.util.List. Any structure inside it is
         * left to the caller to parse.
         */
        private String NeigHodModelList;

        /**
         * CompanySevenTotalOrderMoney and CompanyTotalOrderMoney are independent values, and
         * neither is derived from the other here.
         */
        private double CompanySevenTotalOrderMoney;

        public double getCompanyTotalOrderMoney() {
            return CompanyTotalOrderMoney;
        }

        public void setCompanyTotalOrderMoney(double companyTotalOrderMoney) {
            CompanyTotalOrderMoney = companyTotalOrderMoney;
        }

        private double CompanyTotalOrderMoney;

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double distance) {
            Distance = distance;
        }

        /**
         * Distance is stored as given. Nothing in this class computes it from ComPLon or ComLat,
         * so it only reflects where it was measured from if the filler set it that way.
         */
        private double Distance;

        /**
         * AnnualizedReturn and SevenAnnualizedReturn are Strings carrying whatever formatting the
         * sender used. They cannot be compared numerically without parsing.
         */
        private String AnnualizedReturn;
        private String SevenAnnualizedReturn;
        private String AreaPlaceName;
        private String Celllevel;
        /**
         * OccupancyRate is an int whose range is not enforced, so values below 0 or above any
         * expected maximum are stored unchanged.
         */
        private int OccupancyRate;
        private String BuiltUpArea;

        public int getHouseholds() {
            return households;
        }

        public void setHouseholds(int households) {
            this.households = households;
        }

        /**
         * The int households and the String HouseholdsStr are separate fields. Changing one leaves
         * the other as it was.
         */
        private int households;
        private String HouseholdsStr;

        public String getHouseholdsStr() {
            return HouseholdsStr;
        }

        public void setHouseholdsStr(String householdsStr) {
            HouseholdsStr = householdsStr;
        }

        private String HouseholdDescription;
        private String LowestLevel;
        private String TopFloor;
        private String CheckDate;
        /**
         * AveragePrice and AveragePriceStr are independent, so a caller updating the price must
         * set both to keep the display text in step.
         */
        private double AveragePrice;

        public String getAveragePriceStr() {
            return AveragePriceStr;
        }

        public void setAveragePriceStr(String averagePriceStr) {
            AveragePriceStr = averagePriceStr;
        }

        private String AveragePriceStr;
        private int BuildingNumber;
        /**
         * UnitNumber is a double while BuildingNumber is an int, so code that combines them works
         * in floating point.
         */
        private double UnitNumber;
        private String PropertyCompany;
        private String Developers;
        private String InvestmentCoefficientStr;

        public String getInvestmentCoefficientStr() {
            return InvestmentCoefficientStr;
        }

        public void setInvestmentCoefficientStr(String investmentCoefficientStr) {
            InvestmentCoefficientStr = investmentCoefficientStr;
        }

        public int getCompanyCnt() {
            return CompanyCnt;
        }

        public void setCompanyCnt(int companyCnt) {
            CompanyCnt = companyCnt;
        }

        private int CompanyCnt;

        public String getReciveName() {
            return ReciveName;
        }

        public void setReciveName(String reciveName) {
            ReciveName = reciveName;
        }

        public String getReviceMobile() {
            return ReviceMobile;
        }

        public void setReviceMobile(String reviceMobile) {
            ReviceMobile = reviceMobile;
        }

        private String ReciveName;
        private String ReviceMobile;

        /**
         * Null until setStoreRoom is called. Its RoomId, CompanyId, CompanyName and State are
         * separate from the same-named fields on DataBean and are never synchronized with them.
         */
        private StoreRoomBean StoreRoom;

        public StoreRoomBean getStoreRoom() {
            return StoreRoom;
        }

        public void setStoreRoom(StoreRoomBean storeRoom) {
            StoreRoom = storeRoom;
        }

        public String getAnnualizedReturn() {
            return AnnualizedReturn;
        }

        public void setAnnualizedReturn(String annualizedReturn) {
            AnnualizedReturn = annualizedReturn;
        }

        public String getSevenAnnualizedReturn() {
            return SevenAnnualizedReturn;
        }

        public void setSevenAnnualizedReturn(String sevenAnnualizedReturn) {
            SevenAnnualizedReturn = sevenAnnualizedReturn;
        }

        public double getCompanySevenTotalOrderMoney() {
            return CompanySevenTotalOrderMoney;
        }

        public void setCompanySevenTotalOrderMoney(double companySevenTotalOrderMoney) {
            CompanySevenTotalOrderMoney = companySevenTotalOrderMoney;
        }

        public int getRoomId() {
            return RoomId;
        }

        public void setRoomId(int RoomId) {
            this.RoomId = RoomId;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getComPLon() {
            return ComPLon;
        }

        public void setComPLon(String ComPLon) {
            this.ComPLon = ComPLon;
        }

        public String getComLat() {
            return ComLat;
        }

        public void setComLat(String ComLat) {
            this.ComLat = ComLat;
        }

        public String getComAdds() {
            return ComAdds;
        }

        public void setComAdds(String ComAdds) {
            this.ComAdds = ComAdds;
        }

        public String getComMobile() {
            return ComMobile;
        }

        public void setComMobile(String ComMobile) {
            this.ComMobile = ComMobile;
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

        public void setModifyDate(String modifyDate) {
            ModifyDate = modifyDate;
        }

        private String ModifyDate;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getSmsTotleCount() {
            return SmsTotleCount;
        }

        public void setSmsTotleCount(int SmsTotleCount) {
            this.SmsTotleCount = SmsTotleCount;
        }

        public int getSmsCurrentCount() {
            return SmsCurrentCount;
        }

        public void setSmsCurrentCount(int SmsCurrentCount) {
            this.SmsCurrentCount = SmsCurrentCount;
        }

        public int getSmsSentType() {
            return SmsSentType;
        }

        public void setSmsSentType(int SmsSentType) {
            this.SmsSentType = SmsSentType;
        }

        public double getRoyalProportion() {
            return RoyalProportion;
        }

        public void setRoyalProportion(double RoyalProportion) {
            this.RoyalProportion = RoyalProportion;
        }

        public String getYouZanFetchId() {
            return YouZanFetchId;
        }

        public void setYouZanFetchId(String YouZanFetchId) {
            this.YouZanFetchId = YouZanFetchId;
        }

        public int getAreaPlaceId() {
            return AreaPlaceId;
        }

        public void setAreaPlaceId(int AreaPlaceId) {
            this.AreaPlaceId = AreaPlaceId;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public String getAreaPlaceName() {
            return AreaPlaceName;
        }

        public void setAreaPlaceName(String areaPlaceName) {
            AreaPlaceName = areaPlaceName;
        }

        public String getCelllevel() {
            return Celllevel;
        }

        public void setCelllevel(String celllevel) {
            Celllevel = celllevel;
        }

        public int getOccupancyRate() {
            return OccupancyRate;
        }

        public void setOccupancyRate(int occupancyRate) {
            OccupancyRate = occupancyRate;
        }

        public String getBuiltUpArea() {
            return BuiltUpArea;
        }

        public void setBuiltUpArea(String builtUpArea) {
            BuiltUpArea = builtUpArea;
        }

        public String getHouseholdDescription() {
            return HouseholdDescription;
        }

        public void setHouseholdDescription(String householdDescription) {
            HouseholdDescription = householdDescription;
        }

        public String getLowestLevel() {
            return LowestLevel;
        }

        public void setLowestLevel(String lowestLevel) {
            LowestLevel = lowestLevel;
        }

        public String getTopFloor() {
            return TopFloor;
        }

        public void setTopFloor(String topFloor) {
            TopFloor = topFloor;
        }

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String checkDate) {
            CheckDate = checkDate;
        }

        public double getAveragePrice() {
            return AveragePrice;
        }

        public void setAveragePrice(double averagePrice) {
            AveragePrice = averagePrice;
        }

        public int getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(int buildingNumber) {
            BuildingNumber = buildingNumber;
        }

        public double getUnitNumber() {
            return UnitNumber;
        }

        public void setUnitNumber(double unitNumber) {
            UnitNumber = unitNumber;
        }

        public String getPropertyCompany() {
            return PropertyCompany;
        }

        public void setPropertyCompany(String propertyCompany) {
            PropertyCompany = propertyCompany;
        }

        public int getPropertyFee() {
            return PropertyFee;
        }

        public void setPropertyFee(int PropertyFee) {
            this.PropertyFee = PropertyFee;
        }

        public String getDevelopers() {
            return Developers;
        }

        public void setDevelopers(String developers) {
            Developers = developers;
        }

        public int getElevatorNumber() {
            return ElevatorNumber;
        }

        public void setElevatorNumber(int ElevatorNumber) {
            this.ElevatorNumber = ElevatorNumber;
        }

        public int getWarehouseId() {
            return WarehouseId;
        }

        public void setWarehouseId(int WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public int getCompanyType() {
            return CompanyType;
        }

        public void setCompanyType(int CompanyType) {
            this.CompanyType = CompanyType;
        }

        public String getCompanyImage() {
            return CompanyImage;
        }

        public void setCompanyImage(String CompanyImage) {
            this.CompanyImage = CompanyImage;
        }

        public int getIsInvestment() {
            return IsInvestment;
        }

        public void setIsInvestment(int IsInvestment) {
            this.IsInvestment = IsInvestment;
        }

        public int getInvestmentCoefficient() {
            return InvestmentCoefficient;
        }

        public void setInvestmentCoefficient(int InvestmentCoefficient) {
            this.InvestmentCoefficient = InvestmentCoefficient;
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

        public int getCompanyInvestState() {
            return CompanyInvestState;
        }

        public void setCompanyInvestState(int CompanyInvestState) {
            this.CompanyInvestState = CompanyInvestState;
        }

        public double getCompanySinglePrice() {
            return CompanySinglePrice;
        }

        public void setCompanySinglePrice(double CompanySinglePrice) {
            this.CompanySinglePrice = CompanySinglePrice;
        }

        /**
         * This getter's matching setter, setCompanyTotalMoney, is declared further down, after
         * setCompanyInvesteableTCount.
         */
        public double getCompanyTotalMoney() {
            return CompanyTotalMoney;
        }

        public int getIsShowInvest() {
            return IsShowInvest;
        }

        public void setIsShowInvest(int isShowInvest) {
            IsShowInvest = isShowInvest;
        }

        public int getCompanyInvesteableTCount() {
            return CompanyInvesteableTCount;
        }

        public void setCompanyInvesteableTCount(int companyInvesteableTCount) {
            CompanyInvesteableTCount = companyInvesteableTCount;
        }

        public void setCompanyTotalMoney(double companyTotalMoney) {
            CompanyTotalMoney = companyTotalMoney;
        }

        public int getCompanyRoomTotalCount() {
            return CompanyRoomTotalCount;
        }

        public void setCompanyRoomTotalCount(int companyRoomTotalCount) {
            CompanyRoomTotalCount = companyRoomTotalCount;
        }

        public int getCompanyInvestedTotalCount() {
            return CompanyInvestedTotalCount;
        }

        public void setCompanyInvestedTotalCount(int companyInvestedTotalCount) {
            CompanyInvestedTotalCount = companyInvestedTotalCount;
        }

        public String getCompanySearchTxt() {
            return CompanySearchTxt;
        }

        public void setCompanySearchTxt(String companySearchTxt) {
            CompanySearchTxt = companySearchTxt;
        }

        /**
         * Static class nested in DataBean, holding one record reached through getStoreRoom. Like
         * its parent, it only stores and returns values.
         */
        public static class StoreRoomBean {

            private int RoomId;
            private String RoomCode;
            private String RoomName;
            private int CompanyId;
            private String CompanyName;
            private String Address;
            private int State;
            /**
             * RoomNameAddress is stored on its own. It is not built from RoomName and Address
             * here, so it may differ from them.
             */
            private String RoomNameAddress;

            public int getRoomId() {
                return RoomId;
            }

            public void setRoomId(int roomId) {
                // The field and parameter differ only in the case of the first letter, which is
                // why no this. prefix is needed in these setters.
                RoomId = roomId;
            }

            public String getRoomCode() {
                return RoomCode;
            }

            public void setRoomCode(String roomCode) {
                RoomCode = roomCode;
            }

            public String getRoomName() {
                return RoomName;
            }

            public void setRoomName(String roomName) {
                RoomName = roomName;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int companyId) {
                CompanyId = companyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public String getRoomNameAddress() {
                return RoomNameAddress;
            }

            public void setRoomNameAddress(String roomNameAddress) {
                RoomNameAddress = roomNameAddress;
            }
        }
    }
}
