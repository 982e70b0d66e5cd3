package com.unity3d.player;

/** Stand-in for the Unity engine, which is not rebuilt here: prints what the SDK sends to a game object. */
public class UnityPlayer {
    public static void UnitySendMessage(final String gameObject, final String method, final String message) {
        // Only prints; Unity instead calls that method on the game object.
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
