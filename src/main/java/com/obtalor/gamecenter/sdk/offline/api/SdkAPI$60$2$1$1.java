/*
 * Runs on the SdkAPI handler's thread after SdkAPI$60$2$1 has a download address. It builds a
 * DownloadModel for that address, queues it with DownloadNotificationManager and shows a toast
 * chosen by the returned code.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.obtalor.gamecenter.sdk.offline.models.DownloadModel;
import com.obtalor.gamecenter.sdk.offline.ui.widgets.SDKGameboxToast;
import com.obtalor.gamecenter.sdk.offline.utils.DownloadNotificationManager;

class SdkAPI$60$2$1$1 implements Runnable {
    final SdkAPI$60$2$1 outer;
    private final Activity context;
    private final String url;

    SdkAPI$60$2$1$1(final SdkAPI$60$2$1 outer, final String url, final Activity context) {
        this.outer = outer;
        this.url = url;
        this.context = context;
    }

    @Override
    public void run() {
        final DownloadModel downloadModel = new DownloadModel();
        // The fixed id 1001 is also used by SdkAPI$61$1, so both build DownloadModel tasks with
        // the same id.
        downloadModel.downloadType = 0;
        downloadModel.downUrl = this.url;
        downloadModel.id = 1001;
        downloadModel.name = "vivo官方游戏中心";
        downloadModel.pkgname = "com.vivo.game";
        final int result = DownloadNotificationManager.getInstance(this.context).addDownloadTask(downloadModel);
        // Results 4 and 3 both show one notice and every other result shows the other, so the
        // branch only changes the toast text.
        if (result == 4) {
            SDKGameboxToast.getInstance(this.context).show("正在下载~,请稍等！");
        }
        else if (result == 3) {
            SDKGameboxToast.getInstance(this.context).show("正在下载~,请稍等！");
        }
        else {
            SDKGameboxToast.getInstance(this.context).show("开始下载~,请稍等！");
        }
    }
}
