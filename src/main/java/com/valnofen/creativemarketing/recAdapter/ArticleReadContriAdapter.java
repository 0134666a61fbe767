/*
 * Shows a ranked list of readers, one row per entry of the list passed in, with the row's place,
 * nickname and contribution count. The adapter keeps the caller's list and reads it on every bind,
 * so changes to that list show only after the caller notifies the adapter.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.bean.GetListArticleReadContriBean;

import java.util.List;

/**
 * 贡献榜adapter: 1-based rank, nickname and the reads this reader's shares brought.
 */
public class ArticleReadContriAdapter extends RecyclerView.Adapter<ArticleReadContriAdapter.ViewHodler> {

    /**
     * May be null; getItemCount then reports zero rows, so no bind ever reads it.
     */
    private List<GetListArticleReadContriBean.DataBean.VlsBean> items;

    public ArticleReadContriAdapter(List<GetListArticleReadContriBean.DataBean.VlsBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_read_contri, parent, false);
        return new ViewHodler(v);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        GetListArticleReadContriBean.DataBean.VlsBean item = items.get(position);
        // The rank comes from the position and not from the data, so the list must already be in
        // rank order: the sum is taken before the concatenation, so position 0 gives 0+1=1 and
        // shows "1".
        holder.tvNum.setText(position + 1 + "");
        holder.tvNickName.setText(item.getNickName());
        holder.tvContriNum.setText(item.getContriNum());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_contriNum)
        TextView tvContriNum;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
