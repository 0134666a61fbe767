/*
 * Lists customers, one row per entry of the caller's list, showing the phone number and a
 * formatted creation time. Each bind reads the list at the given position, so the list must stay
 * in step with the notify calls the caller makes.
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
import com.valnofen.creativemarketing.bean.GetListCustomerListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的客户adapter: phone and creation time of each customer.
 */
public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHodler> {

    /**
     * A null list gives zero rows, so binding never reads it.
     */
    private List<GetListCustomerListBean.DataBean.LsBean> items;

    public CustomerListAdapter(List<GetListCustomerListBean.DataBean.LsBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_list, parent, false);
        return new ViewHodler(v);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        GetListCustomerListBean.DataBean.LsBean item = items.get(position);
        holder.tvPhone.setText(item.getPhone());
        // createTime is epoch milliseconds as a digit string, shown like WalletComisAdapter does.
        String createTime = "未知";
        // A null createTime is not parsed and keeps the 未知 text.
        if (item.getCreateTime() != null) {
            // The pattern gives a four-digit year, a two-digit month and day, and hours (24-hour
            // clock) and minutes with no seconds. It uses the device's default time zone, and a
            // new formatter is made on each bind.
            createTime = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(Long.valueOf(item.getCreateTime())));
        }
        holder.tvCreateTime.setText(createTime);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_createTime)
        TextView tvCreateTime;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
