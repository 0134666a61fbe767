/*
 * Lets a user build and edit an ordered list of content blocks (title, text, image, video) for one
 * article or one material, chosen by the TaskType extra. init loads the existing blocks through
 * the list presenter for that type, and initArticleContent puts them into mItems. Adding or
 * editing a block first stores the target index and action code in mActionPosition and
 * mActionType, then opens the text editor, the image dialog or the video picker. The result comes
 * back in onActivityResult or, for media, in the upload callbacks, which read those two fields to
 * insert or replace a block. Saving sends the whole mItems list, and preview and help open a
 * fetched URL in WebViewActivity.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.appTool.TakePictureManager;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.presenter.AddArticleContentPresenter;
import com.valnofen.creativemarketing.presenter.AddMaterialContentPresenter;
import com.valnofen.creativemarketing.presenter.GetArticleUrlPresenter;
import com.valnofen.creativemarketing.presenter.GetHelpUrlPresenter;
import com.valnofen.creativemarketing.presenter.GetListArticleContentPresenter;
import com.valnofen.creativemarketing.presenter.GetListMaterialContentPresenter;
import com.valnofen.creativemarketing.presenter.GetMaterialUrlPresenter;
import com.valnofen.creativemarketing.presenter.ImgUploadPresenter;
import com.valnofen.creativemarketing.presenter.VideoUploadPresenter;
import com.valnofen.creativemarketing.presenter.leader.AddArticleContentLeader;
import com.valnofen.creativemarketing.presenter.leader.AddMaterialContentLeader;
import com.valnofen.creativemarketing.presenter.leader.GetArticleUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.GetHelpUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleContentLeader;
import com.valnofen.creativemarketing.presenter.leader.GetListMaterialContentLeader;
import com.valnofen.creativemarketing.presenter.leader.GetMaterialUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.ImgUploadLeader;
import com.valnofen.creativemarketing.presenter.leader.VideoUploadLeader;
import com.valnofen.creativemarketing.recAdapter.ArticleContentAdapter;
import com.valnofen.creativemarketing.util.ItemTouchHelperCallback;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements one callback interface for each presenter kind it creates in init, plus the adapter's
 * per-item buttons and TakePictureManager's result listener; every presenter is built with this
 * activity as its callback target.
 */
public class AddArticleContentActivity extends NetActivity implements ArticleContentAdapter.OnItemChildClick, TakePictureManager.takePictureCallBackListener, ImgUploadLeader, VideoUploadLeader, AddArticleContentLeader, GetListArticleContentLeader, GetArticleUrlLeader, GetHelpUrlLeader, AddMaterialContentLeader, GetListMaterialContentLeader, GetMaterialUrlLeader
{
    @BindView(R.id.rv_addArticleContenr)
    RecyclerView rvAddArticleContenr;
    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    @BindView(R.id.title_tv_fun2)
    TextView titleTvFun2;

    private ArticleContentAdapter mArticleContentAdapter;
    /**
     * Ordered blocks being edited; the adapter, the drag callback and both save presenters receive
     * this same list object, so it is changed in place and never reassigned.
     */
    List<MaterialContent> mItems = new ArrayList<>();
    /**
     * Index the pending action targets: for an add it is the insertion index (the list size to
     * append, or the clicked index + 1), for an edit the index of the block to replace.
     */
    private int mActionPosition = 0;
    /**
     * Code of the pending action, one of the ADD_ or EDIT_ constants; the upload callbacks read it
     * to choose between insert and replace, because the upload results do not carry it.
     */
    private int mActionType = 0;

    /**
     * Add codes serve as request codes and, turned into strings by addContentToItems, as the block
     * content types "1" to "4" that editArticleContent switches on.
     */
    private static final int ADD_TITLE = 1;
    private static final int ADD_CONTENT = 2;
    private static final int ADD_IMG = 3;
    private static final int ADD_VIDEO = 4;

    // Edit codes are all above 10, which tells an edit apart from an insert
    private static final int EDIT_TITLE = 11;
    private static final int EDIT_CONTENT = 21;
    private static final int EDIT_IMG = 31;
    private static final int EDIT_VIDEO = 41;

