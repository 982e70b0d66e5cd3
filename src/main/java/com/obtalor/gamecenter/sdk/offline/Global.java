/*
 * Holds the Context that SdkAPI.init stores and every later SDK call reads.
 */
package com.obtalor.gamecenter.sdk.offline;

import android.content.Context;

public class Global {
    public static Context gameContext;
}
