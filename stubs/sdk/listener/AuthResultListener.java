// Stand-in for the one-key login SDK behind QuickLoginActivity (not on Maven Central): its result callback.
package listener;

public interface AuthResultListener {
    void onResult(int code, String content);
}
