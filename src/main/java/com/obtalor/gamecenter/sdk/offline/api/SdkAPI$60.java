/*
 * Decides whether to offer an install or a download of the package. It reads the saved download
 * address, and if a matching file exists in PathConfig.PATH_DOWNLOAD_APP and parses as a package
 * it shows an install prompt wired to SdkAPI$60$1. Otherwise it clears the saved address and shows
 * a download prompt wired to SdkAPI$60$2, whose thread saves a new address later.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.ui.dialog.ConfirmInfoDialog;
import com.obtalor.gamecenter.sdk.offline.utils.FileUtil;
import com.obtalor.gamecenter.sdk.offline.utils.PathConfig;

import java.io.File;

class SdkAPI$60 implements Runnable {
    private final Activity context;

    SdkAPI$60(final Activity context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The address saved by SdkAPI$60$2$1 is the only link to the downloaded file, so an empty
        // value skips straight to the download prompt.
        final String config = SdkAPI.getConfig("com.vivo.game");
        if (!TextUtils.isEmpty(config)) {
            // The local name is derived from the address, so a new address means the old file is
            // no longer found.
            final File file = new File(PathConfig.PATH_DOWNLOAD_APP, FileUtil.getFileNameFromDownloadUrl(config));
            if (file.exists()) {
                final PackageInfo packageArchiveInfo = this.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                // getPackageArchiveInfo returns null for a partial or unreadable archive, and a
                // versionCode of 0 or less is also treated as not ready, so the code falls through
                // to the download prompt.
                if (packageArchiveInfo != null && packageArchiveInfo.versionCode > 0) {
                    final ConfirmInfoDialog confirmInfoDialog = new ConfirmInfoDialog(this.context, "vivo官方游戏中心已下载完成，是否立即安装？");
                    confirmInfoDialog.setOnResultListener(new SdkAPI$60$1(this, this.context, file));
                    confirmInfoDialog.show();
                    // The return keeps the saved address when the install prompt is shown.
                    return;
                }
            }
        }
        // Clearing the address first means a failed or declined download leaves no stale entry for
        // the next run.
        SdkAPI.saveConfig("com.vivo.game", "");
        final ConfirmInfoDialog confirmInfoDialog2 = new ConfirmInfoDialog(this.context, "安装vivo官方游戏中心，更多免费礼包等你拿！确定立即下载安装？");
        confirmInfoDialog2.setOnResultListener(new SdkAPI$60$2(this, this.context));
        confirmInfoDialog2.show();
    }
}
