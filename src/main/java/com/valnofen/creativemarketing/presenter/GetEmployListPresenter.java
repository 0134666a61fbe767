/*
 * Pages through the employee list. getCall passes the page and page size to the server, and
 * getList hands each page's users to the paging base class. Before the base class handles a page,
 * onSuccess stores the total number of employee accounts.
 */
package com.valnofen.creativemarketing.presenter;

import android.util.Log;

import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.bean.GetEmployListBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

public class GetEmployListPresenter extends PagingPresenter<PagingLeader<GetEmployListBean.DataBean.AppusersBean>, GetEmployListBean, GetEmployListBean.DataBean.AppusersBean> {
    public GetEmployListPresenter(PagingLeader pagingLeader) {
        super(pagingLeader);
    }

    @Override
    public Call<GetEmployListBean> getCall(int page, int pageNo) {
        return netApi().getEmployList(getSessionid(), page, pageNo);
    }

    @Override
    public void onSuccess(BaseDataBean baseData, CallFlag callFlag) {
        List<GetEmployListBean.DataBean.AppusersBean> appusersBeen = mNetModel.getData().getData().getAppusers();
        // The total is read from the first user entry only, so an empty page leaves the stored
        // count unchanged.
        if (appusersBeen.size() > 0) {
            int workSnum = appusersBeen.get(0).getWorkSnum();//员工帐号总数量
            UserSp.getInstance().setWorkSnum(workSnum);
            Log.e("GetEmployListPresenter", "onSuccess: 刷新列表重新设置workSnum：" + workSnum);
        }
        // The count is stored before the base class handles the page.
        super.onSuccess(baseData, callFlag);
    }

    @Override
    public List<GetEmployListBean.DataBean.AppusersBean> getList(GetEmployListBean bean) {
        return bean.getData().getAppusers();
    }
}
