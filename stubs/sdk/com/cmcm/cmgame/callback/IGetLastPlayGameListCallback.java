// Stand-in for the cmgame mini-game SDK's recently-played query callback (Maven Central doesn't serve the SDK).
package com.cmcm.cmgame.callback;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public interface IGetLastPlayGameListCallback {
    void onQueryFinished(List<GameInfo> list);
}
