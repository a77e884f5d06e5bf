/*
 * Screen that hosts the CmGameSdk game view and shows the user's game-time rewards fetched from
 * the server. initData inflates the game view, registers this activity for the SDK's callback
 * types, listens for local game-state broadcasts and requests the task data. When the SDK reports
 * a play duration, the time is posted to the server. A success reply triggers a fresh task-data
 * request, so the played minutes and the reward slots update. onDestroy removes SDK callbacks and
 * unregisters the receiver.
 */
package com.zenrinix.store.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.IAppCallback;
import com.cmcm.cmgame.IGameAccountCallback;
import com.cmcm.cmgame.IGameAdCallback;
import com.cmcm.cmgame.IGameErrorCallback;
import com.cmcm.cmgame.IGameExitInfoCallback;
import com.cmcm.cmgame.IGameListReadyCallback;
import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.cmcm.cmgame.callback.IGetLastPlayGameListCallback;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.GameBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SDK callback interfaces itself, so this one object receives the events; the same
 * instance is passed to each setter in initData.
 */
public class GameActivity extends BaseMvpActivity<RootModel> implements IAppCallback,
        IGamePlayTimeCallback,IGameAdCallback,IGameAccountCallback,IGameExitInfoCallback,
        IGameListReadyCallback, IGameErrorCallback{

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.gameView)
    GameView gameTabsClassifyView;
    @BindView(R.id.tv_play_time)
    TextView mTvPlayTime;
    @BindView(R.id.tv_gold1)
    TextView tvGold1;
    @BindView(R.id.tv_gold2)
    TextView tvGold2;
    @BindView(R.id.tv_gold3)
    TextView tvGold3;
    @BindView(R.id.tv_duration1)
    TextView tvDuration1;
    @BindView(R.id.tv_duration2)
    TextView tvDuration2;
    @BindView(R.id.tv_duration3)
    TextView tvDuration3;
    /**
     * Created and registered in registerGameStateReceiver and unregistered in onDestroy; it stays
     * null until initData runs.
     */
    private BroadcastReceiver mBroadcastReceiver;
    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_game;
    }

    @Override
    protected void initData() {
        mTvToolbarTitle.setText("边玩游戏边赚金币");
        // Fills the game view with this activity as its host before any SDK callback is set.
        gameTabsClassifyView.inflate(GameActivity.this);
        CmGameSdk.setGameClickCallback(this);
        CmGameSdk.setGamePlayTimeCallback(this);
        CmGameSdk.setGameAdCallback(this);
        CmGameSdk.setGameAccountCallback(this);
        CmGameSdk.setGameExitInfoCallback(this);
        CmGameSdk.setGameListReadyCallback(this);
        CmGameSdk.setGameErrorCallback(this);
        registerGameStateReceiver();
        // The returned list is not used by this screen.
        CmGameSdk.getLastPlayGameInfoList(new IGetLastPlayGameListCallback() {
            @Override
            public void onQueryFinished(List<GameInfo> list) {
            }
        });
        // Initial request for the task data; its reply reaches onResponse under TASK_WALL_GAME.
        mPresenter.getData(ApiConfig.TASK_WALL_GAME);
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {

    }

    @Override
    public void onResponse(int requestCode, Object[] responseResult) {
        // Both request codes are expected to deliver a RootBean first, with a CommonBean as its
        // data. The casts happen before the switch, so every reply arriving here must have that
        // shape.
        RootBean rootBean = (RootBean) responseResult[0];
        CommonBean commonBean= (CommonBean) rootBean.getData();
        switch (requestCode) {
            case ApiConfig.TASK_WALL_GAME:
                // A status of "-1" marks a failed request; the server's message is shown and the
                // labels are left as they are.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                } else {
                    GameBean gameBean = commonBean.getGame_info();
                    mTvPlayTime.setText("今日已玩游戏:" + gameBean.getTime() + "分钟");
                    ArrayList<GameBean.GameTaskBean> list = gameBean.getList();
                    // Only the first three tasks fill the three fixed gold and duration slots.
                    // With five tasks, items 0 to 2 are shown and items 3 and 4 are ignored. With
                    // fewer than three tasks, every slot keeps its previous text.
                    if (list.size()>=3){
                        tvGold1.setText("+" + list.get(0).getAmount() + "金币");
                        tvDuration1.setText("玩" + list.get(0).getSub_title() + "分钟");
                        tvGold2.setText("+" + list.get(1).getAmount() + "金币");
                        tvDuration2.setText("玩" + list.get(1).getSub_title() + "分钟");
                        tvGold3.setText("+" + list.get(2).getAmount() + "金币");
                        tvDuration3.setText("玩" + list.get(2).getSub_title() + "分钟");
                    }
                }
                break;
            // Reply to a recorded play time. On success the task data is fetched again, so the
            // played minutes and rewards reflect the new total.
            case ApiConfig.TASK_WALL_RECORD_GAME_TIME:
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                } else {
                    mPresenter.getData(ApiConfig.TASK_WALL_GAME);
                }
                break;
            default:
                break;
        }
    }


    private void registerGameStateReceiver() {
        // Only logs each game-state broadcast. A missing int or long extra reads as 0, and a
        // missing string extra reads as null.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gameId = intent.getStringExtra("game_id");
                String gameName = intent.getStringExtra("game_name");
                int gameType = intent.getIntExtra("game_type", 0);
                String gameState = intent.getStringExtra("game_state");
                long playTime = intent.getLongExtra("play_time", 0L);
                String launchFrom = intent.getStringExtra("launch_from");
                Common.showLog("GameStateBroadcast::" + "gameId:" + gameId
                        + " gameName:" + gameName + " gameType:" + gameType
                        + " gameState:" + gameState + " playTime：" + playTime + " launchFrom：" + launchFrom);
            }
        };
        // Registered with the local broadcast manager, so only broadcasts sent inside this process
        // with that action reach it.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mBroadcastReceiver, new IntentFilter("cmgamesdk_game_state"));
    }

    private void unregisterGameStateReceiver() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only the back view is wired to this handler, and any other id does nothing.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The SDK callbacks are cleared so the SDK stops calling into this activity, and the
        // receiver is unregistered from the same manager it was registered on.
        super.onDestroy();
        CmGameSdk.removeGameClickCallback();
        CmGameSdk.setMoveView(null);
        CmGameSdk.removeGamePlayTimeCallback();
        CmGameSdk.removeGameAdCallback();
        CmGameSdk.removeGameAccountCallback();
        CmGameSdk.removeGameExitInfoCallback();
        CmGameSdk.removeGameListReadyCallback();
        unregisterGameStateReceiver();
    }


    /**
     * This callback and the account, ad, exit, list-ready and error callbacks only write to the
     * log.
     */
    @Override
    public void gameClickCallback(String gameName,String gameId) {
        Common.showLog("gameClickCallback gameID" + gameId + "----gameName" + gameName);
    }

    @Override
    public void onGameAccount(String loginInfo) {
        Common.showLog("onGameAccount loginInfo: " + loginInfo);
    }

    @Override
    public void onGameAdAction(String gameid, int adtype, int action, String channel) {
        Common.showLog("onGameAdAction gameId: " + gameid + " adType: " + adtype + " adAction: " + action + " adChannel: " + channel);
    }

    @Override
    public void gameExitInfoCallback(String reason) {
        Common.showLog("gameExitInfoCallback："+reason);
    }

    @Override
    public void onGameListReady() {
        Common.showLog("游戏渲染完成");
    }

    @Override
    public void gamePlayTimeCallback(String gameId,int playTimeInSeconds) {
        Common.showLog("获取单个游戏时长回调 gameId"+gameId+"===playTimeInSeconds"+playTimeInSeconds);
        // Sends each reported duration in seconds, so a 90-second session is sent as 90. The reply
        // reaches onResponse under TASK_WALL_RECORD_GAME_TIME, which then requests the task data
        // again.
        mPresenter.getData(ApiConfig.TASK_WALL_RECORD_GAME_TIME,playTimeInSeconds);
    }

    @Override
    public void onGameError(String gameId) {
        Common.showLog("游戏渲染完成" + gameId);
    }
}
