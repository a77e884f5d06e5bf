// Stand-in for JD Kepler's extra open parameters (Maven Central doesn't serve the SDK); the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
