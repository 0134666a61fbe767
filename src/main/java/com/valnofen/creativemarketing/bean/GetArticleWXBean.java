/*
 * Data holder for the answer used when sharing an article: the status fields of BaseDataBean plus
 * data, holding a link string and an article with type, title, introduction and thumbnail. data
 * and article both start out null, so check both before taking the link or any article field.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * What sharing an article to WeChat needs: the link under data.url and the article under data.article.
 */
public class GetArticleWXBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * url sits beside article in data, not inside it.
         */
        private String url;
        private ArticleBean article;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        /**
         * articleType is an int here, unlike the String in the other article beans.
         */
        public static class ArticleBean {

            /**
             * A primitive int, so an unset type reads as 0 and is compared by value with 1 or 2,
             * not with equals on a string.
             */
            private int articleType;
            private String title;
            private String introduce;
            private String thumbImg;

            public int getArticleType() {
                return articleType;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }
        }
    }
}
