/*
 * Fetches a download address on a worker thread via HttpClientUtil.getLocation, stores it under
 * the package key with SdkAPI.saveConfig, and posts SdkAPI$60$2$1$1 to the SdkAPI handler to queue
 * the download.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;

class SdkAPI$60$2$1 extends Thread {
    final SdkAPI$60$2 outer;
    private final Activity context;

    SdkAPI$60$2$1(final SdkAPI$60$2 outer, final Activity context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public void run() {
        final String location = HttpClientUtil.getLocation("https://appstore.bbk.com/appinfo/downloadApp?id=49663&package_name=com.vivo.game&token=YOUR_TOKEN&cfrom=24&version=10&cp=熊出没之熊大快跑");
        Log.d("debug", "debug" + location);
        if (!TextUtils.isEmpty(location)) {
            // Saving the address lets a later SdkAPI$60 run rebuild the file name with
            // FileUtil.getFileNameFromDownloadUrl and offer installation.
            SdkAPI.saveConfig("com.vivo.game", location);
            SdkAPI.getHandler(this.context).post(new SdkAPI$60$2$1$1(this, location, this.context));
        }
        else {
            // An empty or null address sends an empty message with what 0 and no download is
            // queued.
            SdkAPI.getHandler(this.context).sendEmptyMessage(0);
        }
    }
}
