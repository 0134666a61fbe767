/*
 * Uploads an image file as multipart form data and reports each upload's outcome against the file
 * it came from. imgUpload wraps the file, tags the call with the file as its flag object and with
 * an intercept boolean, and then runs it through the model. success, onError and onEndmission get
 * that tag back. The success and error callbacks use it to name the file, and the boolean decides
 * whether the base end handling runs.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.ImgUploadBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.ImgUploadLeader;
import com.sylalio.mvp.other.CallFlag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ImgUploadPresenter extends NetPresenter<ImgUploadLeader> {
    private final NetModel<ImgUploadBean> mImgUploadModel = new NetModel<>(this);

    public ImgUploadPresenter(ImgUploadLeader imgUploadLeader) {
        super(imgUploadLeader);
    }

    @Override
    protected void success(ImgUploadLeader imgUploadLeader, BaseDataBean baseDataBean, CallFlag callFlag) {

        ImgUploadBean.DataBean data = mImgUploadModel
                .getData()
                .getData();

        // Null-safe chain: if data, att or the URL is missing, the upload counts as failed, and
        // the leader gets ImgUploadError with the file instead of a success call.
        ImgUploadBean.DataBean.AttBean att = data == null ? null : data.getAtt();

        String attachmentUrl = att == null ? null : att.getAttachmentUrl();

        if (attachmentUrl == null){
            mLead().ImgUploadError(callFlag.flagObj);
            return;
        }

        mLead().ImgUploadSucceed(callFlag.flagObj, attachmentUrl);
    }


    public void imgUpload(File file, boolean isIntercept) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field importFile, with the file's own name as its
        // filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("importFile",
                file.getName(), requestFile);

        Call<ImgUploadBean> call = netApi()
                .imgUpload(getSessionid(), body);
        mImgUploadModel
                .flag()
                .call(call)
                .flagObj(file)
                .flagBoolean(isIntercept)
                .execute();
    }


    /**
     * Shortcut that passes isIntercept as false, so the base end handling runs as normal.
     */
    public void imgUpload(File file) {
        imgUpload(file, false);
    }


    @Override
    public void onError(CallFlag flag) {
        super.onError(flag);
        mLead().ImgUploadError(flag.flagObj);

    }

    @Override
    public void onEndmission(CallFlag flag) {
        // When the upload was tagged with true, the base end-of-call handling is skipped for it;
        // with false it runs.
        if (!flag.flagBoolean) {
            super.onEndmission(flag);
        }
    }
}
