// Stand-in for the one-key login SDK behind QuickLoginActivity (not on Maven Central): its pre-start network check.
package network;

import android.content.Context;

public class NetworkChecker {
    /**
     * Always passes, so Accelerator.start() runs and reports that the number can't be had.
     */
    public static boolean check(Context context) {
        return true;
    }
}
