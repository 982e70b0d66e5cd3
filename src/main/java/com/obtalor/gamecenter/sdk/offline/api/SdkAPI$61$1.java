/*
 * Confirm listener for the gift prompt in SdkAPI$61: on confirm it builds a DownloadModel from the
 * given address and package name, queues it with DownloadNotificationManager, and reports the
 * outcome through SdkAPI.showDialog.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.models.DownloadModel;
import com.obtalor.gamecenter.sdk.offline.ui.dialog.ConfirmInfoDialog;
import com.obtalor.gamecenter.sdk.offline.utils.DownloadNotificationManager;

class SdkAPI$61$1 implements ConfirmInfoDialog.OnResultListener {
    final SdkAPI$61 outer;
    private final String pkgname;
    private final String type;
    private final String url;

    SdkAPI$61$1(final SdkAPI$61 outer, final String url, final String type, final String pkgname) {
        this.outer = outer;
        this.url = url;
        this.type = type;
        this.pkgname = pkgname;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        final DownloadModel downloadModel = new DownloadModel();
        downloadModel.downloadType = 0;
        downloadModel.downUrl = this.url;
        downloadModel.id = 1001;
        String name;
        // type "2" picks one app name and any other type the other, matching the texts chosen in
        // SdkAPI$61; a null type throws here.
        if (this.type.equals("2")) {
            name = "QQ电影票";
        }
        else {
            name = "QQ浏览器";
        }
        downloadModel.name = name;
        downloadModel.pkgname = this.pkgname;
        // The manager is obtained from Global.gameContext, not from an Activity passed in as in
        // SdkAPI$60$2$1$1.
        final int result = DownloadNotificationManager.getInstance(Global.gameContext).addDownloadTask(downloadModel);
        // Here only result 3 shows the install notice, while 4 and every other code show the
        // download notice.
        if (result == 4) {
            SdkAPI.showDialog("开始下载~,请稍等！");
        }
        else if (result == 3) {
            SdkAPI.showDialog("开始安装~,请稍等！");
        }
        else {
            SdkAPI.showDialog("开始下载~,请稍等！");
        }
    }
}
