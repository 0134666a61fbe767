/*
 * Maps one page of customers into plain mutable objects, with data holding a list of rows that
 * each have a phone number and a creation time. The list and data stay null until set.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * One page of customers under data.ls.
 */
public class GetListCustomerListBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<LsBean> ls;

        public List<LsBean> getLs() {
            return ls;
        }

        public void setLs(List<LsBean> ls) {
            this.ls = ls;
        }

        /**
         * createTime is epoch milliseconds as a digit string.
         */
        public static class LsBean {

            private String phone;
            /**
             * Parse with Long.parseLong, not Integer.parseInt. Any epoch-millisecond value above
             * Integer.MAX_VALUE (2147483647), which covers every time after the first 24.8 days of
             * the epoch, makes Integer.parseInt throw.
             */
            private String createTime;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
