/*
 * Opens the system installer for an APK file. FLAG_ACTIVITY_NEW_TASK lets it start from a
 * non-Activity context, such as the application context that DownloadNotificationManager passes.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class SysCaller {
    public static void callInstall(final Context context, final File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
