// Stand-in for the one-key login SDK behind QuickLoginActivity (not on Maven Central): callers only lock on this class.
package network;

public class NetworkHelper {
}
