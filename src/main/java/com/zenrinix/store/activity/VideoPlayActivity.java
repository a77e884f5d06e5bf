/*
 * Plays a video in a VideoView with an attached MediaController whose bottom margin is raised by
 * 20dp, and starts playback as soon as initData runs. Taps on two overlay views show the
 * controller again, and the back image closes the screen.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.utils.Common;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoView mVideoView;


  @BindView(R.id.tv_toolbar_title)
  TextView mTvToolbarTitle;
  private MediaController mMediaController;




    @Override
    protected int getLayoutId() {
        return R.layout.a_video_play;
    }

    @Override
    protected void initData() {
        mMediaController = new MediaController(this);
        // The controller may have no layout params yet, so new MATCH_PARENT by WRAP_CONTENT params
        // are made in that case; otherwise the existing params are reused and only their bottom
        // margin changes.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMediaController.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.bottomMargin = Common.dp2px(this, 20);
        mMediaController.setLayoutParams(layoutParams);
        // The controller is attached before start is called, so it is already in place for the
        // playback that start begins.
        mVideoView.setMediaController(mMediaController);
        mVideoView.requestFocus();

        mVideoView.start();
    }


    //事件监听
    @OnClick({R.id.view1, R.id.view2, R.id.img_back})
    public void onClick(View view) {
        // Taps on view1 or view2 only bring the controller back, and show() keeps it up for its
        // default timeout. Any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.view1:
            case R.id.view2:
                mMediaController.show();
                break;
        }
    }


}
