/*
 * Runs Retrofit calls asynchronously for a Leader-owned model and acts as the callback for every
 * call it enqueues. Each call is stored with its CallFlag in a per-model map that a static
 * registry also lists. Response bodies are kept both as the latest result and per call, and
 * destruction or cancelAll cancels pending calls.
 */
package com.sylalio.mvp.other;

import com.sylalio.mvp.hierarchy.Leader;
import com.sylalio.mvp.mvp.MvpModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 独立请求model
 */

public class RetrofitModel<D extends B,B,L extends Leader> extends MvpModel<L> implements Callback<D>{
    /**
     * Each flag holds its Call, so the weak key alone never lets an entry go: the subclass removes
     * the flag once the call's answer has been handled.
     */
    protected WeakHashMap<Call,CallFlag> mCallFlags=new WeakHashMap<>();
    /**
     * A static registry keyed weakly by model, so cancelAll can reach every live model's calls.
     * Pending flags hold their model, so onDestroyed removes the model's entry.
     */
    private static WeakHashMap<Object,WeakHashMap<Call,CallFlag>> mAllCalls=new WeakHashMap<>();
    /**
     * Body of whichever response arrived last, across all calls of this model.
     */
    private D mData;
    private WeakHashMap<Call,D> mDatas = new WeakHashMap<>();

    public CallFlag getCallFlag(Call call) {
        return mCallFlags.get(call);
    }

    public RetrofitModel(L leader) {
        super(leader);
        mAllCalls.put(this, mCallFlags);
    }

    public CallFlag flag(){
        return new CallFlag(this);
    }

    public void execute(Call call){
        new CallFlag(this).call(call).execute();
    }

    public void execute(CallFlag call){
        // Recorded before enqueueing so getCallFlag already finds the flag when the callback runs.
        mCallFlags.put(call.call,call);
        call.call.enqueue(this);
    }

    @Override
    public void onResponse(Call<D> call, Response<D> response) {
        // Retrofit gives a null body for unsuccessful responses, so a later error response
        // overwrites mData with null.
        mData=response.body();
        mDatas.put(call,mData);
    }
    @Override
    public void onFailure(Call<D> call, Throwable t) {
    }

    /**
     * 返回上一个请求返回的data。
     */
    public D getData() {
        return mData;
    }

    /**
     * 返回对应call返回的结果
     */
    public D getData(Call call) {
        return mDatas.get(call);
    }

    @Override
    public void onDestroyed(Leader owner) {
        super.onDestroyed(owner);
        WeakHashMap<Call,CallFlag> calls=mAllCalls.remove(this);
        Set<Map.Entry<Call,CallFlag>> entries=calls.entrySet();
        Iterator<Map.Entry<Call,CallFlag>> iterator=entries.iterator();
        while (iterator.hasNext()){
            Map.Entry<Call,CallFlag> entry=iterator.next();
            // Flags built with isAutoCancel(false) are left running; for example, of two pending
            // calls where one opted out, only the other is cancelled.
            if (entry.getValue().isAutoCancel) {
                Call call=entry.getKey();
                //尚未取消时取消本次请求
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Unlike onDestroyed, it ignores isAutoCancel and removes no model from the registry, so it
     * cancels every pending call of every registered model at once.
     */
    public static void cancelAll(){
        Collection<WeakHashMap<Call,CallFlag>> all=mAllCalls.values();
        Iterator<WeakHashMap<Call,CallFlag>> iterator=all.iterator();
        while (iterator.hasNext()){
            WeakHashMap<Call,CallFlag> calls=iterator.next();
            Set<Call> callSet=calls.keySet();
            Iterator<Call> callIterator=callSet.iterator();
            while (callIterator.hasNext()){
                Call call=callIterator.next();
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
    }

}
