/*
 * Shows a list of article content pieces in a RecyclerView, each as text or an image depending on
 * its content type, with a hidden menu bar per row. getItemViewType turns the item's contentType
 * into a view type. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hides the menu bar and lets the holder fill itself. Tapping a row toggles its
 * menu bar and reports the tap, with the last opened bar tracked across rows; tapping a menu
 * button reports which action and which row.
 */
package com.valnofen.creativemarketing.recAdapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;

import java.util.List;

/**
 * 文章 内容adapter
 */
public class ArticleContentAdapter extends RecyclerView.Adapter<ArticleContentAdapter.ViewHolder> {
    /**
     * The menu bar opened most recently, shared by all holders so that opening a new one can hide
     * it. It is not cleared when that bar is closed or when its holder is rebound.
     */
    public LinearLayout lastLayoutArticleContentTab;
    private List<MaterialContent> mItems;
    private OnItemClick mOnItemClick;
    private OnItemChildClick mOnItemChildClick;

    /**
     * When false, row taps still reach OnItemClick but no menu bar is toggled.
     */
    private boolean showBottomMenu = true;


    /**
     * The list is stored as given, not copied; a null list gives a count of zero, so no position
     * is ever read from it.
     */
    public ArticleContentAdapter(List<MaterialContent> items) {
        mItems = items;
    }

    public void setShowBottomMenu(boolean showBottomMenu) {
        this.showBottomMenu = showBottomMenu;
    }

    /**
     * Holders copy the listeners when they are created, so set both listeners before the list is
     * first laid out; later calls only reach holders created afterwards.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        mOnItemChildClick = onItemChildClick;
    }

    /**
     * viewType 1 and any value without its own case, such as 7 or 0, get the type 1 text layout. 2
     * is the second text layout, and 3 and 4 are the image layouts.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
            default:
                v = inflater.inflate(R.layout.item_article_content_type1, parent, false);
                return new ViewHolderType1(v, mOnItemClick, mOnItemChildClick);
            case 2:
                v = inflater.inflate(R.layout.item_article_content_type2, parent, false);
                return new ViewHolderType2(v, mOnItemClick, mOnItemChildClick);
            case 3:
                v = inflater.inflate(R.layout.item_article_content_type3, parent, false);
                return new ViewHolderType3(v, mOnItemClick, mOnItemChildClick);
            case 4:
                v = inflater.inflate(R.layout.item_article_content_type4, parent, false);
                return new ViewHolderType4(v, mOnItemClick, mOnItemChildClick);
        }
    }

    /**
     * A null contentType counts as 1; otherwise the string is parsed, so "3" gives 3 and an image
     * row, while a non-numeric string throws NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        MaterialContent item = mItems.get(position);
        String contentType = item.getContentType();
        int type;
        if (contentType == null) {
            type = 1;
        } else {
            type = Integer.valueOf(contentType);
        }
        return type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MaterialContent item = mItems.get(position);
        // A recycled holder may still show the menu bar that was opened on its earlier item.
        holder.layoutArticleContentTab.setVisibility(View.GONE);
        // bindData runs in the subclass chosen by the view type, so each row's content is read as
        // HTML text or as an image source.
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public interface OnItemClick {
        void ItemClick(View v, int position);
    }

    /**
     * One callback per button of the menu bar, each given the tapped view and the holder's adapter
     * position.
     */
    public interface OnItemChildClick {
        void addTitleArticleContent(View v, int position);

        void addContentArticleContent(View v, int position);

        void addImgArticleContent(View v, int position);

        void addVideoArticleContent(View v, int position);

        void editArticleContent(View v, int position);

        void deleteArticleContent(View v, int position);

    }

    /**
     * Inner, not static, so that clickListener can read and write the adapter's showBottomMenu and
     * lastLayoutArticleContentTab.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClick mOnItemClick;
        private OnItemChildClick mOnItemChildClick;

        @BindView(R.id.layout_article_content_tab)
        LinearLayout layoutArticleContentTab;
        @BindView(R.id.content_title)
        ImageView contentTitle;
        @BindView(R.id.content_content)
        ImageView contentContent;
        @BindView(R.id.content_img)
        ImageView contentImg;
        @BindView(R.id.content_video)
        ImageView contentVideo;
        @BindView(R.id.content_edit)
        ImageView contentEdit;
        @BindView(R.id.content_delete)
        ImageView contentDelete;

        /**
         * The clickListener field is initialized before this body runs, so it is ready here.
         * ButterKnife.bind has to come before the button listeners because the fields are null
         * until bound. The row uses clickListener and the six buttons use this holder's onClick.
         */
        public ViewHolder(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClick = onItemClick;
            mOnItemChildClick = onItemChildClick;
            itemView.setOnClickListener(clickListener);


            contentTitle.setOnClickListener(this);
            contentContent.setOnClickListener(this);
            contentImg.setOnClickListener(this);
            contentVideo.setOnClickListener(this);
            contentEdit.setOnClickListener(this);
            contentDelete.setOnClickListener(this);
        }

