/*
 * Screen for buying extra members. It first asks GetWorkConfigPresenter for the unit price, which
 * comes back through initWorkMoney. Add and minus taps step a count that never drops below 1 and
 * redraw the count and total price. The pay tap sends only the count to AddWorkFlowPresenter,
 * whose result arrives through paySusseed, payFailure or payCancel. showLoading is called before
 * each of the two requests.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.presenter.AddWorkFlowPresenter;
import com.valnofen.creativemarketing.presenter.GetWorkConfigPresenter;
import com.valnofen.creativemarketing.presenter.leader.AddWorkFlowLeader;
import com.valnofen.creativemarketing.presenter.leader.GetWorkConfigLeader;

/**
 * 购买成员
 */

public class AddWorkFlowActivity extends NetActivity implements GetWorkConfigLeader, AddWorkFlowLeader {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_workMoney)
    TextView tvWorkMoney;

    /**
     * 购买一个成员的价格
     */
    public double mWorkMoney;
    private GetWorkConfigPresenter mGetWorkConfigPresenter;
    public AddWorkFlowPresenter mAddWorkFlowPresenter;

    /**
     * 购买的作业流（成员）数量
     */
    int mPayNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_flow);
        ButterKnife.bind(this);
        init();


    }

    private void init() {
        addTitleName("购买成员");
        mGetWorkConfigPresenter = new GetWorkConfigPresenter(this);
        mAddWorkFlowPresenter = new AddWorkFlowPresenter(this);
        showLoading();
        mGetWorkConfigPresenter.getWorkConfig();
        tvNum.setText(mPayNum + "");
    }

    @Override
    public void initWorkMoney(double workMoney) {
        mWorkMoney = workMoney;
        // Shows the price of a single member, not price times count. The total is recomputed on
        // the next add or minus tap.
        tvWorkMoney.setText("￥" + workMoney);
    }

    @Override
    public void paySusseed() {
        Toast.makeText(this, "购买成功！", Toast.LENGTH_SHORT).show();
        // Opens the member list on success; this screen is not finished, so it stays on the back
        // stack.
        startActivity(new Intent(this, EmployListActivity.class));
    }

    @Override
    public void payFailure() {

    }

    @Override
    public void payCancel() {

    }

    @OnClick({R.id.tv_add, R.id.tv_minus, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                mPayNum++;
                tvNum.setText(mPayNum + "");
                // The total is the double product turned into text, e.g. a price of 10.0 with a
                // count of 3 shows "￥30.0".
                tvWorkMoney.setText("￥" + (mWorkMoney * mPayNum));
                break;
            case R.id.tv_minus:
                mPayNum--;
                // Clamp: at a count of 1, minus makes 0 and this resets it to 1.
                mPayNum = mPayNum >= 1 ? mPayNum : 1;
                tvNum.setText(mPayNum + "");
                tvWorkMoney.setText("￥" + (mWorkMoney * mPayNum));
                break;
            case R.id.tv_pay:
                showLoading();
                // Only the count is sent; the locally computed total is display-only.
                mAddWorkFlowPresenter.addWorkFlow(mPayNum);
                break;
        }
    }
}
