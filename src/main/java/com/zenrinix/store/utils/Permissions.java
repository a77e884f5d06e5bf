/*
 * Collects those of the given permissions the activity does not hold and asks for all of them in
 * one system request. The request uses the fixed code 100, so the activity's permission-result
 * callback must check for that code.
 */
package com.zenrinix.store.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;

public class Permissions {
    /**
     * Requests all permissions that are currently denied, together in a single request.
     */
    public static void checkPermission(Activity activity, String[] permissions) {

        String[] requestList = new String[permissions.length];
        int count = 0;

        // Denied entries are packed to the front, and count then trims the array. For example, 3
        // inputs with 2 denied give a length-2 request. If none are denied, nothing is requested.
        for (int index = 0; index < permissions.length; index++) {

            if (activity.checkSelfPermission(permissions[index]) == PackageManager.PERMISSION_DENIED && permissions[index] != null) {//未授权

                requestList[count++] = permissions[index];

            }
        }
        if (count > 0) {
            requestPermisson(Arrays.copyOf(requestList, count), activity);
        }
    }

    private static void requestPermisson(String[] permissions, Activity activity) {
        ActivityCompat.requestPermissions(activity, permissions, 100);
    }
}
