package com.zenrinix.store.utils.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrinix.store.utils.Common;

import java.lang.reflect.Field;

/**
 * Toast with its own look, built in a chain: new SuperToast(context).setText(..)...show(context).
 * The text sits on a rounded background of the set color.
 */
public class SuperToast {

    private Context mContext;
    private String mText;
    private int mDuration = 2000;
    private int mFrame;
    private int mGravity = Gravity.CENTER;
    private int mXOffset;
    private int mYOffset;
    private int mAnimations;
    private int mColor = Color.parseColor("#CC000000");

    public SuperToast(Context context) {
        mContext = context.getApplicationContext();
    }

    public SuperToast setText(String text) {
        mText = text;
        return this;
    }

    /**
     * In milliseconds. The system only knows two lengths, so more than 2000 shows the long toast.
     */
    public SuperToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Corner radius of the background frame, in dp.
     */
    public SuperToast setFrame(int frame) {
        mFrame = frame;
        return this;
    }

    public SuperToast setGravity(int gravity, int xOffset, int yOffset) {
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
        return this;
    }

    /**
     * Window animation style for showing and hiding, e.g. R.style.toast.
     */
    public SuperToast setAnimations(int animations) {
        mAnimations = animations;
        return this;
    }

    /**
     * Background color.
     */
    public SuperToast setColor(int color) {
        mColor = color;
        return this;
    }

    public void show(Context context) {
        TextView textView = new TextView(mContext);
        int paddingH = Common.dp2px(mContext, 16);
        int paddingV = Common.dp2px(mContext, 10);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(mText);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mColor);
        background.setCornerRadius(Common.dp2px(mContext, mFrame));
        textView.setBackground(background);

        Toast toast = new Toast(mContext);
        toast.setView(textView);
        toast.setDuration(mDuration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(mGravity, mXOffset, mYOffset);
        if (mAnimations != 0) {
            setWindowAnimations(toast, mAnimations);
        }
        if (ToastHelper.checkUserProxyTNHanlder()) {
            ToastHelper.replaceTNHandler(toast);
        }
        toast.show();
    }

    /**
     * Toast has no public setter for its window animation, so it is written into the private
     * mTN.mParams. If the fields are not there, the toast keeps the system animation.
     */
    private static void setWindowAnimations(Toast toast, int animations) {
        try {
            Field mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);
            Object mTN = mTNField.get(toast);
            Field mParamsField = mTN.getClass().getDeclaredField("mParams");
            mParamsField.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParamsField.get(mTN);
            params.windowAnimations = animations;
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
    }
}
