// Stand-in for the one-key login SDK behind QuickLoginActivity (not on Maven Central): nothing to prepare.
package auth;

public class AuthSdk {
    public static void prepare() {
    }
}
