/*
 * Uploads a video file as multipart form data and reports to the leader either the attachment URL
 * the server stored or an error. The File rides along as the call's flagObj, so success and
 * onError can both tell the leader which file the result is for. success walks the response's
 * data, att and attachmentUrl fields with null checks, and treats a missing URL as a failed
 * upload.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.VideoUploadBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.VideoUploadLeader;
import com.sylalio.mvp.other.CallFlag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class VideoUploadPresenter extends NetPresenter<VideoUploadLeader> {

    private final NetModel<VideoUploadBean> mVideoUploadModel;

    public VideoUploadPresenter(VideoUploadLeader lead) {
        super(lead);
        mVideoUploadModel = new NetModel<>(this);
    }

    @Override
    protected void success(VideoUploadLeader lead, BaseDataBean bean, CallFlag flag) {
        VideoUploadBean.DataBean dataBean = mVideoUploadModel.getData().getData();
        // Each step falls back to null, so a missing data or att object ends in the same error
        // path as a missing URL.
        VideoUploadBean.DataBean.AttBean att = dataBean == null ? null : dataBean.getAtt();
        String attachmentUrl = att == null ? null : att.getAttachmentUrl();
        if (attachmentUrl == null){
            //没有拿到附件地址 视为上传失败
            mLead().videoUploadError(flag.flagObj);
            return;
        }
        // The leader gets back the same File object that videoUpload was given, together with its
        // URL.
        mLead().videoUploadSucceed(flag.flagObj, attachmentUrl);
    }

    /**
     * 视频文件上传
     */
    public void videoUpload(File file) {
        // 创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好的Key为importFile
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("importFile", file.getName(), requestFile);

        Call<VideoUploadBean> call = netApi().videoUpload(getSessionid(), body);
        // Attaching the file as flagObj is what lets both outcome callbacks name this file.
        mVideoUploadModel.flag().call(call).flagObj(file).execute();
    }

    /**
     * 错误 （如上传失败后的业务）
     * @param flag
     */
    @Override
    public void onError(CallFlag flag) {
        super.onError(flag);
        // Network and server failures reach the leader through the same videoUploadError callback
        // as a missing URL, with the same file.
        mLead().videoUploadError(flag.flagObj);
    }
}
