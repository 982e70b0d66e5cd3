/*
 * Background nickname update used for names that pass the checks in SdkAPI$58. The token from
 * SdkAPI.getToken and the name go to PlaneBiz.updateNickName, and whatever string comes back, null
 * included, is sent as obj of a what-28 message.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.os.Message;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;

class SdkAPI$58$2 extends Thread {
    final SdkAPI$58 outer;
    private final String nickname;

    SdkAPI$58$2(final SdkAPI$58 outer, final String nickname) {
        this.outer = outer;
        this.nickname = nickname;
    }
    
    @Override
    public void run() {
        final String user = SdkAPI.getToken();
        final String updateNickName = new PlaneBiz(Global.gameContext).updateNickName(user, this.nickname);
        final Message message = new Message();
        message.what = 28;
        message.obj = updateNickName;
        SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
    }
}
