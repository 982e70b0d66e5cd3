/*
 * Redeems a code for a Unity caller: the token and code go to PlaneBiz.getCDKey on this worker
 * thread, and the result is passed to SingleAPI.sendMessageToUnity under the callback name.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;

class SdkAPI$59$1 extends Thread {
    final SdkAPI$59 outer;
    private final String callback;
    private final String inputCDKey;

    SdkAPI$59$1(final SdkAPI$59 outer, final String inputCDKey, final String callback) {
        this.outer = outer;
        this.inputCDKey = inputCDKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String user = SdkAPI.getToken();
        final String requestCDKey = new PlaneBiz(Global.gameContext).getCDKey(user, this.inputCDKey);
        // With no callback name or a null result nothing is sent, so the caller gets no reply at
        // all.
        if (this.callback != null && requestCDKey != null) {
            SingleAPI.sendMessageToUnity(this.callback, requestCDKey);
        }
    }
}
