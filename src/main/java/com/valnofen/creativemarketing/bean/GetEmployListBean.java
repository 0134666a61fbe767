/*
 * Data holder for one page of employees: the status fields of BaseDataBean plus a list under
 * data.appusers, each entry with id, name, phone and an int seat total.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * One page of employees under data.appusers.
 */
public class GetEmployListBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; a reader taking the first entry must check for both null and an empty
         * list before calling get(0).
         */
        private List<AppusersBean> appusers;

        public List<AppusersBean> getAppusers() {
            return appusers;
        }

        public void setAppusers(List<AppusersBean> appusers) {
            this.appusers = appusers;
        }

        /**
         * workSnum is the company's total of work seats; the app reads it from the first entry.
         */
        public static class AppusersBean {

            private String id;
            private String name;
            private String phone;
            /**
             * A primitive int, so an entry where it was never set reads as 0.
             */
            private int workSnum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getWorkSnum() {
                return workSnum;
            }

            public void setWorkSnum(int workSnum) {
                this.workSnum = workSnum;
            }
        }
    }
}
