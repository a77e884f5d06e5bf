// Stand-in for XBanner's banner item type (XBanner is not on Maven Central).
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    String getXBannerUrl();

    String getXBannerTitle();
}
