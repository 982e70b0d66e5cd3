/*
 * Sets the APK download folder on external storage; the path is fixed when the class loads.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.os.Environment;

public class PathConfig {
    public static final String PATH_DOWNLOAD_APP = Environment.getExternalStorageDirectory() + "/gamecenter/download/";
}
