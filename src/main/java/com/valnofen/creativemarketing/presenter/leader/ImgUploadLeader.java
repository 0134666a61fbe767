/*
 * Both methods take an Object requestId; only ImgUploadSucceed also receives a URL String.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface ImgUploadLeader extends NetLeader {
    void ImgUploadSucceed(Object requestId, String url);

    void ImgUploadError(Object requestId);
}
