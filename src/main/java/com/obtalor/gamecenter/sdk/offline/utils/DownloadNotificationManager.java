/*
 * Downloads an APK on its own thread while a notification shows progress, then opens the
 * installer. The static running set is shared by every instance and lets only one download per
 * target path run at a time. download writes to a .part file and renames it when complete, so a
 * partial download never sits at the name that addDownloadTask checks.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtalor.gamecenter.sdk.offline.models.DownloadModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** addDownloadTask: 3 when the file is there whole (and installs it), 4 while it downloads, else 1. */
public class DownloadNotificationManager {
    private static final Set<String> running = ConcurrentHashMap.newKeySet();
    private final Context context;

    private DownloadNotificationManager(final Context context) {
        this.context = context;
    }

    public static DownloadNotificationManager getInstance(final Context context) {
        return new DownloadNotificationManager(context.getApplicationContext());
    }

    public int addDownloadTask(final DownloadModel model) {
        final File file = new File(PathConfig.PATH_DOWNLOAD_APP, FileUtil.getFileNameFromDownloadUrl(model.downUrl));
        if (file.exists()) {
            SysCaller.callInstall(this.context, file);
            return 3;
        }
        // add is atomic and returns false when the path is already there, so two quick calls for
        // one link start only one thread.
        if (!running.add(file.getPath())) {
            return 4;
        }
        new Thread(() -> download(model, file)).start();
        return 1;
    }

    private void download(final DownloadModel model, final File file) {
        final NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder = new Notification.Builder(this.context)
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(model.name);
        final File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            final URLConnection connection = new URL(model.downUrl).openConnection();
            // This is -1 when the server gives no length.
            final int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                final byte[] buffer = new byte[8192];
                int n, done = 0, shown = -1;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The long math keeps done * 100 from overflowing past about 21 MB; for
                    // example, a total of 2,000,000 with 20,480 done gives 1.
                    final int percent = total > 0 ? (int) (done * 100L / total) : 0;
                    if (percent != shown) {
                        // Posted only when the percent changes, so at most 101 times. shown starts
                        // at -1 so the first chunk always posts, and an unknown length shows a
                        // spinning bar.
                        manager.notify(model.id, builder.setProgress(100, shown = percent, total <= 0).build());
                    }
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
            manager.notify(model.id, builder.setProgress(0, 0, false).setContentText("下载完成").build());
            new Handler(Looper.getMainLooper()).post(() -> SysCaller.callInstall(this.context, file));
        }
        catch (IOException ex) {
            // Removes the partial file so the next attempt starts over.
            part.delete();
            manager.notify(model.id, builder.setProgress(0, 0, false).setContentText("下载失败").build());
        }
        finally {
            // Runs even on unchecked errors, so the path is freed and a later call can retry.
            running.remove(file.getPath());
        }
    }
}
