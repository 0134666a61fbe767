/*
 * Data holder for an article save answer: the status fields of BaseDataBean plus data, which wraps
 * one article with id, title, thumbnail, introduction, type and link. Objects start empty and are
 * filled through the setters, which store values without any check.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * Answer of article/addArticleInfo.do and article/updateArticle.do: the saved article under
 * data.article.
 */
public class AddArticleInfoBean extends BaseDataBean {

    /**
     * Stays null until set, so check it, and then article, before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        /**
         * articleType is "1" (own content) or "2" (outside link, kept in articleUrl).
         */
        public static class ArticleBean {

            /**
             * All six fields are Strings and start out null.
             */
            private String id;
            private String title;
            private String thumbImg;
            private String introduce;
            /**
             * Kept as a String, so compare it with equals against "1" or "2"; the setter stores
             * any other value as it is.
             */
            private String articleType;
            private String articleUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getArticleType() {
                return articleType;
            }

            public void setArticleType(String articleType) {
                this.articleType = articleType;
            }

            public String getArticleUrl() {
                return articleUrl;
            }

            public void setArticleUrl(String articleUrl) {
                this.articleUrl = articleUrl;
            }
        }
    }
}
