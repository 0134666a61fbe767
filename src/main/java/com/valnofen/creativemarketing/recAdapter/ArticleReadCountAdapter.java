/*
 * Lists article counts in a RecyclerView, one row per entry, showing a 1-based rank, a title and
 * two number fields. Every row uses the same layout. The holder binds its views and forwards a tap
 * on the whole row to OnItemClick with its adapter position.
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
import com.valnofen.creativemarketing.bean.GetListArticleReadCountBean;

import java.util.List;

/**
 * 文章笔数adapter
 */
public class ArticleReadCountAdapter extends RecyclerView.Adapter<ArticleReadCountAdapter.ViewHodler> {
    private List<GetListArticleReadCountBean.DataBean.ArticlelsBean> items;
    private OnItemClick mOnItemClick;
    private OnItemChildClick onItemChildClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        this.onItemChildClick = onItemChildClick;
    }

    /**
     * The list is stored as given; a null list gives zero rows.
     */
    public ArticleReadCountAdapter(List<GetListArticleReadCountBean.DataBean.ArticlelsBean> items) {
        this.items = items;
    }


    /**
     * Holders take the listeners present when they are created, so setOnItemClick must run before
     * rows are first created to reach them.
     */
    @Override
    public ArticleReadCountAdapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_read, parent, false);
        return new ViewHodler(v, mOnItemClick, onItemChildClick);
    }

    @Override
    public void onBindViewHolder(ArticleReadCountAdapter.ViewHodler holder, int position) {
        GetListArticleReadCountBean.DataBean.ArticlelsBean article = items.get(position);
        // The rank comes from the position, not the data: position 0 shows "1", position 4 shows
        // "5".
        holder.tvNo.setText((position + 1) + "");
        holder.tvReachNum.setText(article.getReachNum());
        holder.tvReadNum.setText(article.getReadNum());
        holder.tvTitle.setText(article.getTitle());


    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public interface OnItemClick {
        void ItemClick(View v, int position);
    }

    public interface OnItemChildClick {
        void ItemChildClick(View v, int position);
    }

    static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClick mOnItemClick;
        private OnItemChildClick mOnItemChildClick;

        @BindView(R.id.tv_No)
        TextView tvNo;
        @BindView(R.id.et_title)
        TextView tvTitle;
        @BindView(R.id.tv_reachNum)
        TextView tvReachNum;
        @BindView(R.id.tv_readNum)
        TextView tvReadNum;

        /**
         * this(itemView) binds the views and sets the row listener first. The listeners are stored
         * afterwards, which works because clickListener reads mOnItemClick only when tapped.
         */
        public ViewHodler(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            this(itemView);
            mOnItemClick = onItemClick;
            mOnItemChildClick = onItemChildClick;
        }

        /**
         * Does nothing without an OnItemClick, or when getAdapterPosition is negative, as it is
         * while the holder has no current position.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition >= 0) {
                        mOnItemClick.ItemClick(v, adapterPosition);
                    }
                }
            }
        };

        /**
         * clickListener is initialized before this body runs, since this constructor is the one
         * that calls super, so it is non-null when attached.
         */
        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
