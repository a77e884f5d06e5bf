// Stand-in for JD Kepler's handle of an open request (Maven Central doesn't serve the SDK); the app only keeps a reference.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
