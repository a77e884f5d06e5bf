// Stand-in for Umeng's Xiaomi push channel (not on Maven Central): registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey, boolean isCheckPermission) {
    }
}
