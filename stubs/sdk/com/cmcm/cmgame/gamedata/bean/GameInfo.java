// Stand-in for the cmgame mini-game SDK's game entry (Maven Central doesn't serve the SDK); the app reads none of its members.
package com.cmcm.cmgame.gamedata.bean;

public class GameInfo {
}
