/*
 * Gets one image from the camera or the gallery for the host activity and reports it as a local
 * File. A start call asks for any missing permissions, and onRequestPermissionsResult then opens
 * the picker. attachToActivityForResult takes the camera, gallery or crop result, passes it
 * through the optional crop step, then compresses it if enabled and calls successful. The files in
 * flight live in mCameraFile and mCropFile, so a second pick started before the first one returns
 * replaces them.
 */
package com.valnofen.creativemarketing.appTool;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拍照/相册取图: asks for the permissions, opens the camera or the album, optionally crops
 * (setTailor) and compresses (default on), and hands a readable local File to the listener.
 * The host activity forwards every onActivityResult and onRequestPermissionsResult here; only this
 * class's own request codes (201-205, clear of the host's 1-4 and 11-41) are handled.
 */
public class TakePictureManager {
    /**
     * The permission codes also tell start which source to open: only CODE_PERMISSION_CAMERA
     * selects the camera branch, and any other code opens the album.
     */
    private static final int CODE_CAMERA = 201;
    private static final int CODE_ALBUM = 202;
    private static final int CODE_CROP = 203;
    private static final int CODE_PERMISSION_CAMERA = 204;
    private static final int CODE_PERMISSION_ALBUM = 205;

    // errorCode values passed to failed()
    private static final int ERROR_PERMISSION = 1;
    private static final int ERROR_CANCEL = 2;
    /**
     * ERROR_FILE covers a temp file that cannot be created, no app for the start intent, and a
     * result image that is missing, empty or cannot be copied.
     */
    private static final int ERROR_FILE = 3;

    /**
     * getUriForFile looks this authority up among the app's declared providers to build the camera
     * and crop Uris.
     */
    private static final String AUTHORITY = "com.valnofen.creativemarketing.fileprovider";

    private Activity mActivity;
    private takePictureCallBackListener mListener;
    /**
     * Compression is on unless turned off. Cropping stays on once setTailor has been called, since
     * nothing here turns it off.
     */
    private boolean isCompressor = true;
    private boolean isTailor = false;
    /**
     * These are zero until setTailor sets them. Only crop reads them, and crop runs only when
     * isTailor is true.
     */
    private int aspectX, aspectY, outputX, outputY;
    /** Where the camera writes, and where the crop writes. */
    private File mCameraFile;
    private File mCropFile;

    public TakePictureManager(Activity activity) {
        mActivity = activity;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        mListener = listener;
    }

    public void setIsCompressor(boolean isCompressor) {
        this.isCompressor = isCompressor;
    }

    /**
     * Turns on cropping with this aspect ratio and output size in pixels.
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        this.isTailor = true;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public void startTakeWayByCarema() {
        List<String> permissions = storagePermissions();
        permissions.add(Manifest.permission.CAMERA);
        requestOrStart(permissions, CODE_PERMISSION_CAMERA);
    }

    public void startTakeWayByAlbum() {
        requestOrStart(storagePermissions(), CODE_PERMISSION_ALBUM);
    }

    /**
     * Storage permissions only mean something before Android 10; later the app's own folders and
     * the picker's content Uri need none.
     */
    private List<String> storagePermissions() {
        // Below Android 10 (API 29) both storage permissions are requested. From 10 on the list is
        // empty, so the album starts at once.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    /**
     * Only permissions not yet granted are requested. If none are missing, the picker starts right
     * away and onRequestPermissionsResult never runs.
     */
    private void requestOrStart(List<String> permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            start(requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODE_PERMISSION_CAMERA && requestCode != CODE_PERMISSION_ALBUM) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied. For example, permissions
            // [CAMERA, WRITE_EXTERNAL_STORAGE] with results [GRANTED, DENIED] give denied =
            // [WRITE_EXTERNAL_STORAGE], and failed(1, that list) is called.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result means the request was interrupted: nothing was granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            start(requestCode);
        } else {
            // When nothing was marked denied but the results were empty, the whole request list is
            // reported instead.
            mListener.failed(ERROR_PERMISSION, denied.isEmpty() ? Arrays.asList(permissions) : denied);
        }
    }

