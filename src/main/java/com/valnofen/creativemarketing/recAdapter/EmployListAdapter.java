/*
 * Lists team members by name and phone, followed by one last row for adding a member. getItemCount
 * counts that extra row, getItemViewType marks the last position as that row, and
 * onCreateViewHolder chooses the layout and the holder from the type. Each kind of row has its own
 * click callback, and each callback is read only when a click happens.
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
import com.valnofen.creativemarketing.bean.GetEmployListBean;

import java.util.List;

/**
 * 成员列表adapter: one row per member (name, phone), then one last "添加成员" row.
 * Member positions index the list directly, because the extra row comes after them.
 */
public class EmployListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types. TYPE_LAST is returned only for the final position, so exactly one add row
     * exists.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LAST = 1;

    /**
     * Read inside the click listeners, not copied into the holders, so a setter called after rows
     * exist still takes effect.
     */
    private OnItemClick mOnItemClick;
    private OnLastItemClick mOnLastItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public void setOnLastItemClick(OnLastItemClick onLastItemClick) {
        this.mOnLastItemClick = onLastItemClick;
    }

    /**
     * With a null list the count is 1, so the add row still appears at position 0 and no member is
     * bound.
     */
    private List<GetEmployListBean.DataBean.AppusersBean> items;

    public EmployListAdapter(List<GetEmployListBean.DataBean.AppusersBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 members the count is 4, so position 3 is the add row and positions 0 to 2 are
        // members.
        return position == getItemCount() - 1 ? TYPE_LAST : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LAST) {
            View v = inflater.inflate(R.layout.item_employ_list_add, parent, false);
            return new LastViewHodler(v);
        }
        View v = inflater.inflate(R.layout.item_employ_list, parent, false);
        return new ViewHodler(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add-row holder has no views to fill, so only member holders are bound.
        if (holder instanceof ViewHodler) {
            GetEmployListBean.DataBean.AppusersBean item = items.get(position);
            ((ViewHodler) holder).tvName.setText(item.getName());
            ((ViewHodler) holder).tvPhone.setText(item.getPhone());
        }
    }

    @Override
    public int getItemCount() {
        // One more than the members: the "添加成员" row.
        return (items == null ? 0 : items.size()) + 1;
    }

    /**
     * Not static, so it can read the adapter's mOnItemClick when a click happens.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is -1 while the row is being removed or waits for layout, and such
                    // clicks are dropped. A valid position is also the list index, because the add
                    // row comes after the members.
                    int position = getAdapterPosition();
                    if (position >= 0 && mOnItemClick != null) {
                        mOnItemClick.ItemClick(v, position);
                    }
                }
            });
        }
    }

    class LastViewHodler extends RecyclerView.ViewHolder {

        public LastViewHodler(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLastItemClick != null) {
                        mOnLastItemClick.LastItemClick(v);
                    }
                }
            });
        }
    }

    public interface OnItemClick {
        void ItemClick(View v, int position);
    }

    public interface OnLastItemClick {
        void LastItemClick(View v);
    }
}
