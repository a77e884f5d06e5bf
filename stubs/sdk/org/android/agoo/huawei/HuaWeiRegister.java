// Stand-in for Umeng's Huawei push channel (not on Maven Central): registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
