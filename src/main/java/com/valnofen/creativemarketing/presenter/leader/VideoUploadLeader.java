/*
 * Both methods take an Object requestId; only videoUploadSucceed also receives a URL String, the
 * same shape as ImgUploadLeader.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface VideoUploadLeader extends NetLeader{

    void videoUploadSucceed(Object requestId, String url);

    void videoUploadError(Object requestId);
}
