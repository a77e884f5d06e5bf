/*
 * A RecyclerView that scrolls itself right by 90dp every 1000 ms until stopped. start posts a
 * static Runnable that reaches the view through a WeakReference, and each run scrolls and posts
 * itself again while the running flag is set. stop clears the flag and removes pending posts. A
 * press stops the loop, and a release, cancel or outside touch starts it again.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.utils.Common;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView3 extends RecyclerView {

    private static final long TIME_AUTO_POLL=1000;//自动轮询的时间间隔
    AutoPollTask autoPollTask;
    private boolean running;

    public AutoPollRecyclerView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * Stopping first leaves a single post in the queue, even if start is called while already
     * running.
     */
    public void start() {
        if (running) {
            stop();
        }
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                //触摸到item的时候，停止滚动
                if(running){
                    stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                //手指拿开item的时候，开始滚动
                start();
                break;
        }
        return super.onTouchEvent(event);
    }

    static class AutoPollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView3> mReference;

        public AutoPollTask(AutoPollRecyclerView3 reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView3 recyclerView = mReference.get();
            // When the view has been collected, or running is false, nothing posts the task again
            // and the loop ends.
            if (recyclerView != null && recyclerView.running) {
                recyclerView.smoothScrollBy(Common.dp2px(MyApp.context, 90), 0);
                //回调当前的runnable,让当前任务循环执行
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
