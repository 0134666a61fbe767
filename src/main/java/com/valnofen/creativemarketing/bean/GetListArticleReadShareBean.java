/*
 * Maps the share record of one reader into plain mutable objects: data carries a totals record and
 * a list of rows, one per reader brought in. Callers read getData(), then getCount() for the sums
 * and getSharels() for the rows. Object references stay null until their setters run, while the
 * int totals default to 0.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * Shares of one reader: totals under data.count and the readers they brought under data.sharels.
 */
public class GetListArticleReadShareBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CountBean count;
        /**
         * Null until set; iterate only after a null check.
         */
        private List<SharelsBean> sharels;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<SharelsBean> getSharels() {
            return sharels;
        }

        public void setSharels(List<SharelsBean> sharels) {
            this.sharels = sharels;
        }

        /**
         * timesTotal is in seconds.
         */
        public static class CountBean {

            /**
             * timesTotal is an int, so turning it into minutes and seconds uses integer division.
             * For example, 125 gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
             */
            private int numsTotal;
            private int timesTotal;

            public int getNumsTotal() {
                return numsTotal;
            }

            public void setNumsTotal(int numsTotal) {
                this.numsTotal = numsTotal;
            }

            public int getTimesTotal() {
                return timesTotal;
            }

            public void setTimesTotal(int timesTotal) {
                this.timesTotal = timesTotal;
            }
        }

        /**
         * readTimes is in seconds, as a digit string.
         */
        public static class SharelsBean {

            private String id;
            private String nickName;
            /**
             * readNums and readTimes are text and must be parsed first: "90" through
             * Integer.parseInt gives 90, which is 1 minute 30 seconds for readTimes. Null or empty
             * text throws NumberFormatException.
             */
            private String readNums;
            private String readTimes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getReadNums() {
                return readNums;
            }

            public void setReadNums(String readNums) {
                this.readNums = readNums;
            }

            public String getReadTimes() {
                return readTimes;
            }

            public void setReadTimes(String readTimes) {
                this.readTimes = readTimes;
            }
        }
    }
}
