// Stand-in for JD Kepler's open-app status callback (Maven Central doesn't serve the SDK).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
