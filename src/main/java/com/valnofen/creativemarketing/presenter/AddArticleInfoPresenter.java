/*
 * Creates or edits an article's header (title, thumbnail, introduction, share setting and, for
 * link articles, a URL) and reports the saved values to the leader. The wrapper methods fix the
 * article type, "1" for content articles and "2" for link articles. They pass it to addArticleInfo
 * or updateArticleInfo, which tag the call with ADD or UPDATE. success reads the saved article
 * from the model and uses the tag and the returned type to pick one of four leader callbacks.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddArticleInfoBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.AddArticleInfoLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class AddArticleInfoPresenter extends NetPresenter<AddArticleInfoLeader> {
    private final NetModel<AddArticleInfoBean> mAddArticleInfoModel = new NetModel<>(this);

    public AddArticleInfoPresenter(AddArticleInfoLeader leader) {
        super(leader);
    }

    /**
     * These flag strings are attached to each request so success can tell an add response from an
     * update response.
     */
    public static final String ADD = "ADD";
    public static final String UPDATE = "UPDATE";

    @Override
    protected void success(AddArticleInfoLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        // The values come from the response, not from the arguments that were sent, so the leader
        // sees what the server stored, such as the new id after an add.
        AddArticleInfoBean addArticleInfoBean = mAddArticleInfoModel.getData();
        AddArticleInfoBean.DataBean.ArticleBean article = addArticleInfoBean.getData().getArticle();
        String id = article.getId();
        String title = article.getTitle();
        String thumbImg = article.getThumbImg();
        String introduce = article.getIntroduce();
        String articleType = article.getArticleType();


        // A flag other than ADD or UPDATE notifies no one.
        switch (callFlag.flagString) {
            case ADD: {
                addSucceed(article, id, title, thumbImg, introduce, articleType);
            }
            break;
            case UPDATE: {
                 updateSucceed(article, id, title, thumbImg, introduce, articleType);
            }
            break;
            default:
                break;
        }
    }

    private void addSucceed(AddArticleInfoBean.DataBean.ArticleBean article, String id, String title, String thumbImg, String introduce, String articleType) {
        // The type returned by the server picks the callback. Type "1" passes no URL, "2" also
        // reads articleUrl, and any other type is ignored.
        switch (articleType) {
            case "1": {
                mLead().addArticleInfoWithContentSucceed(id, title, introduce, thumbImg);
            }
            break;
            case "2": {
                String articleUrl = article.getArticleUrl();
                mLead().addArticleInfoWithUtlSucceed(id, title, introduce, thumbImg, articleUrl);
            }
            default:
                break;
        }
    }

    private void updateSucceed(AddArticleInfoBean.DataBean.ArticleBean article, String id, String title, String thumbImg, String introduce, String articleType) {
        switch (articleType) {
            case "1": {
                mLead().updateArticleInfoWithContentSucceed(id, title, introduce, thumbImg);
            }
            break;
            case "2": {
                String articleUrl = article.getArticleUrl();
                mLead().updateArticleInfoWithUtlSucceed(id, title, introduce, thumbImg, articleUrl);
            }
            default:
                break;
        }
    }

    public void addContentArticleInfo(String title, String thumbImg, String introduce, String isShare) {
        // Content articles send an empty string as the URL.
        addArticleInfo("1", title, thumbImg, introduce, isShare, "");
    }

    public void addUrlArticleInfo(String title, String thumbImg, String introduce, String isShare, String articleUrl) {
        addArticleInfo("2", title, thumbImg, introduce, isShare, articleUrl);
    }

    public void addArticleInfo(String articleType, String title, String thumbImg, String introduce, String isShare, String articleUrl) {
        Call<AddArticleInfoBean> call = netApi().addArticleInfo(getSessionid(), articleType, title, thumbImg, introduce, isShare, articleUrl);
        mAddArticleInfoModel.flag().call(call).flagString(ADD).execute();
    }


    /**
     * These use the same split as the add wrappers: "1" with an empty URL for content, and "2"
     * with the given URL for links.
     */
    public void updateContentArticle(String id, String title, String thumbImg, String introduce, String isShare) {
        updateArticleInfo(id, "1", title, thumbImg, introduce, isShare, "");
    }

    public void updateUrlArticle(String id, String title, String thumbImg, String introduce, String isShare, String articleUrl) {
        updateArticleInfo(id, "2", title, thumbImg, introduce, isShare, articleUrl);
    }

    public void updateArticleInfo(String id, String articleType, String title, String thumbImg, String introduce, String isShare, String articleUrl) {
        // An update also sends the article id, and the server's answer goes through the same
        // success path under the UPDATE tag.
        Call<AddArticleInfoBean> call = netApi().updateArticle(getSessionid(), id, articleType, title, thumbImg, introduce, isShare, articleUrl);
        mAddArticleInfoModel.flag().call(call).flagString(UPDATE).execute();
    }
}
