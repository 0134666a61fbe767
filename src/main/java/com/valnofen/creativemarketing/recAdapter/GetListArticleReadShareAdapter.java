/*
 * Shows the readers reached through one share, one row per list entry, with a place starting at 1,
 * a nickname, a read count and the read time. The time goes through SecondTimeUtil.secondConvert,
 * which writes seconds as hours, minutes and seconds and leaves out leading units that are zero.
 * The caller's list is kept and read again on each bind.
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
import com.valnofen.creativemarketing.bean.GetListArticleReadShareBean;
import com.valnofen.creativemarketing.util.SecondTimeUtil;

import java.util.List;

/**
 * 分享链adapter: 1-based rank, nickname, read count and read time of each reader of a share.
 */
public class GetListArticleReadShareAdapter extends RecyclerView.Adapter<GetListArticleReadShareAdapter.ViewHodler> {

    private List<GetListArticleReadShareBean.DataBean.SharelsBean> items;

    public GetListArticleReadShareAdapter(List<GetListArticleReadShareBean.DataBean.SharelsBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_read_share, parent, false);
        return new ViewHodler(v);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        GetListArticleReadShareBean.DataBean.SharelsBean item = items.get(position);
        // Position 0 shows "1": the addition happens before the string concatenation.
        holder.tvNum.setText(position + 1 + "");
        holder.tvNickName.setText(item.getNickName());
        // Appends 次, so a count of 5 shows as "5次".
        holder.tvReadNums.setText(item.getReadNums() + "次");
        // For example, 3725 seconds shows as "1时2分5秒": 3725/3600 is 1 hour, the remaining 125
        // seconds divided by 60 give 2 minutes, and 3725%60 leaves 5 seconds.
        holder.tvReadTimes.setText(SecondTimeUtil.secondConvert(item.getReadTimes()));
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
        @BindView(R.id.tv_readNums)
        TextView tvReadNums;
        @BindView(R.id.tv_readTimes)
        TextView tvReadTimes;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
