/*
 * Maps the work-seat config: data holds one ConfigBean whose only value is a double price.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * The work-seat price under data.config.
 */
public class GetWorkConfigBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setConfig runs.
         */
        private ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public static class ConfigBean {

            /**
             * Defaults to 0.0 when never set, which cannot be told apart from a real price of
             * zero. As a double it can also show binary rounding in arithmetic, like 0.1 + 0.2 =
             * 0.30000000000000004, unless formatted.
             */
            private double workMoney;

            public double getWorkMoney() {
                return workMoney;
            }

            public void setWorkMoney(double workMoney) {
                this.workMoney = workMoney;
            }
        }
    }
}
