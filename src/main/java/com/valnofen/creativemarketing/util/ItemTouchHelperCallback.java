package com.valnofen.creativemarketing.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.recAdapter.ArticleContentAdapter;

import java.util.List;

/**
 * Long-press drag up and down to reorder the content blocks; no swipe. The move is made in the
 * list the adapter shows, which is also the list that gets saved.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private ArticleContentAdapter mAdapter;
    private List<MaterialContent> mItems;

    public ItemTouchHelperCallback(ArticleContentAdapter adapter, List<MaterialContent> items) {
        mAdapter = adapter;
        mItems = items;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        mItems.add(to, mItems.remove(from));
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
