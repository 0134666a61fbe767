/*
 * Settings screen for two integer article read values. GetArticleConfigPresenter loads the current
 * values, and inttArticleConfig writes them into the two inputs. The save button in the title bar
 * sends the trimmed texts to SetArticleConfigPresenter, which confirms through
 * SetArticleConfigSucceed. The help link asks GetHelpUrlPresenter for a page address, which
 * getHelpUrlSusseed opens in WebViewActivity.
 */
package com.valnofen.creativemarketing.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.presenter.GetArticleConfigPresenter;
import com.valnofen.creativemarketing.presenter.GetHelpUrlPresenter;
import com.valnofen.creativemarketing.presenter.SetArticleConfigPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetArticleConfigLeader;
import com.valnofen.creativemarketing.presenter.leader.GetHelpUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.SetArticleConfigLeader;

public class ArticleConfigActivity extends NetActivity implements GetArticleConfigLeader, SetArticleConfigLeader, View.OnFocusChangeListener, GetHelpUrlLeader {


    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    @BindView(R.id.et_readNums)
    TextView etReadNums;
    @BindView(R.id.et_readTimes)
    TextView etReadTimes;
    private GetArticleConfigPresenter mGetArticleConfigPresenter;
    private SetArticleConfigPresenter mSetArticleConfigPresenter;
    public GetHelpUrlPresenter mGetHelpUrlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_config);
        ButterKnife.bind(this);
        addTitleName("设置");
        init();


    }

    private void init() {
        //取消EditText获取焦点不隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mGetArticleConfigPresenter = new GetArticleConfigPresenter(this);
        mSetArticleConfigPresenter = new SetArticleConfigPresenter(this);
        mGetHelpUrlPresenter = new GetHelpUrlPresenter(this);
        showLoading();
        // The request is sent before the inputs are set up; the values land later through
        // inttArticleConfig.
        mGetArticleConfigPresenter.getArticleConfigBean();
        addTitleName("设置");
        // Turns the title bar's action view into the save button that onViewClicked handles.
        titleTvFun.setText("保存");
        // Both inputs share this activity as focus listener, so the whole value is selected for
        // overwriting. Select-all is also on before the first focus, which the listener is too late
        // for.
        etReadNums.setSelectAllOnFocus(true);
        etReadTimes.setSelectAllOnFocus(true);
        etReadNums.setOnFocusChangeListener(this);
        etReadTimes.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.title_tv_fun, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_fun:
                // Values are sent as trimmed text with no local check, so an empty field goes out
                // as an empty string.
                String readNum = etReadNums.getText().toString().trim();
                String readTime = etReadTimes.getText().toString().trim();
                showLoading();
                mSetArticleConfigPresenter.setArticleConfig(readNum, readTime);
                break;
            case R.id.tv_help:
                showLoading();
                // The page address arrives asynchronously in getHelpUrlSusseed.
                mGetHelpUrlPresenter.getAccurateSettingPageHelpUrl();
                break;

        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when focus is gained; losing focus changes nothing.
        if (hasFocus) {
            // The fields are typed as TextView, so the cast is guarded and other view types are
            // ignored.
            if (v instanceof EditText) {
                ((EditText) v).setSelectAllOnFocus(true);
            }
        }
    }

    @Override
    public void inttArticleConfig(int readNums, int readTimes) {
        // The ints are written as plain decimal text, e.g. 5 becomes "5", which is what the save
        // path later reads back.
        etReadNums.setText(readNums + "");
        etReadTimes.setText(readTimes + "");
    }

    @Override
    public void SetArticleConfigSucceed() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getHelpUrlSusseed(String type, String url) {
        // The type argument is not used; every help address is opened the same way.
        WebViewActivity.startToThis(this, url);
    }
}
