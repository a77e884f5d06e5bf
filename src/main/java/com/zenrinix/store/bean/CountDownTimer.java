package com.zenrinix.store.bean;

import android.os.Handler;
import android.os.Looper;

/**
 * 秒级倒计时。Counts whole seconds down on the main thread: onStart, then onTick with the seconds
 * left (the full time first, 1 last), then onFinish one second after the last tick.
 */
public class CountDownTimer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSeconds;
    private OnTimerCallBack mCallBack;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSeconds <= 0) {
                mCallBack.onFinish();
                return;
            }
            mCallBack.onTick(mSeconds);
            mSeconds--;
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * @param seconds 倒计时秒数
     */
    public CountDownTimer(int seconds) {
        mSeconds = seconds;
    }

    public void start(OnTimerCallBack callBack) {
        mCallBack = callBack;
        mHandler.removeCallbacks(mTickRunnable);
        mCallBack.onStart();
        mTickRunnable.run();
    }

    /**
     * Stops the ticks; onFinish is not called.
     */
    public void cancel() {
        mHandler.removeCallbacks(mTickRunnable);
    }

    public interface OnTimerCallBack {
        void onStart();

        void onTick(int time);

        void onFinish();
    }
}
