/*
 * Wraps Android runtime permissions. hasPermissions checks grants, and requestPermissions
 * validates the host and forwards the request to an Activity or Fragment. The host calls
 * onRequestPermissionsResult from its own result callback; it splits the outcome into granted and
 * denied lists and reports them to a PermissionCallbacks receiver. A denial counts as permanent
 * when the system no longer asks to show a rationale for it.
 */
package com.zenrinix.store.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>权限请求</p>
 */
public class EasyPermissions {

    public static boolean showPermissionLocation = false;

    public static int PERMISSION_RC = 1207;

    //  ---------------------------判断是否包含权限---------------------------
    public static boolean hasPermissions(Context context, String perm) {
        return hasPermissions(context, new String[]{perm});
    }

    /**
     * Below API 23 permissions are granted at install, so the check passes. Otherwise it returns
     * false at the first permission not granted, and an empty array yields true.
     */
    public static boolean hasPermissions(Context context, String[] perms) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(context, perm) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }

    //  ---------------------------请求权限---------------------------
    public static void requestPermissions(
            Object host, int requestCode, String perm) {
        requestPermissions(host, requestCode, new String[]{perm});

    }

    public static void requestPermissions(
            Object host, int requestCode, String[] perms) {

        // A null or unsuitable host is only logged and the request is dropped, so no result
        // callback will follow.
        try {
            checkCallingObjectSuitability(host);
        } catch (Exception e) {
            Common.showLog(e.toString());
            return;
        }

        // Request the permissions from the host.
        executePermissionsRequest(host, perms, requestCode);
    }

    private static void checkCallingObjectSuitability(Object host) {
        // Make sure Object is an Activity or Fragment
        if (host == null) {
            throw new NullPointerException("Activity or Fragment should not be null");
        }

        boolean isActivity = host instanceof Activity;
        boolean isSupportFragment = host instanceof Fragment;
        boolean isAppFragment = host instanceof android.app.Fragment;
        boolean isMinSdkM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // Platform Fragments are accepted only on API 23 and up, where their requestPermissions
        // exists; Activities and support Fragments are accepted on any level.
        if (!(isSupportFragment || isActivity || (isAppFragment && isMinSdkM))) {
            if (isAppFragment) {
                throw new IllegalArgumentException(
                        "Target SDK needs to be greater than 23 if caller is android.app.Fragment");
            } else {
                throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
            }
        }
    }

    /**
     * Any other host gives false, which permissionPermanentlyDenied reads as a permanent denial.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldShowRequestPermissionRationale(Object host, String perm) {
        if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
        } else if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        } else if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).shouldShowRequestPermissionRationale(perm);
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void executePermissionsRequest(Object host, String[] perms, int requestCode) {

        // Activity is tested first; a host matching no branch is ignored, which
        // checkCallingObjectSuitability prevents on the requestPermissions path.
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).requestPermissions(perms, requestCode);
        }
    }

    //  ---------------------------请求权限回调---------------------------
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object receiver) {

        // Make a collection of granted and denied permissions from the request.
        ArrayList<String> grantedPermissions = new ArrayList<>();
        ArrayList<String> deniedPermissions = new ArrayList<>();

        // Iterate through permission results.
        for (int i = 0; i < permissions.length; i++) {
            // Results are paired by index, so grantResults must be at least as long as
            // permissions. An empty result, as when a request is interrupted, reports nothing.
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(perm);
            } else {
                deniedPermissions.add(perm);
            }
        }

        // Report granted permissions, if any.
        if (!grantedPermissions.isEmpty()) {
            // A receiver that does not implement PermissionCallbacks gets no report, granted or
            // denied.
            if (receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, grantedPermissions);
            }
        }

        // Report denied permissions, if any.
        if (!deniedPermissions.isEmpty()) {
            if (receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, deniedPermissions);
            }

            // If 'Never' was selected and the activity is a PermissionCallbacks, notify it.
            if (somePermissionPermanentlyDenied(receiver, deniedPermissions)) {
                // This runs after onPermissionsDenied and passes the whole denied list, not only
                // the permanent ones. For example, take camera denied normally and storage denied
                // with don't ask again: storage's false rationale sends both to this callback.
                if (receiver instanceof PermissionCallbacks) {
                    ((PermissionCallbacks) receiver).onSomePermissionPermanentlyDenied(requestCode, deniedPermissions);
                }
            }
        }
    }

    /**
     * Stops at the first permanent denial; an empty list gives false.
     */
    private static boolean somePermissionPermanentlyDenied(Object receive, List<String> perms) {
        for (String deniedPermission : perms) {
            if (permissionPermanentlyDenied(receive, deniedPermission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean permissionPermanentlyDenied(Object receive, String perms) {
        return !shouldShowRequestPermissionRationale(receive, perms);
    }

    /**
     * Extends the platform result callback, so the implementer's onRequestPermissionsResult can
     * forward its arguments, with itself as receiver, into
     * EasyPermissions.onRequestPermissionsResult.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

        void onSomePermissionPermanentlyDenied(int requestCode, List<String> perms);

    }
}
