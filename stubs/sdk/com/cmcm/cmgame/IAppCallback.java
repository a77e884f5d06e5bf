// Stand-in for a callback of the cmgame mini-game SDK (Maven Central doesn't serve the SDK).
package com.cmcm.cmgame;

public interface IAppCallback {
    void gameClickCallback(String gameName, String gameId);
}
