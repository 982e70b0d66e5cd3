/*
 * Names a download after its link's last path segment; any query is dropped.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.net.Uri;

public class FileUtil {
    public static String getFileNameFromDownloadUrl(final String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