    private TakePictureManager mTakePictureManager;

    private ImgUploadPresenter mImgUploadPresenter;
    private VideoUploadPresenter mVideoUploadPresenter;
    private AddArticleContentPresenter mAddArticleContentPresenter;
    public AddMaterialContentPresenter mAddMaterialContentPresenter;
    private GetListArticleContentPresenter mGetListArticleContentPresenter;
    public GetListMaterialContentPresenter mGetListMaterialContentPresenter;

    public GetArticleUrlPresenter mGetArticleUrlPresenter;
    public GetMaterialUrlPresenter mGetMaterialUrlPresenter;
    public GetHelpUrlPresenter mGetHelpUrlPresenter;

    private String mTaskType;
    private String mArticleid;

    /**
     * Values of the TaskType extra; init, preview and saveContent each pick the material or the
     * article presenter by matching against these.
     */
    public static final String TASK_TYPE_MATERIAL = "1";
    public static final String TASK_TYPE_ARTICLE = "2";


    public static void startWithArticle(Context context, String id) {
        startToThis(context, id, TASK_TYPE_ARTICLE);
    }

    public static void startWithMaterial(Context context, String id) {
        startToThis(context, id, TASK_TYPE_MATERIAL);
    }

    /**
     * The extra keys written here must match the ones init reads back; the id becomes mArticleid
     * and the type decides material or article handling.
     */
    public static void startToThis(Context context, String id, String type) {
        Intent intent = new Intent(context, AddArticleContentActivity.class);
        intent.putExtra("mArticleid", id);
        intent.putExtra("TaskType", type);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_article_content);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImgUploadPresenter = new ImgUploadPresenter(this);
        mVideoUploadPresenter = new VideoUploadPresenter(this);
        mAddArticleContentPresenter = new AddArticleContentPresenter(this);
        mAddMaterialContentPresenter = new AddMaterialContentPresenter(this);
        mGetListArticleContentPresenter = new GetListArticleContentPresenter(this);
        mGetListMaterialContentPresenter = new GetListMaterialContentPresenter(this);
        mGetArticleUrlPresenter = new GetArticleUrlPresenter(this);
        mGetMaterialUrlPresenter = new GetMaterialUrlPresenter(this);
        mGetHelpUrlPresenter = new GetHelpUrlPresenter(this);


        mTaskType = getIntent().getStringExtra("TaskType");
        mArticleid = getIntent().getStringExtra("mArticleid");
        // Without an id the activity finishes at once, and no content request, adapter, picture
        // manager or drag helper is set up.
        if (mArticleid == null) {
            Toast.makeText(this, "文章id不能为空，请先保存内容", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The list request is issued here, ahead of the adapter setup below; its answer is
            // applied later in initArticleContent.
            switch (mTaskType) {
                case TASK_TYPE_MATERIAL:
                    showLoading();
                    mGetListMaterialContentPresenter.getListMaterialContent(mArticleid);
                    break;

                case TASK_TYPE_ARTICLE:
                    showLoading();
                    mGetListArticleContentPresenter.getListArticleContent(mArticleid);
                    break;
            }
            titleTvFun.setText("保存");
            titleTvFun2.setText("预览");
            addTitleName("编辑内容");
            mTakePictureManager = new TakePictureManager(this);
            mTakePictureManager.setTakePictureCallBackListener(this);
            mTakePictureManager.setIsCompressor(false);
            rvAddArticleContenr.setLayoutManager(new LinearLayoutManager(this));
            mArticleContentAdapter = new ArticleContentAdapter(mItems);
            mArticleContentAdapter.setOnItemChildClick(this);
            rvAddArticleContenr.setAdapter(mArticleContentAdapter);

            // The drag callback is given the adapter together with the same mItems object that
            // saveContent sends.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(mArticleContentAdapter, mItems));
            itemTouchHelper.attachToRecyclerView(rvAddArticleContenr);
        }
    }