    private void start(int permissionCode) {
        try {
            if (permissionCode == CODE_PERMISSION_CAMERA) {
                // Each shot gets a fresh cache file. The camera writes into it through the content
                // Uri, and attachToActivityForResult reads it back from this field.
                mCameraFile = newFile("camera");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, AUTHORITY, mCameraFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mActivity.startActivityForResult(intent, CODE_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mActivity.startActivityForResult(intent, CODE_ALBUM);
            }
        } catch (IOException | ActivityNotFoundException e) {
            // The IOException comes from creating the temp file, and the ActivityNotFoundException
            // from a device with no app for the intent.
            mListener.failed(ERROR_FILE, new ArrayList<String>());
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CODE_CAMERA && requestCode != CODE_ALBUM && requestCode != CODE_CROP) {
            return;
        }
        // Any non-OK result, including the user backing out of the crop step, reports ERROR_CANCEL
        // with an empty list.
        if (resultCode != Activity.RESULT_OK) {
            mListener.failed(ERROR_CANCEL, new ArrayList<String>());
            return;
        }
        File file = null;
        switch (requestCode) {
            case CODE_CAMERA:
                file = mCameraFile;
                break;
            case CODE_ALBUM:
                // The picker gives a content:// Uri; callers need a File, so the image is copied.
                if (data != null && data.getData() != null) {
                    file = copyToFile(data.getData());
                }
                break;
            case CODE_CROP:
                file = mCropFile;
                break;
        }
        // A camera that returns OK without writing leaves the temp file empty, which the
        // zero-length check catches here.
        if (file == null || !file.exists() || file.length() == 0) {
            mListener.failed(ERROR_FILE, new ArrayList<String>());
            return;
        }
        // Camera and album images go to crop when cropping is on. A crop result is never cropped
        // again and is delivered as tailored.
        if (isTailor && requestCode != CODE_CROP) {
            crop(file);
        } else {
            deliver(file, requestCode == CODE_CROP);
        }
    }

    private void crop(File source) {
        try {
            // The crop writes into its own new cache file, which is read back from mCropFile when
            // CODE_CROP returns.
            mCropFile = newFile("crop");
            Uri in = FileProvider.getUriForFile(mActivity, AUTHORITY, source);
            Uri out = FileProvider.getUriForFile(mActivity, AUTHORITY, mCropFile);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(in, "image/*");
            // The clip carries the output Uri too, so the grant flags cover both.
            ClipData clipData = ClipData.newRawUri("crop", in);
            clipData.addItem(new ClipData.Item(out));
            intent.setClipData(clipData);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("scale", true);
            // Setting return-data to false together with EXTRA_OUTPUT asks for the crop to be
            // written to the file rather than returned as a bitmap in the Intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
            mActivity.startActivityForResult(intent, CODE_CROP);
        } catch (IOException | ActivityNotFoundException e) {
            // No crop app on this device: the uncropped image is used.
            deliver(source, false);
        }
    }

    private void deliver(File file, boolean tailored) {
        if (isCompressor) {
            // Compression puts a new file in place of the original and leaves the original on
            // disk; the listener only sees the new file.
            file = compress(file);
        }
        mListener.successful(tailored, file, Uri.fromFile(file));
    }

    /**
     * Re-encodes as JPEG (quality 80), scaled down by powers of two to at most 1280 px on the
     * longer side. A file that does not decode as an image is returned unchanged.
     */
    private File compress(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Integer halving runs until the longer side fits. For 4000x3000: 4000/1 and 4000/2=2000
        // are over 1280 but 4000/4=1000 is not, so sample is 4 and the decode comes out near
        // 1000x750. If the bounds decode fails, the sizes are -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        try {
            File out = newFile("compress");
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        } catch (IOException e) {
            // A failure to create or write the output file also falls back to the uncompressed
            // input.
            return file;
        }
    }

    private File copyToFile(Uri uri) {
        try {
            File out = newFile("album");
            // openInputStream may return null or throw. Both make this method return null, which
            // attachToActivityForResult reports as ERROR_FILE.
            InputStream is = mActivity.getContentResolver().openInputStream(uri);
            if (is == null) {
                return null;
            }
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                is.close();
                os.close();
            }
            return out;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * A new empty file in the app cache, which the FileProvider shares (cache-path) with the
     * camera and crop apps.
     */
    private File newFile(String prefix) throws IOException {
        // createTempFile adds a unique part between the prefix and the suffix, so repeated picks
        // never reuse a name.
        return File.createTempFile(prefix + "_", ".jpg", mActivity.getCacheDir());
    }

    public interface takePictureCallBackListener {
        void successful(boolean isTailor, File outFile, Uri filePath);

        /**
         * deniedPermissions is empty for ERROR_CANCEL and ERROR_FILE; only ERROR_PERMISSION
         * carries permission names.
         */
        void failed(int errorCode, List<String> deniedPermissions);
    }
}