        /**
         * Ignored when no OnItemChildClick is set or when getAdapterPosition returns a negative
         * value, as it does while the holder has no current position; ids other than the six
         * buttons do nothing.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemChildClick != null) {
                int i = getAdapterPosition();
                if (i >= 0) {
                    switch (v.getId()) {
                        case R.id.content_title:
                            mOnItemChildClick.addTitleArticleContent(v, i);
                            break;

                        case R.id.content_content:
                            mOnItemChildClick.addContentArticleContent(v, i);
                            break;

                        case R.id.content_img:
                            mOnItemChildClick.addImgArticleContent(v, i);
                            break;

                        case R.id.content_video:
                            mOnItemChildClick.addVideoArticleContent(v, i);
                            break;

                        case R.id.content_edit:
                            mOnItemChildClick.editArticleContent(v, i);
                            break;

                        case R.id.content_delete:
                            mOnItemChildClick.deleteArticleContent(v, i);
                            break;
                    }
                }
            }
        }

        /**
         * Toggles this row's menu bar, then reports the tap. Example: tap row A, and A opens and
         * becomes the last bar; tap row B, and A is hidden while B opens. Tap B again and B closes
         * but stays the last bar; tap A, and the already hidden B is hidden again while A opens.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition >= 0) {
                    if (showBottomMenu) {
                        int visibility = layoutArticleContentTab.getVisibility();
                        if (visibility == View.GONE) {
                            //第一次点击 && 点击的不是同一个
                            if (lastLayoutArticleContentTab != null) {
                                lastLayoutArticleContentTab.setVisibility(View.GONE);
                            }
                            layoutArticleContentTab.setVisibility(View.VISIBLE);
                            lastLayoutArticleContentTab = layoutArticleContentTab;
                        } else {
                            layoutArticleContentTab.setVisibility(View.GONE);
                        }
                    }
                    if (mOnItemClick != null) {
                        mOnItemClick.ItemClick(v, adapterPosition);
                    }
                }
            }
        };

        /**
         * Fills the type-specific view from the item; called on every bind, including after
         * recycling.
         */
        public abstract void bindData(MaterialContent item);
    }

    class ViewHolderType1 extends ViewHolder {
        @BindView(R.id.tv_type1)
        TextView tvType1;

        public ViewHolderType1(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            super(itemView, onItemClick, onItemChildClick);
        }

        /**
         * The content is parsed as HTML: from API 24 the two-argument fromHtml with legacy mode is
         * used, and older devices use the one-argument form.
         */
        @Override
        public void bindData(MaterialContent item) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(item.getContent());
            }
            tvType1.setText(spanned);
        }
    }


    class ViewHolderType2 extends ViewHolder {
        @BindView(R.id.tv_type2)
        TextView tvType2;

        public ViewHolderType2(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            super(itemView, onItemClick, onItemChildClick);
        }

        /**
         * Same HTML parsing as type 1, into tvType2.
         */
        @Override
        public void bindData(MaterialContent item) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(item.getContent());
            }
            tvType2.setText(spanned);
        }
    }


    class ViewHolderType3 extends ViewHolder {
        @BindView(R.id.iv_type3)
        ImageView ivType3;

        public ViewHolderType3(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            super(itemView, onItemClick, onItemChildClick);
        }

        /**
         * Glide loads the content as an image source into ivType3, showing the placeholder until
         * it arrives and the error image if loading fails. A new load into the same view replaces
         * any earlier one, which matters for recycled rows.
         */
        @Override
        public void bindData(MaterialContent item) {
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_image_error).placeholder(R.mipmap.icon_image_placeholder);
            Glide.with(ivType3)
                    .load(item.getContent())
                    .apply(requestOptions)
                    .into(ivType3);
        }
    }


    class ViewHolderType4 extends ViewHolder {
        @BindView(R.id.iv_type4)
        ImageView ivType4;

        public ViewHolderType4(View itemView, OnItemClick onItemClick, OnItemChildClick onItemChildClick) {
            super(itemView, onItemClick, onItemChildClick);
        }

        /**
         * Same loading as type 3, into ivType4.
         */
        @Override
        public void bindData(MaterialContent item) {
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_image_error).placeholder(R.mipmap.icon_image_placeholder);
            Glide.with(ivType4)
                    .load(item.getContent())
                    .apply(requestOptions)
                    .into(ivType4);
        }
    }

}
