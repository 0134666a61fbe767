/*
 * Hosts the main screen: a RadioGroup picks which of four fragments FragmentSwitcher shows in
 * frameLayout_home. On first creation onCreate builds new fragments. After recreation it reuses
 * those the FragmentManager kept under their tags. It then lists them in tab order, with the first
 * slot chosen by Config.getUserIsUsable. Users for whom that check fails are refused the content
 * and mine tabs with a toast, and may see a membership dialog. Each onResume asks the content and
 * data-analysis fragments to refresh.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.fragment.AcquisitionFragment;
import com.valnofen.creativemarketing.activity.fragment.ContentFragment;
import com.valnofen.creativemarketing.activity.fragment.DataAnalysisFragment;
import com.valnofen.creativemarketing.activity.fragment.MineFragment;
import com.valnofen.creativemarketing.activity.fragment.MoreFragment;
import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.appTool.FragmentSwitcher;
import com.valnofen.creativemarketing.base.NetActivity;
import com.othershe.nicedialog.XDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends NetActivity
        implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    DataAnalysisFragment mDataAnalysisFragment;
    AcquisitionFragment mAcquisitionFragment;
    ContentFragment mContentFragment;
    MoreFragment mMoreFragment;
    MineFragment mMineFragment;
    /**
     * The order of entries is the tab order: positions 0 to 3 in onCheckedChanged index this list.
     */
    private List<FragmentSwitcher.FragmentInfo> mFragments = new ArrayList<>();
    private FragmentSwitcher fragmentSwitcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // With no saved state, fresh fragments are made. Otherwise recoverState takes the ones the
        // FragmentManager kept by tag and creates only those it cannot find.
        if(savedInstanceState == null) {
            init();
        } else {
            recoverState();
        }
        // Slot 0 holds DataAnalysis for usable users and Acquisition otherwise. The tag strings
        // here must match the ones recoverState looks up.
        if(Config.getUserIsUsable()){
            mFragments.add(new FragmentSwitcher.FragmentInfo(mDataAnalysisFragment, "DataAnalysis"));
        } else {
            mFragments.add(new FragmentSwitcher.FragmentInfo(mAcquisitionFragment, "Acquisition"));
            userDialogTips();
        }
        mFragments.add(new FragmentSwitcher.FragmentInfo(mContentFragment, "Content"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(mMoreFragment, "More"));
        mFragments.add(new FragmentSwitcher.FragmentInfo(mMineFragment, "Mine"));
        fragmentSwitcher = new FragmentSwitcher(mFragments, getSupportFragmentManager(), R.id.frameLayout_home);
        // The button is checked before the listener is set at the next step, so this call does not
        // reach onCheckedChanged.
        radioGroup.check(R.id.acquisitionRadioButton);

        radioGroup.setOnCheckedChangeListener(this);
    }

    private void recoverState() {
        mDataAnalysisFragment = (DataAnalysisFragment) getSupportFragmentManager().findFragmentByTag("DataAnalysis");
        if (mDataAnalysisFragment == null) {
            mDataAnalysisFragment = new DataAnalysisFragment();
        }
        mAcquisitionFragment = (AcquisitionFragment) getSupportFragmentManager().findFragmentByTag("Acquisition");
        if (mAcquisitionFragment == null) {
            mAcquisitionFragment = new AcquisitionFragment();
        }
        mContentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag("Content");
        if (mContentFragment == null) {
            mContentFragment = new ContentFragment();
        }
        mMoreFragment = (MoreFragment) getSupportFragmentManager().findFragmentByTag("More");
        if (mMoreFragment == null) {
            mMoreFragment = new MoreFragment();
        }
        mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("Mine");
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }
    }

    private void init() {
        mDataAnalysisFragment = new DataAnalysisFragment();
        mAcquisitionFragment = new AcquisitionFragment();
        mContentFragment = new ContentFragment();
        mMoreFragment = new MoreFragment();
        mMineFragment = new MineFragment();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button maps to a list position; the acquisition button maps to 0, which holds
        // whichever fragment onCreate put in the first slot.
        int position = 0;
        switch (checkedId) {
            case R.id.acquisitionRadioButton:
                position = 0;
                break;
            case R.id.contentRadioButton:
                // Returning early skips showFragment, so the fragment already shown stays visible.
                if(!Config.getUserIsUsable()){
                    Toast.makeText(this, "需要购买才能使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                position = 1;
                break;
            case R.id.moreRadioButton:
                position = 2;
                break;
            case R.id.mineRadioButton:
                if(!Config.getUserIsUsable()){
                    Toast.makeText(this, "需要购买才能使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                position = 3;
                break;
        }
        fragmentSwitcher.showFragment(position);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra becomes an empty string because switching on a null String throws
        // NullPointerException.
        String action = intent.getStringExtra("Action");
        if (action == null) action = "";
        switch (action) {
            // Nothing is done here; the content refresh comes from onResume, which runs after
            // onNewIntent when the activity comes back to the front.
            case "RefReshContentFragment":
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fragments are assigned in onCreate on either path, so these calls always have an
        // object.
        mContentFragment.onRefresh();
        mDataAnalysisFragment.onRefresh();
    }

    public static void starToRefreshContentFragment(Context context) {
        starToThis(context, "RefReshContentFragment");
    }

    /**
     * The action is read back from the "Action" extra in onNewIntent.
     */
    public static void starToThis(Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("Action", action);
        context.startActivity(intent);
    }
    private void userDialogTips(){
        // Only the state values "-2" and "-1" show a one-button dialog; any other value, including
        // null, shows nothing.
        String userState = Config.getUserState();
        if("-2".equals(userState)){
            XDialog.newDialog()
                    .setTitle("会员已到期，请续费！")
                    .setBtn1("确定")
                    .show1bNoMsg(getSupportFragmentManager());
        }
        if("-1".equals(userState)){
            XDialog.newDialog()
                    .setTitle("团购未完成，请通知您的好友！")
                    .setBtn1("确定")
                    .show1bNoMsg(getSupportFragmentManager());
        }
    }
}
