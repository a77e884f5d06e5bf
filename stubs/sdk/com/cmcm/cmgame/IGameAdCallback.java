// Stand-in for a callback of the cmgame mini-game SDK (Maven Central doesn't serve the SDK).
package com.cmcm.cmgame;

public interface IGameAdCallback {
    void onGameAdAction(String gameId, int adType, int action, String channel);
}