    @OnClick({R.id.tv_add_title, R.id.tv_add_content, R.id.tv_add_img, R.id.tv_add_vidio, R.id.tv_help, R.id.title_tv_fun, R.id.title_tv_fun2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                showLoading();
                mGetHelpUrlPresenter.getEditorPageHelpUrl();

                break;
            case R.id.tv_add_title:
                // Toolbar buttons pass the current size, so new blocks are appended: with 3 blocks
                // the new one goes in at index 3.
                fetchTitleFromEditAdvertorial(mItems.size(), ADD_TITLE);
                break;
            case R.id.tv_add_content:
                fetchContentFromEditAdvertorial(mItems.size(), ADD_CONTENT);

                break;
            case R.id.tv_add_img:
                fetchImgFromPhoto(mItems.size(), ADD_IMG);

                break;
            case R.id.tv_add_vidio:
                fetchVideoFromPhoto(mItems.size(), ADD_VIDEO);

                break;
            case R.id.title_tv_fun:
                saveContent();

                break;
            case R.id.title_tv_fun2:
                preview();
                break;
        }
    }

    /**
     * Asks the server for a preview URL of the saved content; the answer arrives in
     * getMaterialUrlSusseed or getArticleUrlSusseed.
     */
    private void preview() {
        switch (mTaskType) {
            case TASK_TYPE_MATERIAL:
                showLoading();
                mGetMaterialUrlPresenter.getMaterialUrl(mArticleid);
                break;

            case TASK_TYPE_ARTICLE:
                showLoading();
                mGetArticleUrlPresenter.getArticleUrl(mArticleid);
                break;
        }
    }

    /**
     * Sends the list as it stands now, with all inserts, edits and deletions; success is reported
     * to addMaterialContentSusseed or addArticleContentSusseed.
     */
    private void saveContent() {
        switch (mTaskType) {
            case TASK_TYPE_MATERIAL:
                showLoading();
                mAddMaterialContentPresenter.addMaterialContent(mArticleid, mItems);
                break;

            case TASK_TYPE_ARTICLE:
                showLoading();
                mAddArticleContentPresenter.addArticleContent(mArticleid, mItems);

                break;
        }

    }

    @Override
    public void addTitleArticleContent(View v, int position) {
        // Per-item add buttons insert directly below the clicked block, so a click on the block at
        // index 1 inserts at index 2.
        fetchTitleFromEditAdvertorial(position + 1, ADD_TITLE);
    }

    @Override
    public void addContentArticleContent(View v, int position) {
        fetchContentFromEditAdvertorial(position + 1, ADD_CONTENT);

    }

    @Override
    public void addImgArticleContent(View v, int position) {
        fetchImgFromPhoto(position + 1, ADD_IMG);

    }

    @Override
    public void addVideoArticleContent(View v, int position) {
        fetchVideoFromPhoto(position + 1, ADD_VIDEO);

    }

    @Override
    public void editArticleContent(View v, int position) {
        // Maps the stored content type back to its EDIT_ code; the edit keeps the block's index
        // and replaces only its content, and a type outside "1" to "4" does nothing.
        String contentType = mItems.get(position).getContentType();
        switch (contentType) {
            case "1":
                fetchTitleFromEditAdvertorial(position, EDIT_TITLE);
                break;
            case "2":
                fetchContentFromEditAdvertorial(position, EDIT_CONTENT);
                break;
            case "3":
                fetchImgFromPhoto(position, EDIT_IMG);
                break;
            case "4":
                fetchVideoFromPhoto(position, EDIT_VIDEO);
                break;
        }
    }

    @Override
    public void deleteArticleContent(View v, final int position) {
        // The index is captured when the dialog opens, and the block is removed only when the
        // delete button is pressed.
        XDialog.newDialog().setTitle("确定删除？").setBtn2("取消").setBtn1("删除", new XDialog.OnButtonClick() {
            @Override
            public void buttonClick(View v) {
                mItems.remove(position);
                mArticleContentAdapter.notifyItemRemoved(position);
            }
        }).show2bNoMsg(getSupportFragmentManager());
    }

