/*
 * Delivery address for an order: company and room ids with their display names, plus the
 * recipient's name and mobile number. All values are set only by the constructor and have getters
 * only. Because it is Serializable, it can be put into an Intent or Bundle as a whole.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;

public class UserOrderAddressBean implements Serializable {

    private int CompanyId;
    private int RoomId;
    private String CompanyName;
    private String RoomNameAddress;
    private String ReciveName;
    private String ReciveMobile;

    public UserOrderAddressBean(int companyId, int roomId, String companyName, String roomNameAddress, String reciveName, String reciveMobile) {
        CompanyId = companyId;
        RoomId = roomId;
        CompanyName = companyName;
        RoomNameAddress = roomNameAddress;
        ReciveName = reciveName;
        ReciveMobile = reciveMobile;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getRoomNameAddress() {
        return RoomNameAddress;
    }

    public String getReciveName() {
        return ReciveName;
    }

    public String getReciveMobile() {
        return ReciveMobile;
    }
}
