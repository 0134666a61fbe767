/*
 * Shows the personal-center page, whose rows open the member list, wallet and settings screens.
 * The help row instead shows a loading indicator and asks the presenter for a help URL. When that
 * URL arrives through getHelpUrlSusseed, it opens in a web view screen.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.ArticleConfigActivity;
import com.valnofen.creativemarketing.activity.EmployListActivity;
import com.valnofen.creativemarketing.activity.WalletInfoActivity;
import com.valnofen.creativemarketing.activity.WebViewActivity;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.presenter.GetHelpUrlPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetHelpUrlLeader;

public class MineFragment extends NetFragment implements GetHelpUrlLeader {
    Unbinder unbinder;
    public GetHelpUrlPresenter mGetHelpUrlPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other fragments it inflates against container, so the root's layout params
        // come from the parent, while attachToRoot false leaves adding the view to the fragment
        // system.
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        init(inflate);
        return inflate;
    }

    private void init(View inflate) {
        addTitleName(inflate, "个人中心");
        mGetHelpUrlPresenter = new GetHelpUrlPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.layout_add_member, R.id.layout_wallet_info,
            R.id.layout_help, R.id.layout_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_help:
                // The loading indicator is shown before the request because the result comes back
                // later through getHelpUrlSusseed.
                showLoading();
                mGetHelpUrlPresenter.getMinePageHelpUrl();
                break;
            case R.id.layout_add_member:
                startActivity(new Intent(getActivity(), EmployListActivity.class));
                break;
            case R.id.layout_wallet_info:
                startActivity(new Intent(getActivity(), WalletInfoActivity.class));

                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), ArticleConfigActivity.class));

                break;
        }
    }

    @Override
    public void getHelpUrlSusseed(String type, String url) {
        // Only url is used; the type argument is ignored here.
        WebViewActivity.startToThis(getActivity(), url);
    }
}