    /**
     * Stores the pending action before launching the editor, because onActivityResult only gets
     * the request code and the returned text. The size check skips the lookup when appending: with
     * 3 blocks and position 3 there is nothing to read. The action code is both the editor's type
     * extra and the request code.
     */
    private void fetchTitleFromEditAdvertorial(int position, int actionType) {
        mActionPosition = position;
        mActionType = actionType;
        Intent intent = new Intent(this, EditAdvertorialActivity.class);
        if (mItems.size() > position) {
            String content = mItems.get(position).getContent();
            if (mActionType > 10 && content != null) {
                intent.putExtra("content", content);
            }
        }
        intent.putExtra("type", actionType);
        startActivityForResult(intent, actionType);
    }

    /**
     * Same flow as the title variant; only the order in which the extras are put differs.
     */
    private void fetchContentFromEditAdvertorial(int position, int actionType) {
        mActionPosition = position;
        mActionType = actionType;

        Intent intent = new Intent(this, EditAdvertorialActivity.class);
        intent.putExtra("type", actionType);
        if (mItems.size() > position) {
            String content = mItems.get(position).getContent();
            if (mActionType > 10 && content != null) {
                intent.putExtra("content", content);
            }
        }
        startActivityForResult(intent, actionType);

    }

    /**
     * Image picks do not go through a request code of this class; the chosen file reaches
     * successful through TakePictureManager, so the action has to be stored here first.
     */
    private void fetchImgFromPhoto(int position, int actionType) {
        mActionPosition = position;
        mActionType = actionType;

        takePic();
    }

    private void fetchVideoFromPhoto(int position, int actionType) {
        mActionPosition = position;
        mActionType = actionType;

        // The request code is the action code, so onActivityResult can tell ADD_VIDEO from
        // EDIT_VIDEO; both then upload, and videoUploadSucceed uses mActionType for the final
        // insert or replace.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, actionType);
    }


