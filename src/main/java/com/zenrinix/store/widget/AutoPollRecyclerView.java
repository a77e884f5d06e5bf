/*
 * A RecyclerView that scrolls itself on a timer. start posts a task to the view's message queue,
 * and each run scrolls a fixed distance and then posts itself again. The type passed to start sets
 * direction and pace: 0 scrolls down 100dp every 1000 ms, and any other value scrolls right 10dp
 * every 50 ms. The running flag is the shared state. stop clears it and removes pending posts, a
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

public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delays in ms between scroll steps. Horizontal scrolling moves 10dp every 50 ms, about 200dp
     * per second, against 100dp per second vertically.
     */
    private static final long TIME_AUTO_POLL_VERTICAL= 1000;
    private static final long TIME_AUTO_POLL_HORIZONTAL= 50;
    AutoPollTask autoPollTask;
    private boolean running; //标示是否正在自动轮询
    private int type;//0为上下，其他为左右

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * Stopping first keeps only one post pending, so calling start twice does not double the
     * scroll rate.
     */
    public void start(int type) {
        this.type = type;
        if (running) {
            stop();
        }
        running = true;
        if (type == 0) {//上下
            postDelayed(autoPollTask, TIME_AUTO_POLL_VERTICAL);
        } else {
            postDelayed(autoPollTask, TIME_AUTO_POLL_HORIZONTAL);
        }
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
                start(type);
                break;
        }
        return super.onTouchEvent(event);
    }

    class AutoPollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView  reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // If running was cleared, the task ends here without posting itself again, which
            // breaks the loop.
            if (recyclerView != null && recyclerView.running) {
                if (type == 0) { //上下
                    recyclerView.smoothScrollBy(0, Common.dp2px(MyApp.context, 100));
                    //回调当前的runnable,让当前任务循环执行
                    recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL_VERTICAL);
                } else { //左右
                    recyclerView.smoothScrollBy(Common.dp2px(MyApp.context, 10), 0);
                    recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL_HORIZONTAL);
                }
            }
        }
    }
}
