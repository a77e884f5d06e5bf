/*
 * Maps small integer style codes to Android's built-in window animation styles, and holds show and
 * hide duration constants, both 250.
 */
package com.zenrinix.store.utils.toast;

public class AnimationUtils
{
    public static final long SHOW_DURATION = 250;
    public static final long HIDE_DURATION = 250;

    /**
     * Codes 1 to 4 select the Toast, Translucent, Dialog and InputMethod animations; any other
     * code, for example 0 or 5, falls back to the Toast animation.
     */
    public static int getSystemAnimationsResource(int style)
    {
        switch (style)
        {
            case 1:
                return android.R.style.Animation_Toast;
            case 2:
                return android.R.style.Animation_Translucent;
            case 3:
                return android.R.style.Animation_Dialog;
            case 4:
                return android.R.style.Animation_InputMethod;
            default:
                return android.R.style.Animation_Toast;
        }
    }
}
