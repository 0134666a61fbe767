/*
 * Creates or edits an image-text article, a link article or a material item on one screen, chosen
 * by the "type" Intent extra. The static starters pack the type, an optional id, a Parcelable bean
 * and a title into the Intent, and init reads them back, prefills the fields and hides the views
 * this type does not use. Tapping the thumbnail picks a photo through TakePictureManager, and its
 * callback uploads the file and keeps the returned URL in mThumbImg. save checks the fields and
 * calls the article presenter or the material presenter. An add-success callback stores the new id
 * in mArticleId, so a later save on the same screen updates that item instead of adding another.
 */
package com.valnofen.creativemarketing.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.appTool.TakePictureManager;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.GetListPageArticleBean;
import com.valnofen.creativemarketing.bean.GetListPageMaterialBean;
import com.valnofen.creativemarketing.presenter.AddArticleInfoPresenter;
import com.valnofen.creativemarketing.presenter.AddMaterialInfoPresenter;
import com.valnofen.creativemarketing.presenter.GetHelpUrlPresenter;
import com.valnofen.creativemarketing.presenter.ImgUploadPresenter;
import com.valnofen.creativemarketing.presenter.leader.AddArticleInfoLeader;
import com.valnofen.creativemarketing.presenter.leader.AddMaterialInfoLeader;
import com.valnofen.creativemarketing.presenter.leader.GetHelpUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.ImgUploadLeader;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;

import java.io.File;
import java.util.List;

/**
 * Serves as the view for four presenters and as the photo callback, and each presenter replies
 * through the leader methods below.
 */