    /**
     * Bottom dialog with camera, album and cancel choices; each choice dismisses it, and the first
     * two hand off to TakePictureManager, which answers through successful or failed.
     */
    private void takePic() {
        new NiceDialog()
                .setLayoutId(R.layout.dialog_select_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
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
                .setShowBottom(true).setWidth(0).setHeight(-1).show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick or edit changes nothing, and the pending action is simply left stale.
        if (resultCode == RESULT_OK) {

            // Only text and video results are handled here; ADD_IMG and EDIT_IMG are never used as
            // request codes, since images are started by TakePictureManager.
            switch (requestCode) {
                case ADD_TITLE:
                    addContentToItems(mActionPosition, ADD_TITLE, data.getStringExtra("content"));
                    break;

                case ADD_CONTENT:
                    addContentToItems(mActionPosition, ADD_CONTENT, data.getStringExtra("content"));
                    break;

                case ADD_VIDEO:
                    fetchVideoFromActivityResultData(data);
                    break;

                // Edit results replace the content at mActionPosition instead of inserting a new
                // block.
                case EDIT_TITLE:
                    editContentToItems(data.getStringExtra("content"));
                    break;

                case EDIT_CONTENT:
                    editContentToItems(data.getStringExtra("content"));
                    break;

                case EDIT_VIDEO:
                    fetchVideoFromActivityResultData(data);
                    break;
            }

        }
        // Every result, OK or not, is also passed on, since camera and album picks started by the
        // picture manager come back through this method.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    private void fetchVideoFromActivityResultData(Intent data) {

        // Turns the picked content URI into a file path through the MediaStore DATA column,
        // because the upload presenter takes a File.
        if (data != null && data.getData() != null) {
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            // No cursor, no row or no DATA column leaves videoPath null, and the pick fails.
            Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
            String videoPath = null;
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) videoPath = cursor.getString(columnIndex);
                cursor.close();
            }
            if (videoPath == null) {
                Toast.makeText(this, "视频获取失败", Toast.LENGTH_SHORT).show();
                return;
            }

            Glide.with(this).load(videoPath).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                }
            });

            // The block is only added or changed once videoUploadSucceed returns the uploaded URL.
            uploadVideo(videoPath);

        } else {
            Toast.makeText(this, "视频获取失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void uploadVideo(String videoPath) {
        showLoading("正在上传视频...");
        mVideoUploadPresenter.videoUpload(new File(videoPath));
    }

    /**
     * Receives the picked or captured image file and starts its upload; the outcome arrives in
     * ImgUploadSucceed or ImgUploadError.
     */
    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {
        Log.e("AdActivity", "successful: 图片大小：" + outFile.length());
        showLoading("正在上传图片...");
        mImgUploadPresenter.imgUpload(outFile);

    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {
        Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void ImgUploadSucceed(Object file, String imgUrl) {
        // The block stores the returned URL, not the local file; an mActionType other than the two
        // image codes leaves the list unchanged.
        switch (mActionType) {
            case ADD_IMG:
                addContentToItems(mActionPosition, ADD_IMG, imgUrl);
                break;
            case EDIT_IMG:
                editContentToItems(imgUrl);
                break;
        }
    }

    @Override
    public void ImgUploadError(Object file) {
        Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void videoUploadSucceed(Object file, String VideoUrl) {
        // Same decision as for images: ADD_VIDEO inserts at mActionPosition, EDIT_VIDEO replaces
        // that block's content, and any other code is ignored.
        switch (mActionType) {
            case ADD_VIDEO:
                addContentToItems(mActionPosition, ADD_VIDEO, VideoUrl);
                break;

            case EDIT_VIDEO:
                editContentToItems(VideoUrl);
                break;
        }
    }

    @Override
    public void videoUploadError(Object file) {
        Toast.makeText(this, "视频上传失败", Toast.LENGTH_SHORT).show();

    }

    /**
     * Inserts a new block at position, shifting later blocks down; the type is stored as its
     * decimal string, so ADD_VIDEO becomes "4". position must lie between 0 and the list size.
     */
    private void addContentToItems(int position, int type, String content) {
        MaterialContent materialContent = new MaterialContent();
        materialContent.setContentType(type + "");
        materialContent.setContent(content);
        mItems.add(position, materialContent);
        mArticleContentAdapter.notifyItemInserted(position);
    }

    /**
     * Changes only the content of the block at mActionPosition; its type and place stay the same.
     */
    private void editContentToItems(String content) {
        mItems.get(mActionPosition).setContent(content);
        mArticleContentAdapter.notifyItemChanged(mActionPosition);
    }


    @Override
    public void addArticleContentSusseed() {
        // Shown after the article save succeeds; choosing exit opens HomeActivity through its
        // content refresh entry point.
        XDialog.newDialog().setTitle("保存成功,是否退出？").setBtn1("退出", new XDialog.OnButtonClick() {
            @Override
            public void buttonClick(View v) {
                // 跳转到首页内容栏目
                HomeActivity.starToRefreshContentFragment(AddArticleContentActivity.this);
            }
        }).setBtn2("继续编辑").show2bNoMsg(getSupportFragmentManager());

    }

    @Override
    public void addMaterialContentSusseed() {
        // Material counterpart of the article dialog: choosing exit opens ListPageMaterialActivity
        // instead.
        XDialog.newDialog().setTitle("保存成功,是否退出？").setBtn1("退出", new XDialog.OnButtonClick() {
            @Override
            public void buttonClick(View v) {
                Intent intent = new Intent(AddArticleContentActivity.this, ListPageMaterialActivity.class);
                startActivity(intent);
            }
        }).setBtn2("继续编辑").show2bNoMsg(getSupportFragmentManager());

    }


    @Override
    public void initArticleContent(List<MaterialContent> contentls) {
        // Refills mItems in place, so the list object handed to the adapter and drag callback in
        // init stays the one shown; an empty result clears the editor.
        mItems.clear();
        mItems.addAll(contentls);
        mArticleContentAdapter.notifyDataSetChanged();
    }

    /**
     * Preview URLs for both task types and the help URL all open in WebViewActivity.
     */
    @Override
    public void getArticleUrlSusseed(String url) {
        WebViewActivity.startToThis(this, url);
    }

    @Override
    public void getMaterialUrlSusseed(String url) {
        WebViewActivity.startToThis(this, url);

    }

    @Override
    public void getHelpUrlSusseed(String type, String url) {
        WebViewActivity.startToThis(this, url);

    }
}
