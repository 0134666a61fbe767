/*
 * Keeps a weakly held set of the activities whose creation has been reported and whose destruction
 * has not, so finishAll can close them in one call. The set changes only through onActivityCreated
 * and onActivityDestroyed, and the other callbacks do nothing. An activity that is never reported
 * as destroyed is still not kept in memory by the set.
 */
package com.sylalio.mvp.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 记录所有存活的Activity（弱引用），App注册它为ActivityLifecycleCallbacks。
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleManage instance;
    private final Set<Activity> mActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    /**
     * Synchronized so two threads can't each create an instance and register different sets.
     */
    public static synchronized ActivityLifecycleManage getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleManage();
        }
        return instance;
    }

    /**
     * 关闭所有存活的Activity
     */
    public void finishAll() {
        // Iterates a copy, so the set can change during the loop without breaking it. Activities
        // already finishing are skipped, so finish isn't called on them twice.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
