/*
 * Switches which fragment from a list is visible in one container, showing the first on creation.
 * Fragments are added once and then only hidden or shown.
 */
package com.valnofen.creativemarketing.appTool;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher {

    List<FragmentInfo> list;
    private FragmentManager mFm;
    /**
     * -1 means no fragment has been shown yet, so there is nothing to hide.
     */
    private int showingIndex = -1;
    private int mFrameLayoutId;

    // 在指定容器中切换显示列表中的Fragment，创建时显示第一个
    public FragmentSwitcher(List<FragmentInfo> aList, FragmentManager supportFragmentManager, int id) {
        list = aList;
        mFm = supportFragmentManager;
        mFrameLayoutId = id;
        // With an empty list nothing is shown, and showingIndex stays -1.
        if (aList.size() > 0) {
            showFragment(0);
        }
    }

    public void showFragment(int position) {
        FragmentTransaction ft = mFm.beginTransaction();
        // Hides the currently shown fragment in the same transaction that shows the new one.
        if (showingIndex >= 0) {
            ft.hide(list.get(showingIndex).fragment);
        }

        // A fragment is added only the first time it is shown; later switches reuse the same
        // instance and keep its state.
        boolean added = list.get(position).fragment.isAdded();
        if (!added) {
            ft.add(mFrameLayoutId, list.get(position).fragment, list.get(position).tag);
        }
        ft.show(list.get(position).fragment);
        showingIndex = position;
        // The commit still goes through after the state is saved, but the change can be lost if
        // the activity is restored. A position outside the list throws on list.get.
        ft.commitAllowingStateLoss();
    }

    public static class FragmentInfo {
        public FragmentInfo(Fragment aFragment, String aTag) {
            this.fragment = aFragment;
            this.tag = aTag;
        }

        public Fragment fragment;

        public String tag;

    }
}
