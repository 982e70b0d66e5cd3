/*
 * Redeems an entered code on a worker thread. It reads the token from SdkAPI.getToken, passes the
 * token and the code to PlaneBiz.getCDKey, and sends the returned string as obj of a what-18
 * message through SdkAPI.getHandler, so the reply is handled on that handler's thread and not
 * here.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.os.Message;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;

class SdkAPI$57$1 extends Thread {
    final SdkAPI$57 outer;
    private final String inputCDKey;

    SdkAPI$57$1(final SdkAPI$57 outer, final String inputCDKey) {
        this.outer = outer;
        this.inputCDKey = inputCDKey;
    }

    @Override
    public void run() {
        final String user = SdkAPI.getToken();
        final String requestCDKey = new PlaneBiz(Global.gameContext).getCDKey(user, this.inputCDKey);
        final Message message = new Message();
        message.what = 18;
        message.obj = requestCDKey;
        // The cast requires Global.gameContext to be an Activity, otherwise run throws
        // ClassCastException and no message is sent.
        SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
    }
}
