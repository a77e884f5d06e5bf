// Stand-in for the one-key login SDK behind QuickLoginActivity (not on Maven Central): holds the result callback.
package manager;

import listener.AuthResultListener;

public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public AuthResultListener callback;

    public static AuthManager getInstance() {
        return INSTANCE;
    }
}
