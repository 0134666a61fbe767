/*
 * Shows reading details for one article in two tabs: a viewer list and a member contribution list,
 * hosted in a ViewPager and headed by a SlidingTabLayout. The article id and title come from
 * intent extras that startToThis puts in. Both fragments receive the id before they are attached.
 * Submitting a search hands the text to the first fragment as a nickname and switches to that tab.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.fragment.ArticleReadContriFragment;
import com.valnofen.creativemarketing.activity.fragment.ArticleReadDetailFragment;
import com.valnofen.creativemarketing.base.NetActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 稿件阅读详情
 */

public class ArticleReadDetailActivity extends NetActivity implements SearchView.OnQueryTextListener {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles are paired with mFragments by position, so both lists must keep the same order.
     */
    public String[] mTitles = {"查看人数", "成员贡献"};
    public ArrayList<Fragment> mFragments;
    public ArticleReadDetailFragment mReadDetailFragment;
    public String mArticleid;
    public ArticleReadContriFragment mArticleReadContriFragment;
    public String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_read_detail);
        ButterKnife.bind(this);
        init();


    }

    private void init() {
        mArticleid = getIntent().getStringExtra("articleid");
        mTitle = getIntent().getStringExtra("title");
        // The title is applied before the id check, so it shows even when the screen aborts; a
        // missing title passes null.
        addTitleName(mTitle);
        // Without an id, the toast is shown and setup stops, leaving no tabs. The search listener
        // is never attached, so onQueryTextSubmit cannot reach the unset fragment.
        if (mArticleid == null) {
            Toast.makeText(this, "articleid不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mFragments = new ArrayList<>();
        mReadDetailFragment = new ArticleReadDetailFragment();
        mReadDetailFragment.setArticleid(mArticleid);
        mReadDetailFragment.setTitle(mTitle);
        mArticleReadContriFragment = new ArticleReadContriFragment();
        mArticleReadContriFragment.setArticleid(mArticleid);
        mFragments.add(mReadDetailFragment);
        mFragments.add(mArticleReadContriFragment);
        // Builds the pager's adapter from this activity and the fragment list, and links the tab
        // strip to it.
        tabLayout.setViewPager(viewPager, mTitles, this, mFragments);
        searchView.setOnQueryTextListener(this);


    }

    /**
     * Puts the two extras under the same keys that init reads back.
     */
    public static void startToThis(Context context, String articleid, String title) {
        Intent intent = new Intent(context, ArticleReadDetailActivity.class);
        intent.putExtra("articleid", articleid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mReadDetailFragment.setNickname(query);
        // Switches to the first tab so the nickname filter's result is the page in view.
        viewPager.setCurrentItem(0);

        // Returning false lets SearchView also run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone filters nothing; only a submit does.
        return false;
    }
}
