/*
 * Shows commission records in a RecyclerView, one row per list element: amount, a type label
 * chosen from a code, the paying user's phone and a formatted creation time. onBindViewHolder does
 * all the conversion each time a row is bound. The holder only keeps view references and forwards
 * row taps, with the adapter position, to the OnItemClick it received at creation.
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
import com.valnofen.creativemarketing.bean.GetListWalletComisBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletComisAdapter extends RecyclerView.Adapter<WalletComisAdapter.ViewHodler> {

    /**
     * These are passed to each holder in onCreateViewHolder, so set them before rows are created;
     * existing holders keep the old value.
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
     * The list is kept by reference, and a null list counts as empty in getItemCount.
     */
    private List<GetListWalletComisBean.DataBean.ComislsBean> items;

    public WalletComisAdapter(List<GetListWalletComisBean.DataBean.ComislsBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_comis, parent, false);
        return new ViewHodler(v, mOnItemClick, mOnItemChildClick);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        GetListWalletComisBean.DataBean.ComislsBean item = items.get(position);
        holder.tvComisMoney.setText(item.getComisMoney()+"");

        String comisType = item.getComisType();
        // This default label stays when the code matches no case.
        String type = "未知";
        // A switch on a null String throws NullPointerException, so null is mapped to "", which
        // matches no case. Codes "1", "2" and "3" pick the three labels, and any other value keeps
        // the default.
        switch (comisType == null ? "" : comisType){
            case "1":
                type = "工位购买";
                break;
            case "2":
                type = "软件购买";
                break;
            case "3":
                type = "软件续费";
                break;
        }
        holder.tvComisType.setText(type);
        // Reads the phone of the item's user, so every item must carry a user object.
        holder.tvSource.setText(item.getUser().getPhone());

        String createTime = "未知";

        // A null time keeps the default label. Otherwise the value is turned into a long and read
        // as milliseconds since the epoch.
        if (item.getCreateTime() == null) {
            createTime = "未知";
        }else {
            long timestamp = Long.valueOf(item.getCreateTime());
            // A new formatter is created on each bind and uses the default locale and time zone;
            // for example, timestamp 0 shows 1970.01.01 00:00 when that zone is UTC.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            createTime = simpleDateFormat.format(new Date(timestamp));
        }
        holder.tvCreateTime.setText(createTime);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_comisMoney)
        TextView tvComisMoney;
        @BindView(R.id.tv_comisType)
        TextView tvComisType;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_createTime)
        TextView tvCreateTime;

        private OnItemClick mOnItemClick;
        private OnItemChildClick mOnItemChildClick;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is -1 (NO_POSITION) for a row that is being removed, so such
                // taps are not reported.
                int position = getAdapterPosition();
                if (position >= 0 && mOnItemClick != null) {
                    mOnItemClick.ItemClick(v, position);
                }
            }
        };

        public ViewHodler(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            this(itemView);
            this.mOnItemClick = onItemClick;
            this.mOnItemChildClick = onItemChildClick;
        }

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row's tap goes to clickListener, which reads the callback fields at click time,
            // so assigning them after this constructor returns still takes effect.
            itemView.setOnClickListener(clickListener);
        }

        @Override
        public void onClick(View v) {

        }
    }


    public interface OnItemClick {
        void ItemClick(View view, int position);
    }

    public interface OnItemChildClick{
        void ItemChildClick(View view, int position);
    }
}
