/*
 * Data holder for the read reward settings answer: the status fields of BaseDataBean plus two int
 * values under data.config.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * The read reward settings under data.config.
 */
public class GetArticleConfigBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public static class ConfigBean {

            /**
             * Both are primitive ints, so a value that was never set reads as 0, and callers
             * cannot tell it from a real zero.
             */
            private int readNums;
            private int readTimes;

            public int getReadNums() {
                return readNums;
            }

            public void setReadNums(int readNums) {
                this.readNums = readNums;
            }

            public int getReadTimes() {
                return readTimes;
            }

            public void setReadTimes(int readTimes) {
                this.readTimes = readTimes;
            }
        }
    }
}
