/*
 * Holds a list of ranking entries, each an id, an image string, a name and an int point count, on
 * top of whatever BaseEntity carries; Data stays null until setData runs.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class PointRankResponse extends BaseEntity {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A separate class from the other DataBean types nested in this package, so code must refer to
     * it through PointRankResponse.
     */
    public static class DataBean {

        private int Id;
        private String Img;
        private String Name;
        private int Point;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }
    }
}
