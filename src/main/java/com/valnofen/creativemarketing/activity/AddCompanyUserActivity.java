/*
 * Adds a member to the company. The user enters a phone number and a name, confirms them in a
 * dialog, and then the presenter sends the request. On success addCompanyUserSusseed opens the
 * employee list.
 */
package com.valnofen.creativemarketing.activity;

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
import com.valnofen.creativemarketing.presenter.AddCompanyUserPresenter;
import com.valnofen.creativemarketing.presenter.leader.AddCompanyUserLeader;
import com.othershe.nicedialog.XDialog;

public class AddCompanyUserActivity extends NetActivity implements AddCompanyUserLeader {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    public AddCompanyUserPresenter mAddCompanyUserPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_user);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mAddCompanyUserPresenter = new AddCompanyUserPresenter(this);
        addTitleName("添加成员");
    }


    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The phone is checked before the name, so with both fields empty only the phone
                // toast appears. Both values are final so the dialog listener can read them.
                final String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    final String name = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    } else {
                        // Nothing is sent until the user taps "add" in the dialog, and the loading
                        // indicator starts only at that point.
                        XDialog.newDialog().setTitle("确认添加？")
                                .setMsg("手机号:" + phone + "\n姓名:" + name)
                                .setBtn1("添加", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View v) {
                                        showLoading();
                                        // The arguments go name first, then phone, which is the
                                        // reverse of the input order.
                                        mAddCompanyUserPresenter.addCompanyUse(name, phone);
                                    }
                                })
                                .setBtn2("取消")
                                .show2b(getSupportFragmentManager());
                    }

                }
                break;
        }
    }

    @Override
    public void addCompanyUserSusseed() {
        startActivity(new Intent(this, EmployListActivity.class));
    }
}
