/*
 * Pages the read records of one article, optionally filtered by reader nickname. getCall sends the
 * session id, article id and nickname, and getList returns the readls list. success then gives the
 * leader three totals, which arrive as strings.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListArticleReadDetailBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadDetailLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;
import com.sylalio.mvp.other.CallFlag;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 获取文章阅读明细
 */
public class GetListArticleReadDetailPresenter extends PagingPresenter<GetListArticleReadDetailLeader, GetListArticleReadDetailBean, GetListArticleReadDetailBean.DataBean.ReadlsBean> {
    public GetListArticleReadDetailPresenter(GetListArticleReadDetailLeader pagingLeader) {
        super(pagingLeader);
    }

    /**
     * Both default to empty strings. Set them before a request, since getCall reads whatever
     * values are current at that moment.
     */
    String articleid = "";
    String nickname = "";//查询的昵称

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public Call<GetListArticleReadDetailBean> getCall(int page, int pageNo) {
        // Page number and page size are not sent, so every page requests the same data.
        return netApi().getListArticleReadDetail(getSessionid(), articleid, nickname);
    }

    @Override
    protected void success(GetListArticleReadDetailLeader pagingLeader, BaseDataBean baseData, CallFlag callFlag) {
        // The base class handles the page before the totals are read.
        super.success(pagingLeader, baseData, callFlag);
        GetListArticleReadDetailBean.DataBean.CountBean countBean = mNetModel.getData().getData().getCount();
        if (countBean != null) {
            // The totals stay strings and are passed on unparsed.
            String readNums = countBean.getReadNums();//文章阅读人次
            String readTimes = countBean.getReadTimes();//文章阅读次数
            String readMans = countBean.getReadMans();//文章阅读人数
            // Uses mLead() rather than the pagingLeader parameter passed in.
            mLead().updataReadDetail(readNums, readTimes, readMans);
        }
    }

    @Override
    public List<GetListArticleReadDetailBean.DataBean.ReadlsBean> getList(GetListArticleReadDetailBean bean) {
        List<GetListArticleReadDetailBean.DataBean.ReadlsBean> readls = bean.getData().getReadls();
        // A null list becomes an empty one, so the base class receives an empty page instead of
        // null.
        if (readls == null) readls = new ArrayList<>();
        return readls;
    }
}
