/*
 * Requests the wallet totals once when the screen is created and links to the commission history,
 * the customer list and the withdrawal form. The presenter answers through initWalletInfo, which
 * fills the four amount views and keeps the available balance for the withdrawal screen.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.presenter.GetWalletInfoPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetWalletInfoLeader;

public class WalletInfoActivity extends NetActivity implements GetWalletInfoLeader {
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.tv_surplusMoney)
    TextView tvSurplusMoney;
    @BindView(R.id.tv_withMoney)
    TextView tvWithMoney;
    @BindView(R.id.tv_surplusMoney2)
    TextView tvSurplusMoney2;

    private GetWalletInfoPresenter mGetWalletInfoPresenter;

    /**
     * Available balance from the last initWalletInfo call. It stays 0.0 until the presenter
     * answers, so a withdraw tap before then passes 0.0 as the limit.
     */
    public double mSurplusMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_info);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mGetWalletInfoPresenter = new GetWalletInfoPresenter(this);

        // A loading indicator covers the wait for the totals.
        showLoading();
        mGetWalletInfoPresenter.getWalletInfo();
    }

    @OnClick({R.id.tv_surplusMoney, R.id.tv_surplusMoney2, R.id.tv_withMoney, R.id.tv_allMoney, R.id.layout_CustomerList, R.id.layout_ListWalletComis, R.id.layout_addWithDraw})
    public void onViewClicked(View view) {
        // Only the three layout ids open screens; taps on the amount texts find no case and do
        // nothing.
        switch (view.getId()) {
            case R.id.layout_ListWalletComis:
                startActivity(new Intent(this, WalletComisActivity.class));
                break;
            case R.id.layout_CustomerList:
                startActivity(new Intent(this, GetListCustomerListActivity.class));
                break;
            case R.id.layout_addWithDraw:
                WithdrawMoneyActivity.startToThis(this, mSurplusMoney);
                break;
        }
    }

    @Override
    public void initWalletInfo(double allMoney, double surplusMoney, double withMoney) {
        // Stored before the views are updated, so the withdraw link passes on the latest balance.
        mSurplusMoney = surplusMoney;

        // Concatenating with an empty string uses Double.toString, so 12.5 shows as "12.5" and 10
        // shows as "10.0".
        tvAllMoney.setText("" + allMoney);
        tvSurplusMoney.setText("" + surplusMoney);
        tvSurplusMoney2.setText("" + surplusMoney);
        tvWithMoney.setText("" + withMoney);
    }
}
