/*
 * Passes a result string to a named method of the Unity game object GameCenterSDK.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.unity3d.player.UnityPlayer;

public class SingleAPI {
    /** The Unity game object that receives the SDK's callbacks. */
    public static final String GAME_OBJECT = "GameCenterSDK";

    public static void sendMessageToUnity(final String callback, final String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, callback, msg);
    }
}
