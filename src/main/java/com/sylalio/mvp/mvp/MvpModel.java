package com.sylalio.mvp.mvp;

import com.sylalio.mvp.hierarchy.Leader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 下属model：构造时登记到leader名下，leader销毁时（destroy）收到onDestroyed并忘记leader。
 * A null leader registers nowhere.
 */
public class MvpModel<L extends Leader> {
    /**
     * leader -> its subordinates, both held weakly so nothing is kept alive by the registry.
     */
    private static final WeakHashMap<Leader, List<WeakReference<MvpModel>>> mModels = new WeakHashMap<>();
    private L mLeader;

    public MvpModel(L leader) {
        mLeader = leader;
        if (leader != null) {
            synchronized (mModels) {
                List<WeakReference<MvpModel>> models = mModels.get(leader);
                if (models == null) {
                    models = new ArrayList<>();
                    mModels.put(leader, models);
                }
                models.add(new WeakReference<MvpModel>(this));
            }
        }
    }

    /**
     * null when created without a leader or after the leader was destroyed.
     */
    protected L mLead() {
        return mLeader;
    }

    public void onDestroyed(Leader owner) {
        mLeader = null;
    }

    /**
     * 通知leader的所有下属：leader已销毁
     */
    public static void destroy(Leader leader) {
        List<WeakReference<MvpModel>> models;
        synchronized (mModels) {
            models = mModels.remove(leader);
        }
        if (models == null) return;
        for (WeakReference<MvpModel> model : models) {
            MvpModel mvpModel = model.get();
            if (mvpModel != null) mvpModel.onDestroyed(leader);
        }
    }
}
