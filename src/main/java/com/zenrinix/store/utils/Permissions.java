package com.zenrinix.store.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Permissions {
    /**
     * Requests each permission that is currently denied, one separate request per permission.
     */
    public static void checkPermission(Activity activity, String[] permissions) {

        String[] requestList = new String[permissions.length];

        for (int index = 0; index < permissions.length; index++) {

            if (activity.checkSelfPermission(permissions[index]) == PackageManager.PERMISSION_DENIED && permissions[index] != null) {//未授权

                requestPermisson(new String[]{permissions[index]}, activity);

            }
        }
    }

    private static void requestPermisson(String[] permissions, Activity activity) {
        // Results reach the activity's onRequestPermissionsResult with request code 100.
        ActivityCompat.requestPermissions(activity, permissions, 100);
    }
}
