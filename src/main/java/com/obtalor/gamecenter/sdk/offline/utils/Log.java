/*
 * Forwards debug messages to android.util.Log unchanged.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

public class Log {
    public static void d(final String tag, final String msg) {
        android.util.Log.d(tag, msg);
    }
}
