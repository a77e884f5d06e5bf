// Stand-in for the cmgame mini-game SDK, which Maven Central doesn't serve: it has no games, so no game callback ever fires
// and the image loader handed to initCmGameSdk has nothing to load.
package com.cmcm.cmgame;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cmcm.cmgame.callback.IGetLastPlayGameListCallback;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;

/**
 * Each callback setter and remover is a no-op, so no callback is kept or called; only
 * getLastPlayGameInfoList answers, posting an empty list to the main looper.
 */
public class CmGameSdk {
    public static void initCmGameSdk(Application application, IImageLoader loader, boolean debug) {
    }

    public static void getLastPlayGameInfoList(final IGetLastPlayGameListCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onQueryFinished(new ArrayList<GameInfo>());
            }
        });
    }

    public static void setGameClickCallback(IAppCallback callback) {
    }

    public static void setGamePlayTimeCallback(IGamePlayTimeCallback callback) {
    }

    public static void setGameAdCallback(IGameAdCallback callback) {
    }

    public static void setGameAccountCallback(IGameAccountCallback callback) {
    }

    public static void setGameExitInfoCallback(IGameExitInfoCallback callback) {
    }

    public static void setGameListReadyCallback(IGameListReadyCallback callback) {
    }

    public static void setGameErrorCallback(IGameErrorCallback callback) {
    }

    public static void setMoveView(View view) {
    }

    public static void removeGameClickCallback() {
    }

    public static void removeGamePlayTimeCallback() {
    }

    public static void removeGameAdCallback() {
    }

    public static void removeGameAccountCallback() {
    }

    public static void removeGameExitInfoCallback() {
    }

    public static void removeGameListReadyCallback() {
    }
}
