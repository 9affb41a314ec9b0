/*
 * Carries one points response: inherited BaseEntity fields plus one DataBean holding a point
 * total, a sign-in state, a list of sign-in entries and a list of ways to obtain points. Values go
 * in through setters and come out through getters unchanged.
 */
package com.elnetia.youcai.entity;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class HappyBeanResponse extends BaseEntity {

    /**
     * Null until setData is called; readers must check it before reaching the nested lists.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Point and PointStr are stored separately, so the text form is never built from the int
         * and the two can disagree.
         */
        private int Point;
        private String PointStr;
        /**
         * Response-level state, separate from the SignInState inside each ListSignInModelBean.
         */
        private int SignInState;
        /**
         * Both lists stay null until set and are returned as the same references, not copies.
         */
        private List<ListSignInModelBean> ListSignInModel;
        private List<ObtainPointListBean> ObtainPointList;

        public int getSignInState() {
            return SignInState;
        }

        /**
         * The parameter name differs from the field only in case, so the bare name on the left
         * refers to the field and the assignment works.
         */
        public void setSignInState(int signInState) {
            SignInState = signInState;
        }

        public String getPointStr() {
            return PointStr;
        }

        public void setPointStr(String pointStr) {
            PointStr = pointStr;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public List<ListSignInModelBean> getListSignInModel() {
            return ListSignInModel;
        }

        public void setListSignInModel(List<ListSignInModelBean> ListSignInModel) {
            this.ListSignInModel = ListSignInModel;
        }

        public List<ObtainPointListBean> getObtainPointList() {
            return ObtainPointList;
        }

        public void setObtainPointList(List<ObtainPointListBean> ObtainPointList) {
            this.ObtainPointList = ObtainPointList;
        }

        public static class ListSignInModelBean {

            private int Id;
            private String WeekName;
            private int SignInState;
            /**
             * An int with no allowed range set here, stored next to SignInState with no rule
             * linking the two.
             */
            private int IsState;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getWeekName() {
                return WeekName;
            }

            public void setWeekName(String WeekName) {
                this.WeekName = WeekName;
            }

            public int getSignInState() {
                return SignInState;
            }

            public void setSignInState(int SignInState) {
                this.SignInState = SignInState;
            }

            public int getIsState() {
                return IsState;
            }

            public void setIsState(int IsState) {
                this.IsState = IsState;
            }
        }

        public static class ObtainPointListBean {

            private String Name;
            private String ImgStr;
            private String Details;
            /**
             * Link and Button are plain strings; nothing here checks that Link is a valid address.
             */
            private String Link;
            private String Button;

            public String getImgStr() {
                return ImgStr;
            }

            /**
             * Like setSignInState, this relies on the case difference between the parameter and
             * the field.
             */
            public void setImgStr(String imgStr) {
                ImgStr = imgStr;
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

            public String getLink() {
                return Link;
            }

            public void setLink(String Link) {
                this.Link = Link;
            }

            public String getButton() {
                return Button;
            }

            public void setButton(String Button) {
                this.Button = Button;
            }
        }
    }


}
