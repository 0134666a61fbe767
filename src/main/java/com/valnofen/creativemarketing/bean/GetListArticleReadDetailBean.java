/*
 * Holds a read-detail payload as a tree of plain getter/setter holders: the outer object carries
 * one DataBean, which pairs a single CountBean summary with a list of ReadlsBean rows. No method
 * computes or validates anything, and each getter returns exactly the reference or value last
 * passed to its setter, or null before any set. Callers walk getData(), then getCount() or
 * getReadls(), checking each step for null.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

public class GetListArticleReadDetailBean extends BaseDataBean {

    /**
     * The only field this class adds to BaseDataBean; it stays null until setData is called, so
     * getData().getCount() throws NullPointerException before then.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {

        private CountBean count;
        /**
         * The list reference is stored and returned as is, so changes a caller makes to it are
         * seen through every holder of this DataBean.
         */
        private List<ReadlsBean> readls;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<ReadlsBean> getReadls() {
            return readls;
        }

        public void setReadls(List<ReadlsBean> readls) {
            this.readls = readls;
        }

        /**
         * Summary record in which id, nickName and isConvert are typed Object, so their runtime
         * type depends on whatever value is set and callers must check it before casting.
         */
        public static class CountBean {

            private Object id;
            private Object nickName;
            /**
             * The three read fields are Strings, so any arithmetic on them needs the caller to
             * parse them first.
             */
            private String readNums;
            private String readTimes;
            private String readMans;
            private Object isConvert;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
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

            public String getReadMans() {
                return readMans;
            }

            public void setReadMans(String readMans) {
                this.readMans = readMans;
            }

            public Object getIsConvert() {
                return isConvert;
            }

            public void setIsConvert(Object isConvert) {
                this.isConvert = isConvert;
            }
        }

        /**
         * Per-entry record in readls whose field types differ from CountBean: id, nickName and
         * isConvert are String here, while readMans is Object.
         */
        public static class ReadlsBean {

            private String id;
            private String nickName;
            private String readNums;
            private String readTimes;
            private Object readMans;
            private String isConvert;
            /**
             * isShare exists only in this record, not in CountBean.
             */
            private String isShare;

            public String getIsShare() {
                return isShare;
            }

            public void setIsShare(String isShare) {
                this.isShare = isShare;
            }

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

            public Object getReadMans() {
                return readMans;
            }

            public void setReadMans(Object readMans) {
                this.readMans = readMans;
            }

            public String getIsConvert() {
                return isConvert;
            }

            public void setIsConvert(String isConvert) {
                this.isConvert = isConvert;
            }
        }
    }
}
