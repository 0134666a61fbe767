/*
 * Collects a withdrawal amount and submits it through the presenter. The limit arrives as the
 * maxMoney intent extra written by startToThis. It is shown as the field's hint, and the
 * withdraw-all button copies it into the field. The entered text is trimmed and parsed before the
 * request; empty or unparsable text shows a toast instead.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.presenter.AddWithDrawPresenter;
import com.valnofen.creativemarketing.presenter.leader.AddWithDrawLeader;

public class WithdrawMoneyActivity extends NetActivity implements AddWithDrawLeader {
    @BindView(R.id.et_num)
    EditText etNum;

    public AddWithDrawPresenter mAddWithDrawPresenter;

    /**
     * Limit passed by the caller; 0.00 when the extra is missing.
     */
    public double maxMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_money);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mAddWithDrawPresenter = new AddWithDrawPresenter(this);
        maxMoney = getIntent().getDoubleExtra("maxMoney", 0.00);
        etNum.setHint("可提现" + maxMoney + "元");

        addTitleName("提现申请");
    }

    /**
     * Opens this screen with the extra written under the same key that init reads back.
     */
    public static void startToThis(Context context, double maxMoney) {
        Intent intent = new Intent(context, WithdrawMoneyActivity.class);
        intent.putExtra("maxMoney", maxMoney);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_withdrawAll, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawAll:
                // Fills the field with Double.toString of the limit, for example "150.0", which
                // parses back to the same value on submit.
                etNum.setText("" + maxMoney);
                break;
            case R.id.tv_enter:
                // Trimming lets "  12 " through, while text made only of spaces becomes empty and
                // is caught by the first check.
                String withDrawMoney = etNum.getText().toString().trim();

                if (TextUtils.isEmpty(withDrawMoney)) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    double money;
                    // Text that is not a number, such as a lone ".", is refused like an empty field.
                    try {
                        money = Double.valueOf(withDrawMoney);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The loading indicator goes up before the request; success comes back through
                    // addWithDrawSusseed.
                    showLoading();
                    mAddWithDrawPresenter.addWithDraw(money);
                }

                break;
        }
    }

    @Override
    public void addWithDrawSusseed() {
        Toast.makeText(this,"提现成功",Toast.LENGTH_SHORT).show();
    }
}
