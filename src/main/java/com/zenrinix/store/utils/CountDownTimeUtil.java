/*
 * Drives two countdowns on a TextView held by weak reference. runTimer locks a resend-code button,
 * shows the remaining seconds and then unlocks it; countDown shows a payment deadline in minutes
 * and seconds. Both store their timer in one field, so cancel before starting another.
 */
package com.zenrinix.store.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;

import java.lang.ref.WeakReference;

/**
 * 验证码重新获取、支付剩余时间 倒计时
 */

public class CountDownTimeUtil {

    /**
     * Weak so a running timer does not keep the view alive; once it is collected, ticks change
     * nothing.
     */
    private WeakReference<TextView> tvCodeWr;

    private CountDownTimer timer;

    /**
     * Total length in milliseconds; the constructor always replaces this default.
     */
    private int times = 60 * 1000;

    public CountDownTimeUtil(TextView tvCode, int times) {
        this.times = times;
        tvCodeWr = new WeakReference<>(tvCode);
    }

    public void runTimer() {

        // Ticks every 1000 ms, and the division truncates, so 59500 ms left shows 59s.
        timer = new CountDownTimer(times, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCodeWr.get() != null) {
                    tvCodeWr.get().setClickable(false);
                    tvCodeWr.get().setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
                    tvCodeWr.get().setBackground(MyApp.context.getResources().getDrawable(R.drawable.shape_45_000000));
                }
            }

            @Override
            public void onFinish() {
                if (tvCodeWr.get() != null) {
                    tvCodeWr.get().setClickable(true);
                    tvCodeWr.get().setText("重新获取");
                    tvCodeWr.get().setBackground(MyApp.context.getResources().getDrawable(R.drawable.shape_45_main));
                }
                // Inside the anonymous timer this calls CountDownTimer's own cancel, not the outer
                // method, so the field is not cleared.
                cancel();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            // Running onFinish first restores the button before stopping, so a cancelled resend
            // timer leaves it clickable.
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }

    public void countDown() {
        timer = new CountDownTimer(times, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000; // seconds
                int minutes = (int) (second / 60);
                // With 125000 ms left, second is 125, minutes is 2 and secondsOfMinute is 5, giving
                // 请在2分5秒内支付.
                int secondsOfMinute = (int) (second % 60);
                TextView tvCode = tvCodeWr.get();
                if (tvCode != null) {
                    tvCode.setText("请在" + minutes + "分" + secondsOfMinute + "秒内支付");
                }
            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();
    }
}
