/*
 * Shows the material library as rows with a cover image, a title and an introduction, one row per
 * entry of the caller's list. Covers load through Glide with a placeholder while loading and an
 * error image if loading fails. Each holder receives the adapter's click callback when it is
 * created and passes the clicked adapter position to it.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.bean.GetListPageMaterialBean;

import java.util.List;

/**
 * 素材库adapter: one material per row, cover image, title and introduction.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHodler> {

    /**
     * Handed to each holder in onCreateViewHolder, so it must be set before rows are created;
     * holders made earlier keep the value they were given.
     */
    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Held by reference: the caller edits this list and then calls notify*.
     */
    private List<GetListPageMaterialBean.DataBean.MaterialsBean> items;

    public MaterialAdapter(List<GetListPageMaterialBean.DataBean.MaterialsBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material, parent, false);
        return new ViewHodler(v, mOnItemClick);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        GetListPageMaterialBean.DataBean.MaterialsBean material = items.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_placeholder)//占位图
                .error(R.mipmap.icon_image_error);//加载出错图
        // Loading into the same ImageView replaces the request a recycled row had made before, so
        // an older cover does not appear in the new row.
        Glide.with(holder.itemView.getContext()).load(material.getThumbImg()).apply(options).into(holder.ivThumbImg);
        holder.tvTitle.setText(material.getTitle());
        holder.tvIntroduce.setText(material.getIntroduce());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbImg)
        ImageView ivThumbImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_introduce)
        TextView tvIntroduce;

        /**
         * Copied from the adapter when the holder is created. If it is null, clicks are ignored.
         */
        private OnItemClick mOnItemClick;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 while the row is being removed; such clicks are dropped.
                int position = getAdapterPosition();
                if (position >= 0 && mOnItemClick != null) {
                    mOnItemClick.ItemClick(v, position);
                }
            }
        };

        /**
         * Chains to the one-argument constructor first, so the listener is attached before the
         * callback is stored. This works because the listener reads the field only when a click
         * happens.
         */
        public ViewHodler(View itemView, OnItemClick onItemClick) {
            this(itemView);
            this.mOnItemClick = onItemClick;
        }

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }
    }

    public interface OnItemClick {
        void ItemClick(View v, int position);
    }
}
