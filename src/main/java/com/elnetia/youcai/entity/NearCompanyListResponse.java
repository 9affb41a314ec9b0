/*
 * Response entity for a list of nearby companies, each with a name, an address, distance text and
 * a list of store rooms. These values have no setters, so they come only from the parsed response.
 * The select and check flags are the only fields that can change, through setSelect and setCheck.
 * Common response fields come from BaseEntity.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class NearCompanyListResponse extends BaseEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String CompanyName;
        private String CompanyAddress;
        /**
         * Distance is kept as ready-made text, not as a number.
         */
        private String DistanceStr;
        private List<StoreRoomListBean> StoreRoomList;
        private boolean isSelect;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public String getDistanceStr() {
            return DistanceStr;
        }

        public List<StoreRoomListBean> getStoreRoomList() {
            return StoreRoomList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * A room carries its own CompanyId and CompanyName, so it can be used without the
         * enclosing DataBean.
         */
        public static class StoreRoomListBean {

            private int RoomId;
            private int CompanyId;
            private String CompanyName;
            private String RoomNameAddress;
            private boolean isCheck;

            public int getRoomId() {
                return RoomId;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getRoomNameAddress() {
                return RoomNameAddress;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
