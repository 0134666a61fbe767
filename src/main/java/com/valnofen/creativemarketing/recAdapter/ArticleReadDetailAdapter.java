/*
 * Shows a numbered list of article-read records in a RecyclerView, one row per list element, with
 * nickname, read count, read time and a conversion checkbox. onBindViewHolder fills each row from
 * the element at its position and colours all texts red unless the share flag is "0". The two
 * callbacks set on the adapter are handed to each holder when it is created. A row tap goes to
 * OnItemClick, and a tap on the conversion area goes to OnItemChildClick with the requested new
 * state.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.bean.GetListArticleReadDetailBean;
import com.valnofen.creativemarketing.util.SecondTimeUtil;

import java.util.List;

public class ArticleReadDetailAdapter extends RecyclerView.Adapter<ArticleReadDetailAdapter.ViewHodler> {

    /**
     * Both callbacks are read only in onCreateViewHolder, so set them before rows are created;
     * holders already made keep the value they received.
     */
    private OnItemClick mOnItemClick;
    private OnItemChildClick mOnItemChildClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        this.mOnItemChildClick = onItemChildClick;
    }

    /**
     * The list is kept by reference. getItemCount treats null as empty, but onBindViewHolder
     * indexes it directly.
     */
    private List<GetListArticleReadDetailBean.DataBean.ReadlsBean> items;

    public ArticleReadDetailAdapter(List<GetListArticleReadDetailBean.DataBean.ReadlsBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_read_detail, parent, false);
        return new ViewHodler(v, mOnItemClick, mOnItemChildClick);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        GetListArticleReadDetailBean.DataBean.ReadlsBean item = items.get(position);
        // Shows a 1-based rank: position + 1 is added as ints before the string concatenation, so
        // position 0 shows "1".
        holder.tvNum.setText(position + 1 + "");

        // Any value other than "0", including null, checks the box; for example "0" leaves it
        // unchecked and "1" checks it.
        holder.cbIsConvert.setChecked(!"0".equals(item.getIsConvert()));
        holder.tvNickName.setText(item.getNickName());
        holder.tvReadNums.setText(item.getReadNums());

        holder.tvReadTimes.setText(SecondTimeUtil.secondConvert(item.getReadTimes()));

        // Both branches set all five colours, so a recycled row never keeps the colour of its
        // previous item. "0" gives the default colour, and any other value, null included, gives
        // red.
        String isShare = item.getIsShare();
        if ("0".equals(isShare)) {
            holder.tvNum.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.TextColorDefault));
            holder.cbIsConvert.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.TextColorDefault));
            holder.tvNickName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.TextColorDefault));
            holder.tvReadNums.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.TextColorDefault));
            holder.tvReadTimes.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.TextColorDefault));

        }else {
            holder.tvNum.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
            holder.cbIsConvert.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
            holder.tvNickName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
            holder.tvReadNums.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
            holder.tvReadTimes.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_readNums)
        TextView tvReadNums;
        @BindView(R.id.tv_readTimes)
        TextView tvReadTimes;
        @BindView(R.id.cb_isConvert)
        CheckBox cbIsConvert;
        @BindView(R.id.layout_isConvert)
        LinearLayout layoutIsConvert;

        /**
         * These are copied from the adapter at creation time and may be null, which each click
         * path checks.
         */
        private ArticleReadDetailAdapter.OnItemClick mOnItemClick;
        private ArticleReadDetailAdapter.OnItemChildClick mOnItemChildClick;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed or not yet laid out, so such taps are dropped.
                int position = getAdapterPosition();
                if (position >= 0 && mOnItemClick != null) {
                    mOnItemClick.ItemClick(v, position);
                }
            }
        };

        public ViewHodler(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            // Delegating first binds the views and attaches the listeners, and the callbacks are
            // assigned afterwards. That order works because the listeners read the fields only
            // when a click arrives.
            this(itemView);
            this.mOnItemClick = onItemClick;
            this.mOnItemChildClick = onItemChildClick;
        }

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
            // The holder itself listens only on layoutIsConvert, so onClick below sees only that
            // view's id.
            layoutIsConvert.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            if (position >= 0) {
                switch (v.getId()) {
                    case R.id.layout_isConvert:
                        if (mOnItemChildClick != null) {
                            // This does not change cbIsConvert; the box shows the new state only
                            // after onBindViewHolder runs again with updated item data.
                            mOnItemChildClick.updateReadConvert(position, !cbIsConvert.isChecked());//点击之前是否选中状态,需要取反
                        }
                        break;
                }
            }
        }
    }


    public interface OnItemClick {
        void ItemClick(View view, int position);
    }

    public interface OnItemChildClick {
        void updateReadConvert(int position, boolean isConvert);
    }
}
