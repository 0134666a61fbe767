/*
 * Maps one page of articles: data holds a list of wrapper rows, and each wrapper holds one
 * ArticleBean with the article fields. Only ArticleBean is Parcelable, so a screen that passes an
 * article on must take it out of its wrapper first. The Parcel constructor, CREATOR and
 * writeToParcel together let Android rebuild an ArticleBean in another component. They only work
 * while both sides handle the same fields in the same order.
 */
package com.valnofen.creativemarketing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * One page of articles under data.articlels, each wrapping its article.
 */
public class GetListPageArticleBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ArticlelsBean> articlels;

        public List<ArticlelsBean> getArticlels() {
            return articlels;
        }

        public void setArticlels(List<ArticlelsBean> articlels) {
            this.articlels = articlels;
        }

        public static class ArticlelsBean {

            /**
             * The wrapper adds one level: the article is reached as
             * getArticlels().get(i).getArticle(), and that last call returns null until setArticle
             * runs.
             */
            private ArticleBean article;

            public ArticleBean getArticle() {
                return article;
            }

            public void setArticle(ArticleBean article) {
                this.article = article;
            }

            /**
             * Parcelable because the edit screens get it through an intent extra ("article").
             * articleType is "1" (own content) or "2" (outside link); isShare is "0" or "1".
             */
            public static class ArticleBean implements Parcelable {

                private String id;
                private String articleType;
                private String title;
                private String introduce;
                private String isShare;
                private String thumbImg;
                private String articleUrl;

                /**
                 * Declaring the Parcel constructor removes Java's implicit no-argument one, so
                 * this empty constructor is kept for code that builds an ArticleBean field by
                 * field.
                 */
                public ArticleBean() {
                }

                /**
                 * Reads the seven strings in exactly the order writeToParcel writes them. A Parcel
                 * has no field names, so swapping two reads would silently put, for example, the
                 * title into articleType.
                 */
                protected ArticleBean(Parcel in) {
                    id = in.readString();
                    articleType = in.readString();
                    title = in.readString();
                    introduce = in.readString();
                    isShare = in.readString();
                    thumbImg = in.readString();
                    articleUrl = in.readString();
                }

                /**
                 * Android finds this through the public static final field named CREATOR when
                 * unparcelling; newArray lets the framework build typed ArticleBean arrays.
                 */
                public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
                    @Override
                    public ArticleBean createFromParcel(Parcel in) {
                        return new ArticleBean(in);
                    }

                    @Override
                    public ArticleBean[] newArray(int size) {
                        return new ArticleBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // 0 says the parcel carries no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeString accepts null and readString returns it as null, so unset fields
                    // survive the trip unchanged. Any new field must be added here and in the
                    // Parcel constructor at the same position.
                    dest.writeString(id);
                    dest.writeString(articleType);
                    dest.writeString(title);
                    dest.writeString(introduce);
                    dest.writeString(isShare);
                    dest.writeString(thumbImg);
                    dest.writeString(articleUrl);
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getArticleType() {
                    return articleType;
                }

                public void setArticleType(String articleType) {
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

                public String getIsShare() {
                    return isShare;
                }

                public void setIsShare(String isShare) {
                    this.isShare = isShare;
                }

                public String getThumbImg() {
                    return thumbImg;
                }

                public void setThumbImg(String thumbImg) {
                    this.thumbImg = thumbImg;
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
}
