// Stand-in for JD Kepler's scheme callback (Maven Central doesn't serve the SDK); the stand-in never calls it.
package com.kepler.jd.Listener;

public interface OpenSchemeCallback {
    void callback(String id);
}
