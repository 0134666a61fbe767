/*
 * Maps one page of commission records: data holds a list of rows, each with an amount, a type
 * code, a creation time and a nested user object. Every object reference stays null until its
 * setter runs.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * One page of commission records under data.comisls.
 */
public class GetListWalletComisBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ComislsBean> comisls;

        public List<ComislsBean> getComisls() {
            return comisls;
        }

        public void setComisls(List<ComislsBean> comisls) {
            this.comisls = comisls;
        }

        /**
         * comisType: "1" work seat, "2" software purchase, "3" software renewal; createTime is epoch
         * milliseconds as a digit string.
         */
        public static class ComislsBean {

            /**
             * A double, so printing it raw can expose binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004, while formatting with "%.2f" shows 0.30. An amount that was
             * never set reads as 0.0.
             */
            private double comisMoney;
            /**
             * A text code, so compare it with equals("1") and similar, not ==, which compares
             * references.
             */
            private String comisType;
            /**
             * Digit text; use Long.parseLong, since millisecond values exceed the int range and
             * Integer.parseInt would throw.
             */
            private String createTime;
            /**
             * Null until setUser runs, so check it before calling getPhone().
             */
            private UserBean user;

            public double getComisMoney() {
                return comisMoney;
            }

            public void setComisMoney(double comisMoney) {
                this.comisMoney = comisMoney;
            }

            public String getComisType() {
                return comisType;
            }

            public void setComisType(String comisType) {
                this.comisType = comisType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * The user the commission came from.
             */
            public static class UserBean {

                private String phone;

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }
        }
    }
}
