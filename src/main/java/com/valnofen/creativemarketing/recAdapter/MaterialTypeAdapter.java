/*
 * Lists material types as checkboxes with at most one checked row, whose index is held in
 * mCheckPosition and starts at the first row. Binding records each holder's index and checks the
 * box only at the selected index. A row tap reports that index to OnItemClick, then moves the
 * selection and asks RecyclerView to rebind the old and new rows. The holder is an inner class so
 * it can read and change the adapter's selection and call notifyItemChanged.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.bean.GetMaterialTypeBean;

import java.util.List;

public class MaterialTypeAdapter extends RecyclerView.Adapter<MaterialTypeAdapter.ViewHodler> {
    private OnItemClick mOnItemClick;
    private OnItemChildClick mOnItemChildClick;
    private int mCheckPosition = 0;//默认选项置顶

    /**
     * Only stores the index. Rows already on screen keep their check state until they are bound
     * again, so the caller has to trigger a refresh.
     */
    public void setCheckPosition(int checkPosition) {
        this.mCheckPosition = checkPosition;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        this.mOnItemChildClick = onItemChildClick;
    }

    private List<GetMaterialTypeBean.DataBean.MaterialTypeBean> items;

    public MaterialTypeAdapter(List<GetMaterialTypeBean.DataBean.MaterialTypeBean> items) {
        this.items = items;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_type, parent, false);
        // The callbacks are copied into each new holder, so setting them after rows exist does not
        // reach those rows.
        return new ViewHodler(v, mOnItemClick, mOnItemChildClick);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {

        // Saves the index from the last bind; the click listener reports this value instead of
        // calling getAdapterPosition.
        holder.position = position;

        GetMaterialTypeBean.DataBean.MaterialTypeBean item = items.get(position);
        holder.cbType.setText(item.getTypeName());

        // Both branches set the state because holders are recycled; without the else branch, a
        // reused row could stay checked.
        if (position == mCheckPosition) {
            holder.cbType.setChecked(true);
        } else {
            holder.cbType.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cb_type)
        CheckBox cbType;

        int position;

        private MaterialTypeAdapter.OnItemClick mOnItemClick;
        private MaterialTypeAdapter.OnItemChildClick mOnItemChildClick;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // The callback runs before the selection moves, so during it mCheckPosition
                    // still holds the previous index.
                    mOnItemClick.ItemClick(v, position);
                }

                // refresh both the previously checked item and the newly checked one
                int lastCheckPosition = mCheckPosition;
                // Example: with row 2 checked, tapping row 5 sets the index to 5 and rebinds rows
                // 2 and 5, which unchecks 2 and checks 5. Tapping the row that is already checked
                // notifies the same index twice.
                mCheckPosition = position;
                notifyItemChanged(lastCheckPosition);
                notifyItemChanged(position);
            }
        };

        public ViewHodler(View itemView, MaterialTypeAdapter.OnItemClick onItemClick, MaterialTypeAdapter.OnItemChildClick onItemChildClick) {
            this(itemView);
            this.mOnItemClick = onItemClick;
            this.mOnItemChildClick = onItemChildClick;
        }

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface OnItemClick {
        void ItemClick(View view, int position);
    }

    public interface OnItemChildClick {
        void ItemChildClick(View view, int position);
    }
}
