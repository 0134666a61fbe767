/*
 * Tracks a batch of files for upload and holds back the base class's end-of-mission signal while
 * any file is still in progress. Callers add options to a waiting map, and upLoad copies each
 * entry into an in-progress map, marked DOING. The image and video callbacks look a file up in
 * that map and set it to SUCCEED with its URL, or to ERROR. onEndmission passes the signal to the
 * base class only when endMission is true, or when no tracked file is still DOING.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.FileUpLoadLeader;
import com.valnofen.creativemarketing.presenter.leader.ImgUploadLeader;
import com.valnofen.creativemarketing.presenter.leader.VideoUploadLeader;
import com.sylalio.mvp.other.CallFlag;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class FileUpLoadPresenter extends NetPresenter<FileUpLoadLeader> implements ImgUploadLeader, VideoUploadLeader {

    /**
     * While false, onEndmission does not pass the end-of-mission signal on to the base class. Only
     * upLoad sets it to false; onEndmission sets it back once no file is still in progress.
     */
    private boolean endMission = true;

    public FileUpLoadPresenter(FileUpLoadLeader fileUpLoadLeader) {
        super(fileUpLoadLeader);
    }

    @Override
    protected void success(FileUpLoadLeader fileUpLoadLeader, BaseDataBean baseData, CallFlag callFlag) {
    }

    /**
     * Three maps keyed by File: one of waiting files filled by add, one of in-progress files
     * filled by upLoad and read by the callbacks, and a third for ended files. As WeakHashMaps,
     * they drop an entry once its File key is no longer reachable elsewhere.
     */
    WeakHashMap<File, UpLoadFileOptions> mWaitUpLoadFiles = new WeakHashMap<>();
    WeakHashMap<File, UpLoadFileOptions> mUpLoadFiles = new WeakHashMap<>();
    WeakHashMap<File, UpLoadFileOptions> mUpLoadEndFiles = new WeakHashMap<>();

    public FileUpLoadPresenter add(UpLoadFileOptions upLoadFileOptions) {
        // Keyed by the options' file, so adding options for a file that is already waiting
        // replaces the earlier options. Options whose file was never set are stored under the null
        // key.
        mWaitUpLoadFiles.put(upLoadFileOptions.file, upLoadFileOptions);
        return this;
    }

    public FileUpLoadPresenter add(List<UpLoadFileOptions> upLoadFileOptions) {
        for (UpLoadFileOptions options : upLoadFileOptions) mWaitUpLoadFiles.put(options.file, options);
        return this;
    }

    public void clear() {
        // Empties only the waiting map; files already copied into the in-progress map stay there.
        mWaitUpLoadFiles.clear();
    }

    /**
     * Each is created with this presenter as its leader, which is why the class implements both
     * leader interfaces.
     */
    private final ImgUploadPresenter mImgUploadPresenter = new ImgUploadPresenter(this);
    private final VideoUploadPresenter mVideoUploadPresenter = new VideoUploadPresenter(this);

    public void upLoad() {
        // Checked before the loop, so endMission turns false only if files from an earlier upLoad
        // are already in progress. On a first call with an empty map it keeps its current value.
        if (mUpLoadFiles.size() > 0) endMission = false;
        Set<Map.Entry<File, UpLoadFileOptions>> entries = mWaitUpLoadFiles.entrySet();
        // Entries are copied, not moved, so a later upLoad marks the same files DOING again unless
        // clear runs in between.
        for (Map.Entry<File, UpLoadFileOptions> entry : entries) {
            UpLoadFileOptions upLoadFileOptions = entry.getValue();
            upLoadFileOptions.setState(UpLoadFileOptions.STATE_DOING);
            mUpLoadFiles.put(upLoadFileOptions.file, upLoadFileOptions);
        }
    }

    @Override
    public void onEndmission(CallFlag callFlag) {
        // Rechecks every in-progress file. For example, states SUCCEED, DOING, ERROR keep
        // endMission false, and the base class is not told. Once the DOING file turns SUCCEED or
        // ERROR, the next call passes the signal on.
        if (!endMission) {
            endMission = true;
            for (UpLoadFileOptions options : mUpLoadFiles.values()) {
                if (options.getState() == UpLoadFileOptions.STATE_DOING) endMission = false;
            }
        }
        if (endMission) super.onEndmission(callFlag);
    }

    @Override
    public void ImgUploadSucceed(Object file, String ImgUrl) {
        // The file must already be in the in-progress map. For an unknown file, get returns null
        // and the next line throws. The same holds for the three callbacks below.
        UpLoadFileOptions upLoadFileOptions = mUpLoadFiles.get(file);
        upLoadFileOptions.setState(UpLoadFileOptions.STATE_SUCCEED);
        upLoadFileOptions.setUrl(ImgUrl);
    }

    @Override
    public void videoUploadSucceed(Object file, String VideoUrl) {
        UpLoadFileOptions upLoadFileOptions = mUpLoadFiles.get(file);
        upLoadFileOptions.setState(UpLoadFileOptions.STATE_SUCCEED);
        upLoadFileOptions.setUrl(VideoUrl);
    }

    @Override
    public void ImgUploadError(Object file) {
        UpLoadFileOptions upLoadFileOptions = mUpLoadFiles.get(file);
        upLoadFileOptions.setState(UpLoadFileOptions.STATE_ERROR);
    }

    @Override
    public void videoUploadError(Object file) {
        UpLoadFileOptions upLoadFileOptions = mUpLoadFiles.get(file);
        upLoadFileOptions.setState(UpLoadFileOptions.STATE_ERROR);
    }

    /**
     * Options for one file: the file itself, an image or video type, a state that starts at
     * STATE_WAIT, and the URL reported when the upload succeeds.
     */
    static class UpLoadFileOptions {
        private int state = STATE_WAIT;//文件状态
        public static final int STATE_WAIT = 0;//文件状态
        public static final int STATE_DOING = 1;//文件状态
        public static final int STATE_SUCCEED = 2;//文件状态
        public static final int STATE_ERROR = 3;//文件状态

        public static final String FILE_TYPE_IMG = "img";//文件类型
        public static final String FILE_TYPE_video = "video";//文件类型

        private String fileType;
        private File file;
        private String url;

        public UpLoadFileOptions file(File file) {
            this.file = file;
            return this;
        }

        public UpLoadFileOptions imgType() {
            fileType = FILE_TYPE_IMG;
            return this;
        }

        public UpLoadFileOptions videoType() {
            fileType = FILE_TYPE_video;
            return this;
        }

        public int getState() {
            return state;
        }

        /**
         * Private, but the enclosing presenter can still call it, so only that class moves a file
         * between states.
         */
        private void setState(int state) {
            this.state = state;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
