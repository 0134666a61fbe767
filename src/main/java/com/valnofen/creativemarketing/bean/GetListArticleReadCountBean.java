/*
 * Maps one page of read statistics into plain mutable objects: data holds a totals record and a
 * list of per-article rows. Callers walk getData(), then getCount() for the header figures and
 * getArticlels() for the rows. Each object reference stays null until set, and nothing here checks
 * that the totals agree with the rows.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * One page of read statistics: totals under data.count and articles under data.articlels.
 */
public class GetListArticleReadCountBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Totals object for the whole page; null until setCount runs.
         */
        private CountBean count;
        /**
         * Null, not empty, when never set, so test for null before calling size() or iterating.
         */
        private List<ArticlelsBean> articlels;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public List<ArticlelsBean> getArticlels() {
            return articlels;
        }

        public void setArticlels(List<ArticlelsBean> articlels) {
            this.articlels = articlels;
        }

        public static class CountBean {

            /**
             * All three totals are int fields defaulting to 0, so a missing value shows as 0
             * rather than failing.
             */
            private int cusCount;
            private int readNum;
            private int count;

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Counts are strings because they go straight to TextView.setText.
         */
        public static class ArticlelsBean {

            private String articleId;
            private String title;
            /**
             * reachNum and readNum are text, so comparing them as strings orders by characters:
             * "10" sorts before "9". Parse them to int first when sorting rows by either count.
             */
            private String reachNum;
            private String readNum;

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReachNum() {
                return reachNum;
            }

            public void setReachNum(String reachNum) {
                this.reachNum = reachNum;
            }

            public String getReadNum() {
                return readNum;
            }

            public void setReadNum(String readNum) {
                this.readNum = readNum;
            }
        }
    }
}
