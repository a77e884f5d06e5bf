// Stand-in for the Shanyan one-key login SDK's auth-page look (Maven Central doesn't serve the SDK); no page is shown, so settings are ignored.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Each builder setter returns the same builder and build() returns an empty config.
 */
public class ShanYanUIConfig {

    public static class Builder {
        public Builder setNavText(String text) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setSloganOffsetY(int offsetY) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setCheckBoxHidden(boolean hidden) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setcheckBoxOffsetXY(int x, int y) { return this; }
        public Builder setPrivacyOffsetBottomY(int offsetY) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) { return this; }
        public Builder setPrivacyCustomToastText(String text) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String s1, String s2, String s3, String s4, String s5) { return this; }
        /**
         * The builder keeps nothing, so a listener passed here is never called and finishOnClick
         * has no effect.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean onNavBar, ShanYanCustomInterface listener) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
