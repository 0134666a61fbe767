package com.valnofen.creativemarketing.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions.
 */
public class PermissionUtil {
    private static final int REQUEST_SHARE = 301;

    /**
     * Asks for the storage permissions that sharing uses (it caches the share image), if they are
     * not granted yet. From Android 10 on, app storage needs no permission, so nothing is asked.
     */
    public static void share(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_SHARE);
        }
    }
}