public class AddArticleInfoActivity extends NetActivity implements AddArticleInfoLeader, TakePictureManager.takePictureCallBackListener, ImgUploadLeader, GetHelpUrlLeader, AddMaterialInfoLeader {
    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_thumbImg)
    ImageView ivThumbImg;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.cb_isShare)
    CheckBox cbIsShare;
    @BindView(R.id.et_articleUrl)
    EditText etArticleUrl;
    @BindView(R.id.tv_edit_content)
    TextView tvEditContent;
    @BindView(R.id.lin_url)
    LinearLayout linUrl;
    /**
     * Holds the id of the article or material. It is null for a fresh add until an add-success
     * callback fills it, and save uses that change to switch from an add call to an update call.
     */
    private String mArticleId;
    private ClipboardManager mClipboardManager;
    /**
     * Holds the thumbnail URL, taken from the incoming bean or from a finished upload. save stops
     * with a toast while it is empty.
     */
    private String mThumbImg;
    /**
     * Holds one of the six type codes below, read once in init. It decides which views show, which
     * title is used and which presenter call save makes.
     */
    private String mActionType;
    /**
     * Add codes are single digits and each edit code appends 1 to its add code. The switches
     * compare these strings exactly, so an unknown value sets no title in init and makes no
     * request in save.
     */
    public final static String ADD_CONTENT = "1";//新增文章
    public final static String ADD_URL = "2";//新增链接
    public final static String ADD_MATERIAL = "3";//新增素材
    public final static String EDIT_CONTENT = "11";//编辑文章
    public final static String EDIT_MATERIAL = "31";//编辑素材
    public final static String EDIT_URL = "21";//编辑链接
    private TakePictureManager mTakePictureManager;
    private ImgUploadPresenter mImgUploadPresenter;
    private AddArticleInfoPresenter mAddArticleInfoPresenter;
    public GetHelpUrlPresenter mGetHelpUrlPresenter;
    //新增和编辑素材的接口
    public AddMaterialInfoPresenter mAddMaterialInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_article_info);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mAddArticleInfoPresenter = new AddArticleInfoPresenter(this);
        mImgUploadPresenter = new ImgUploadPresenter(this);
        mGetHelpUrlPresenter = new GetHelpUrlPresenter(this);
        mAddMaterialInfoPresenter = new AddMaterialInfoPresenter(this);
        // No layout or save path can be chosen without a type, so the screen closes at once. The
        // return keeps the rest of init from running on a finishing activity.
        mActionType = getIntent().getStringExtra("type");
        if (mActionType == null) {
            Toast.makeText(this, "必须选择类型！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mArticleId = getIntent().getStringExtra("articleId");
        // The article bean comes only from the edit-article starters. isShare is a string, and
        // only "1" checks the box.
        GetListPageArticleBean.DataBean.ArticlelsBean.ArticleBean article = getIntent().getParcelableExtra("article");
        if (article != null) {
            etTitle.setText(article.getTitle());
            etIntroduce.setText(article.getIntroduce());
            cbIsShare.setChecked("1".equals(article.getIsShare()));
            String thumbImg = article.getThumbImg();
            if (thumbImg != null) {
                // The URL is stored before the image loads, so save can send the existing URL
                // unchanged even if the image fails to display.
                mThumbImg = thumbImg;
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_image_placeholder)//占位图--不论是否出现加载出错情况,缺省图一定会显现
                        .error(R.mipmap.icon_image_error);//加载出错图
                Glide.with(this).load(thumbImg).apply(options).into(ivThumbImg);
            }
            etArticleUrl.setText(article.getArticleUrl());
        }
        //为素材管理添加新的初始化信息
        GetListPageMaterialBean.DataBean.MaterialsBean materialsBean = getIntent().getParcelableExtra("materialsBean");
        // The material bean comes only from startToEditMaterial. It carries no share flag and no
        // URL, so those views keep their defaults.
        if (materialsBean != null) {
            etTitle.setText(materialsBean.getTitle());
            etIntroduce.setText(materialsBean.getIntroduce());
            String thumbImg = materialsBean.getThumbImg();
            if (thumbImg != null) {
                mThumbImg = thumbImg;
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_image_placeholder)//占位图--不论是否出现加载出错情况,缺省图一定会显现
                        .error(R.mipmap.icon_image_error);//加载出错图
                Glide.with(this).load(thumbImg).apply(options).into(ivThumbImg);
            }
        }


        // The content and material types hide the URL row, the add types and EDIT_URL hide the
        // edit-content link, and the material types hide the share box. For the material types the
        // toolbar title is the caller's "title" extra instead of a fixed text.
        switch (mActionType) {
            case ADD_CONTENT:
                //新增图文内容
                linUrl.setVisibility(View.GONE);//隐藏链接
                tvEditContent.setVisibility(View.GONE);//隐藏编辑内容
                addTitleName("新增图文内容");
                break;
            case ADD_URL:
                //新增链接内容
                tvEditContent.setVisibility(View.GONE);//隐藏编辑内容
                addTitleName("新增链接内容");
                break;
            case ADD_MATERIAL:
                //新增素材
                linUrl.setVisibility(View.GONE);//隐藏链接
                tvEditContent.setVisibility(View.GONE);//隐藏编辑内容
                cbIsShare.setVisibility(View.GONE);//隐藏共享内容
                addTitleName(getIntent().getStringExtra("title"));
                break;
            case EDIT_CONTENT:
                //修改图文内容
                linUrl.setVisibility(View.GONE);//隐藏链接
                addTitleName("修改图文内容");
                break;
            case EDIT_URL:
                //修改链接内容
                tvEditContent.setVisibility(View.GONE);//隐藏编辑内容
                addTitleName("修改链接内容");
                break;
            case EDIT_MATERIAL:
                //修改素材
                linUrl.setVisibility(View.GONE);//隐藏链接
                cbIsShare.setVisibility(View.GONE);//隐藏共享内容
                addTitleName(getIntent().getStringExtra("title"));
                break;
        }
        titleTvFun.setText("保存");
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The manager reports to successful or failed on this activity, which is why
        // onActivityResult and onRequestPermissionsResult forward to it.
        mTakePictureManager = new TakePictureManager(this);
        mTakePictureManager.setTailor(1, 1, 100, 100);
        mTakePictureManager.setTakePictureCallBackListener(this);

    }

    /**
     * The two add starters pass no id, bean or title, so the form starts empty, mArticleId stays
     * null and init sets a fixed title.
     */
    public static void startToAddContent(Context context) {
        starToThis(context, ADD_CONTENT, null);
    }


    public static void startToAddUrl(Context context) {
        starToThis(context, ADD_URL, null);
    }
    /**
     * The material starters add typeid, which save sends only when it adds a new material. Their
     * title extra becomes the toolbar title.
     */
    public static void startToMaterial(Context context, String title, String typeid) {
        Intent intent = new Intent(context, AddArticleInfoActivity.class);
        intent.putExtra("type", ADD_MATERIAL);
        intent.putExtra("title", title);
        intent.putExtra("typeid", typeid);
        context.startActivity(intent);
    }

    /**
     * The edit starters pass the bean so init can prefill the form. Their articleId becomes
     * mArticleId for the update call.
     */
    public static void startToEditContent(Context context, String articleId, GetListPageArticleBean.DataBean.ArticlelsBean.ArticleBean article) {
        starToThis(context, EDIT_CONTENT, articleId, article, null);
    }

    public static void startToEditUrl(Context context, String articleId, GetListPageArticleBean.DataBean.ArticlelsBean.ArticleBean article) {
        starToThis(context, EDIT_URL, articleId, article, null);
    }
    public static void startToEditMaterial(Context context, String title, String typeid, String materialId, GetListPageMaterialBean.DataBean.MaterialsBean materialsBean) {
        Intent intent = new Intent(context, AddArticleInfoActivity.class);
        intent.putExtra("type", EDIT_MATERIAL);
        intent.putExtra("title", title);
        intent.putExtra("typeid", typeid);
        intent.putExtra("articleId", materialId);
        intent.putExtra("materialsBean", materialsBean);
        context.startActivity(intent);
    }
    public static void starToThis(Context context, String type, String title) {
        starToThis(context, type, null, null, title);
    }

    /**
     * The title extra is always put, even when it is null, and init reads it only for the material
     * types.
     */
    public static void starToThis(Context context, String type, String articleId, GetListPageArticleBean.DataBean.ArticlelsBean.ArticleBean article, String title) {
        Intent intent = new Intent(context, AddArticleInfoActivity.class);
        intent.putExtra("type", type);
        if (articleId != null) {
            intent.putExtra("articleId", articleId);
        }
        if (article != null) {
            intent.putExtra("article", article);
        }
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.title_tv_fun, R.id.iv_thumbImg, R.id.tv_paste, R.id.tv_edit_content, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_fun:
                save();
                break;
            case R.id.iv_thumbImg:
                // Opens a bottom dialog with camera, album and cancel. Each button dismisses it,
                // and a picked image reaches successful later.
                new NiceDialog()
                        .setLayoutId(R.layout.dialog_select_img)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                holder.getView(R.id.pop_selectimage_btn_camera).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTakePictureManager.startTakeWayByCarema();
                                        dialog.dismiss();

                                    }
                                });
                                holder.getView(R.id.pop_selectimage_btn_folder).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTakePictureManager.startTakeWayByAlbum();
                                        dialog.dismiss();

                                    }
                                });
                                holder.getView(R.id.pop_selectimage_btn_canle).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                });
                            }
                        })
                        .setShowBottom(true)
                        .setWidth(0)
                        .setHeight(-1)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_paste:
                //粘贴数据
                if (mClipboardManager.hasPrimaryClip()) {
                    CharSequence clipText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                    if (clipText != null) {
                        etArticleUrl.setText(clipText.toString());
                    }
                }
                break;
            case R.id.tv_edit_content:
                //编辑文章内容
                addContent();
                break;
            case R.id.tv_help:
                // The loading indicator starts here, and the help URL comes back in
                // getHelpUrlSusseed, which opens it in WebViewActivity.
                showLoading();
                mGetHelpUrlPresenter.getEditorTitlePageHelpUrl();
                break;
        }
    }

    /**
     * Opens the content editor in material mode for the material types and in article mode for
     * every other type. For an add, the edit-content link appears only after a successful save has
     * set mArticleId, so the id passed here is the new one.
     */
    private void addContent() {
        switch (mActionType) {
            case ADD_CONTENT:
                AddArticleContentActivity.startWithArticle(this, mArticleId);//新增图文内容
                break;
            case ADD_MATERIAL:
            case EDIT_MATERIAL:
                AddArticleContentActivity.startWithMaterial(this, mArticleId);//素材编辑
                break;
            default:
                AddArticleContentActivity.startWithArticle(this, mArticleId);
                break;
        }
    }

    /**
     * Checks title, introduction, thumbnail and then the URL (link types only), and stops at the
     * first empty one with a toast. For example, title "A" with an empty introduction shows only
     * the introduction toast and sends no request.
     */
    private void save() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
        } else {
            String introduce = etIntroduce.getText().toString().trim();
            if (TextUtils.isEmpty(introduce)) {
                Toast.makeText(this, "请输入简介", Toast.LENGTH_SHORT).show();
            } else {
                String thumbImg = mThumbImg;
                if (TextUtils.isEmpty(thumbImg)) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    String url = etArticleUrl.getText().toString().trim();
                    if ((ADD_URL.equals(mActionType) || EDIT_URL.equals(mActionType)) && TextUtils.isEmpty(url)) {
                        Toast.makeText(this, "请输入链接", Toast.LENGTH_SHORT).show();
                    } else {
                        // The share flag is sent as "1" or "0", and the material calls leave it
                        // out.
                        String isShare;
                        if (cbIsShare.isChecked()) {
                            isShare = "1";
                        } else {
                            isShare = "0";
                        }
                        switch (mActionType) {
                            case ADD_CONTENT:
                                showLoading();
                                // After the first add succeeds mArticleId is set, so pressing save
                                // again updates the same article instead of creating a second one.
                                if (mArticleId == null) {
                                    //新增图文信息
                                    mAddArticleInfoPresenter.addContentArticleInfo(title, thumbImg, introduce, isShare);
                                } else {
                                    mAddArticleInfoPresenter.updateContentArticle(mArticleId, title, thumbImg, introduce, isShare);

                                }
                                break;
                            case ADD_URL:
                                showLoading();
                                if (mArticleId == null) {
                                    mAddArticleInfoPresenter.addUrlArticleInfo(title, thumbImg, introduce, isShare, url);
                                } else {
                                    //修改链接信息
                                    mAddArticleInfoPresenter.updateUrlArticle(mArticleId, title, thumbImg, introduce, isShare, url);
                                }
                                break;
                            case EDIT_CONTENT:
                                showLoading();
                                //修改图文内容
                                mAddArticleInfoPresenter.updateContentArticle(mArticleId, title, thumbImg, introduce, isShare);
                                break;
                            case EDIT_URL:
                                showLoading();
                                //修改链接内容
                                mAddArticleInfoPresenter.updateUrlArticle(mArticleId, title, thumbImg, introduce, isShare, url);
                                break;
                            case ADD_MATERIAL:
                                showLoading();
                                //新增素材，已保存过则修改
                                if (mArticleId == null){
                                    // typeid is read from the Intent and used only when a new
                                    // material is created.
                                    mAddMaterialInfoPresenter.addMaterialInfo(getIntent().getStringExtra("typeid"), title, thumbImg, introduce);
                                } else {
                                    mAddMaterialInfoPresenter.updataMaterialInfo(mArticleId, title, thumbImg, introduce);
                                }
                                break;
                            case EDIT_MATERIAL:
                                //修改素材
                                mAddMaterialInfoPresenter.updataMaterialInfo(mArticleId, title, thumbImg, introduce);
                                break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {
        showLoading();
        mImgUploadPresenter.imgUpload(new File(outFile.getAbsolutePath()));
    }

    @Override
    public void ImgUploadSucceed(Object file, String imgUrl) {
        Toast.makeText(this, "图片上传成功！", Toast.LENGTH_SHORT).show();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_placeholder)//占位图--不论是否出现加载出错情况,缺省图一定会显现
                .error(R.mipmap.icon_image_error);//加载出错图
        Glide.with(this).load(imgUrl).apply(options).into(ivThumbImg);
        // mThumbImg changes only after a successful upload, so a failed upload leaves the earlier
        // thumbnail in place for save.
        mThumbImg = imgUrl;
    }

    @Override
    public void ImgUploadError(Object file) {
        Toast.makeText(this, "图片上传失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {
        Toast.makeText(this, "图片获取失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addArticleInfoWithContentSucceed(String articleId, String title, String introduce, String thumbImg) {
        tvEditContent.setVisibility(View.VISIBLE);
        mArticleId = articleId;
        Toast.makeText(this, "新增图文内容成功", Toast.LENGTH_SHORT).show();
        XDialog.newDialog().setTitle("新增图文内容成功")
                .setBtn1("退出", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        HomeActivity.starToRefreshContentFragment(AddArticleInfoActivity.this);
                    }
                })
                .setBtn2("继续编辑")
                .show2bNoMsg(getSupportFragmentManager());
    }

    @Override
    public void addArticleInfoWithUtlSucceed(String articleId, String title, String introduce, String thumbImg, String articleUrl) {
        mArticleId = articleId;
        XDialog.newDialog().setTitle("新增链接内容成功")
                .setBtn1("退出", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        HomeActivity.starToRefreshContentFragment(AddArticleInfoActivity.this);
                    }
                })
                .setBtn2("继续编辑")
                .show2bNoMsg(getSupportFragmentManager());
    }

    @Override
    public void addMaterialInfoSusseed(String materiaId, String title, String introduce, String thumbImg) {
        tvEditContent.setVisibility(View.VISIBLE);
        mArticleId = materiaId;
        XDialog.newDialog().setTitle("保存成功")
                .setBtn1("退出", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        //返回素材列表页
                        Intent intent = new Intent(AddArticleInfoActivity.this, ListPageMaterialActivity.class);
                        startActivity(intent);
                    }
                })
                .setBtn2("继续编辑")
                .show2bNoMsg(getSupportFragmentManager());
    }

    @Override
    public void updateArticleInfoWithContentSucceed(String articleId, String title, String introduce, String thumbImg) {
        XDialog.newDialog().setTitle("保存成功")
                .setBtn1("退出", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        HomeActivity.starToRefreshContentFragment(AddArticleInfoActivity.this);
                    }
                })
                .setBtn2("继续编辑")
                .show2bNoMsg(getSupportFragmentManager());
    }

    @Override
    public void updateArticleInfoWithUtlSucceed(String articleId, String title, String introduce, String thumbImg, String articleUrl) {
        XDialog.newDialog().setTitle("保存成功")
                .setBtn1("退出", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        HomeActivity.starToRefreshContentFragment(AddArticleInfoActivity.this);
                    }
                })
                .setBtn2("继续编辑")
                .show2bNoMsg(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void getHelpUrlSusseed(String type, String url) {
        //打开帮助页面
        WebViewActivity.startToThis(this, url);
    }
}
