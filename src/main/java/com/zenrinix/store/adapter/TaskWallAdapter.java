/*
 * Shows a list of tasks in a RecyclerView, one item_task_wall row per TaskBean. seData replaces
 * the whole list and redraws it. onBindViewHolder picks between a finished layout and an open
 * layout; the open layout can show progress and a countdown that keeps the claim button disabled
 * until the countdown finishes. The countdown object is kept on the holder, so a recycled holder's
 * old timer is cancelled before its next bind. Button taps go, with the row's TaskBean, to the
 * listener given to setOnClickTaskButtonListener, if there is one.
 */
package com.zenrinix.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.CountDownTimer;
import com.zenrinix.store.bean.TaskBean;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class TaskWallAdapter extends RecyclerView.Adapter<TaskWallAdapter.ViewHolder> {

    /**
     * The adapter's own list of rows; seData copies entries into it, so later adds or removals on
     * the caller's list do not change what is shown.
     */
    private ArrayList<TaskBean> mList = new ArrayList<>();
    private BaseActivity activityContext;

    public TaskWallAdapter(BaseActivity context) {
        activityContext = context;
    }

    /**
     * Replaces every row with the given list and redraws them all; the list must be non-null,
     * because ArrayList.addAll throws NullPointerException on null.
     */
    public void seData(ArrayList<TaskBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskWallAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.item_task_wall, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskBean taskBean = mList.get(position);
        // Holders are reused for other positions, so a timer started for an earlier task is
        // cancelled here; without this, the old timer would keep writing its countdown into this
        // row.
        if (holder.countDownTimer != null){
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        ImageLoader.loadImage(activityContext, taskBean.getImage(), holder.imgTask);
        holder.tvTaskTitle.setText(taskBean.getTitle());
        holder.tvTaskSubtitle.setText(taskBean.getSub_title());
        // The remaining count is limit_num minus finish_num, turned into text by the empty-string
        // concatenation; for example, limit 5 and finish 3 shows 2.
        holder.tvResidueCount.setText(taskBean.getLimit_num() - taskBean.getFinish_num()  +"");
        if (taskBean.getFinish_state() == 1){  //任务全部已完成
            holder.tvCountDown.setVisibility(View.GONE);
            // The button stays enabled even for a finished task, so a tap still reaches the
            // listener.
            holder.tvGoldCount.setEnabled(true);
            // Only type 2 with a sub_type from 4 to 9 keeps the gradient button with its own
            // label; every other finished task gets the grey completed style.
            if (taskBean.getType() == 2 && (taskBean.getSub_type() == 4 || taskBean.getSub_type() == 5 || taskBean.getSub_type() == 6 || taskBean.getSub_type() == 7 || taskBean.getSub_type() == 8 || taskBean.getSub_type() == 9)){
                holder.tvGoldCount.setText("去逛逛");
                holder.tvGoldCount.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_gradual_ffa44a_ff5401));
            }else {
                holder.tvGoldCount.setText("已完成");
                holder.tvGoldCount.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_45_dddddd));
            }
            holder.llProgress.setVisibility(View.GONE);
            holder.llResidueCount.setVisibility(View.GONE);
            holder.tvHaveMoney.setVisibility(View.VISIBLE);
            holder.tvHaveMoney.setText("已获得" + taskBean.getHad_amount() + "金币");
        }else {
            holder.tvHaveMoney.setVisibility(View.GONE);
            holder.tvGoldCount.setText("+"+taskBean.getAmount() + "/次");
            // Progress and remaining count are shown only for tasks that can be done more than
            // once; a limit of 1 or less hides both.
            if (taskBean.getLimit_num() > 1){
                holder.llProgress.setVisibility(View.VISIBLE);
                holder.tvAll.setText("/共" + taskBean.getLimit_num()+"次");
                holder.tvFinished.setText("已完成" + taskBean.getFinish_num()+"次");
                // The float cast avoids integer division: finish 3 of limit 5 gives 0.6, times 100
                // gives 60; without the cast, 3 / 5 would be 0.
                holder.progressBar.setProgress((int) (((float)taskBean.getFinish_num() / taskBean.getLimit_num()) * 100));
                holder.llResidueCount.setVisibility(View.VISIBLE);
            }else {
                holder.llProgress.setVisibility(View.GONE);
                holder.llResidueCount.setVisibility(View.GONE);
            }
            // A positive time means the reward cannot be claimed yet, so the button is disabled
            // and a countdown starts from that value.
            if (taskBean.getTime() > 0){
                holder.tvGoldCount.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_gradual_50_ffa44a_ff5500));
                holder.tvGoldCount.setEnabled(false);
                holder.tvCountDown.setVisibility(View.VISIBLE);
                CountDownTimer countDownTimer = new CountDownTimer(taskBean.getTime());
                // Stored on the holder so the next bind of this holder can cancel it.
                holder.countDownTimer = countDownTimer;
                countDownTimer.start(new CountDownTimer.OnTimerCallBack() {
                    @Override
                    public void onTick(int time) {
                        holder.tvCountDown.setText(Common.formatTimev2(time) +"可领取");
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the button is enabled again and the countdown
                        // text is hidden; the background set above stays as it is.
                        holder.tvGoldCount.setEnabled(true);
                        holder.tvCountDown.setVisibility(View.GONE);
                        countDownTimer.cancel();
                    }

                    @Override
                    public void onStart() {
                    }
                });
            }else {
                holder.tvGoldCount.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_gradual_ffa44a_ff5401));
                holder.tvGoldCount.setEnabled(true);
                holder.tvCountDown.setVisibility(View.GONE);
            }
        }
        // Set again on every bind, replacing the listener from the holder's previous row, so a tap
        // always reports the TaskBean for the current position.
        holder.tvGoldCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickTaskButtonListener != null){
                    mOnClickTaskButtonListener.onClick(taskBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_task)
        ImageView imgTask;
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_task_subtitle)
        TextView tvTaskSubtitle;
        @BindView(R.id.ll_progress)
        LinearLayout llProgress;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_finished)
        TextView tvFinished;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.tv_gold_count)
        TextView tvGoldCount;
        @BindView(R.id.ll_residue_count)
        LinearLayout llResidueCount;
        @BindView(R.id.tv_residue_count)
        TextView tvResidueCount;
        @BindView(R.id.tv_count_down)
        TextView tvCountDown;
        @BindView(R.id.tv_have_money)
        TextView tvHaveMoney;
        /**
         * Countdown for the row this holder currently shows, or null when there is none.
         */
        CountDownTimer countDownTimer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Read when the button is tapped, not when the row is bound, so setting it later still affects
     * rows already on screen.
     */
    private onClickTaskButtonListener mOnClickTaskButtonListener;
    public void setOnClickTaskButtonListener(onClickTaskButtonListener onClickTaskButtonListener){
        mOnClickTaskButtonListener = onClickTaskButtonListener;
    }
    public interface onClickTaskButtonListener{
        public void onClick(TaskBean taskBean);
    }
}
