/*
 * Task-wall section that, once given a task list, inflates its own layout, shows the section title
 * and subtitle, and fills two vertical lists of pending and finished tasks. Taps on a pending
 * task's button go up to the host listener, while the finished list's adapter gets no tap
 * listener. The finished list sits under a header that shows a count and an expand/collapse
 * toggle, whose state lives in the unfold field.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.TaskWallAdapter;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.TaskBean;
import com.zenrinix.store.bean.TaskWallBean;

import java.util.ArrayList;

public class TaskWallWidget extends LinearLayout {

    private TextView mTvTaskTypeTitle;
    private TextView mTvTaskTypeSubtitle;
    private RecyclerView mRecycleView;
    private LinearLayout mLlFinishedControl;
    private TextView mTvFinishNum;
    private LinearLayout mLlState;
    private TextView mTvState;
    private ImageView mImgState;
    private RecyclerView mFinishedRecycleView;

    /**
     * Host listener for pending-task buttons; it is read at tap time, so it can be set before or
     * after setData.
     */
    private onClickTaskButtonListener mOnClickTaskButtonListener;

    public TaskWallWidget(Context context) {
        this(context, null);
    }

    public TaskWallWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors inflate nothing, so the widget stays empty until setData runs.
     */
    public TaskWallWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The given linearLayout only supplies layout params for inflation; the inflated view is added
     * to this widget, so every call appends another inflated section.
     */
    public void setData(LinearLayout linearLayout, BaseActivity activity, TaskWallBean.TaskList taskList) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.v_task_wall, linearLayout, false);
        addView(inflate);

        mTvTaskTypeTitle = inflate.findViewById(R.id.tv_task_type_title);
        mTvTaskTypeSubtitle = inflate.findViewById(R.id.tv_task_type_subtitle);
        mRecycleView = inflate.findViewById(R.id.recycle_view);
        mLlFinishedControl = inflate.findViewById(R.id.ll_finished_control);
        mTvFinishNum = inflate.findViewById(R.id.tv_finish_num);
        mLlState = inflate.findViewById(R.id.ll_state);
        mTvState = inflate.findViewById(R.id.tv_state);
        mImgState = inflate.findViewById(R.id.img_state);
        mFinishedRecycleView = inflate.findViewById(R.id.finished_recycle_view);

        // Each RecyclerView needs its own layout manager before it can lay out any rows.
        mRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        mFinishedRecycleView.setLayoutManager(new LinearLayoutManager(activity));

        mTvTaskTypeTitle.setText(taskList.getTitle());
        mTvTaskTypeSubtitle.setText(taskList.getSub_title());
        ArrayList<TaskBean> list = taskList.getList();

        // A null or empty pending list leaves the first RecyclerView without an adapter, so it
        // shows no rows.
        if (list != null && list.size() > 0) {
            TaskWallAdapter taskWallAdapter = new TaskWallAdapter(activity);
            mRecycleView.setAdapter(taskWallAdapter);
            taskWallAdapter.seData(list);
            // Bridges the adapter's tap listener to this widget's listener, checking for null at
            // tap time.
            taskWallAdapter.setOnClickTaskButtonListener(new TaskWallAdapter.onClickTaskButtonListener() {
                @Override
                public void onClick(TaskBean bean) {
                    if (mOnClickTaskButtonListener != null) {
                        mOnClickTaskButtonListener.onClick(bean);
                    }
                }
            });
        }

        ArrayList<TaskBean> finish_list = taskList.getFinish_list();

        // The header label carries the count, so three finished tasks give "（3）" in the label;
        // with no finished tasks the whole finished header is hidden.
        if (finish_list != null && finish_list.size() > 0) {
            TaskWallAdapter taskWallAdapter = new TaskWallAdapter(activity);
            mFinishedRecycleView.setAdapter(taskWallAdapter);
            mLlFinishedControl.setVisibility(View.VISIBLE);
            mTvFinishNum.setText("已完成（" + finish_list.size() + "）");
            taskWallAdapter.seData(finish_list);
        } else {
            mLlFinishedControl.setVisibility(View.GONE);
        }

        // Each tap flips the finished list between shown and hidden and swaps the label and arrow
        // to match; since unfold starts false, the first tap takes the showing branch.
        mLlState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unfold) {
                    mTvState.setText("展开");
                    mImgState.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_arrows_down));
                    mFinishedRecycleView.setVisibility(View.GONE);
                    unfold = false;
                } else {
                    mTvState.setText("收起");
                    mImgState.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_arrows_up));
                    mFinishedRecycleView.setVisibility(View.VISIBLE);
                    unfold = true;
                }
            }
        });
    }

    /**
     * Expand state of the finished list, shared with the toggle listener above; setData does not
     * reset it.
     */
    private boolean unfold = false;

    public void setOnClickTaskButtonListener(onClickTaskButtonListener onClickTaskButtonListener) {
        this.mOnClickTaskButtonListener = onClickTaskButtonListener;
    }

    public interface onClickTaskButtonListener {
        void onClick(TaskBean taskBean);
    }

}
