/*
 * Edits a member's name and phone number. startTothis passes id, name and phone as extras under
 * the public keys, and init fills the fields from them and keeps the id. The modify button checks
 * that both fields are non-empty after trimming, asks for confirmation, then sends id, name and
 * phone to the update presenter. Its success callback shows a toast and opens EmployListActivity.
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
import com.valnofen.creativemarketing.presenter.UpdateEmployPresenter;
import com.valnofen.creativemarketing.presenter.leader.UpdateEmployLeader;
import com.othershe.nicedialog.XDialog;

public class UpdateEmployActivity extends NetActivity implements UpdateEmployLeader {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Extra keys shared by startTothis and init, so both sides read and write the same names.
     */
    public static final String EMPLOY_ID = "employId";
    public static final String NAME = "name";
    public static final String PHONE = "phone";

    public UpdateEmployPresenter mUpdateEmployPresenter;
    /**
     * Read from the extra in init and sent to updateEmploy unchanged; it is null if the activity
     * was started without it.
     */
    public String mEmployId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_employ);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mEmployId = getIntent().getStringExtra(EMPLOY_ID);
        addTitleName("修改会员信息");
        etName.setText(getIntent().getStringExtra(NAME));
        etPhone.setText(getIntent().getStringExtra(PHONE));
        // Lets the phone field take focus when touched, so it can be edited.
        etPhone.setFocusableInTouchMode(true);
        mUpdateEmployPresenter = new UpdateEmployPresenter(this);
    }

    public static void startTothis(Context context, String employId, String name, String phone) {
        Intent intent = new Intent(context, UpdateEmployActivity.class);
        intent.putExtra(EMPLOY_ID, employId);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_modify)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify:
                String phone = etPhone.getText().toString().trim();
                // Phone is checked before name, so when both are empty only the phone message
                // shows.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The request is sent only from the confirm button; name and phone were captured
                // here, so edits made while the dialog is open do not change what is sent.
                XDialog.newDialog().setTitle("确认修改？")
                        .setMsg("手机号:" + phone + "\n姓名:" + name)
                        .setBtn1("修改", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                showLoading();
                                mUpdateEmployPresenter.updateEmploy(mEmployId, name, phone);
                            }
                        })
                        .setBtn2("取消")
                        .show2b(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void updateEmploySusseed() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // This screen is not finished here.
        startActivity(new Intent(this,EmployListActivity.class));
    }
}
