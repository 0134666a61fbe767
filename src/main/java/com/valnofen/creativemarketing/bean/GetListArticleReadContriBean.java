/*
 * Maps one server answer into plain mutable objects: the outer object adds a data member to
 * BaseDataBean, and data pairs a totals record with a list of reader entries. A reader goes
 * getData(), then getCount() or getVls(). Each object reference in that chain stays null until its
 * setter runs, so check every level before going deeper.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * Conversion ranking of one article: totals under data.count and readers under data.vls.
 */
public class GetListArticleReadContriBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CountBean count;
        private List<VlsBean> vls;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<VlsBean> getVls() {
            return vls;
        }

        public void setVls(List<VlsBean> vls) {
            this.vls = vls;
        }

        public static class CountBean {

            /**
             * The totals are primitive int, so a total that was never set reads as 0. Unlike the
             * object members, an absent total cannot be told apart from a real zero.
             */
            private int count;
            private int cusCount;
            private int readNum;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getCusCount() {
                return cusCount;
            }

            public void setCusCount(int cusCount) {
                this.cusCount = cusCount;
            }

            public int getReadNum() {
                return readNum;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }
        }

        /**
         * contriNum counts the reads that this reader's shares brought.
         */
        public static class VlsBean {

            private String nickName;
            /**
             * Held as text, so ranking or summing readers needs Integer.parseInt. That turns "12"
             * into 12 but throws NumberFormatException on null or "".
             */
            private String contriNum;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContriNum() {
                return contriNum;
            }

            public void setContriNum(String contriNum) {
                this.contriNum = contriNum;
            }
        }
    }
}
