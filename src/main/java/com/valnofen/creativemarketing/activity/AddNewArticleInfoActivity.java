/*
 * Lets the user pick what to add: one button opens AddArticleInfoActivity in image-text mode and
 * the other in link mode, both without an id or bean, so the editor starts empty.
 */
package com.valnofen.creativemarketing.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;

public class AddNewArticleInfoActivity extends NetActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_article_info);
        ButterKnife.bind(this);
        addTitleName("新增内容");
    }

    @OnClick({R.id.tv_add_content, R.id.tv_addurl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_content:
                //新增文章
                AddArticleInfoActivity.startToAddContent(this);
                break;
            case R.id.tv_addurl:
                //新增链接
                AddArticleInfoActivity.startToAddUrl(this);
                break;
        }
    }
}
