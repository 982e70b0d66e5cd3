/*
 * Confirm handler for the nickname dialog. It trims the entry, records it in SdkAPI.curNickName,
 * then either reports a rejection as a what-6 message or starts a thread that submits the name,
 * whose reply arrives later as what 28.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

class SdkAPI$58 implements DialogInterface.OnClickListener {
    private final EditText input;
    
    SdkAPI$58(final EditText input) {
        this.input = input;
    }
    
    public void onClick(final DialogInterface dialog, final int which) {
        final String nickname = this.input.getText().toString().trim();
        // curNickName is written before any check, so it holds the trimmed entry even when that
        // entry is refused below.
        SdkAPI.curNickName = nickname;
        // A field holding only whitespace trims to empty and is refused here.
        if ("".equals(nickname)) {
            final Message message = new Message();
            message.what = 6;
            message.obj = "昵称为空";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
        }
        else if ("玩家".equals(nickname) && "玩家_".equals(nickname)) {
            try {
                new SdkAPI$58$1(this, nickname).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if (nickname.startsWith("玩家_")) {
            final Message message2 = new Message();
            message2.what = 6;
            message2.obj = "昵称不符合规则";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message2);
        }
        else {
            try {
                // Every other non-empty name is submitted by SdkAPI$58$2 on its own thread, and
                // the catch only logs a failure to start it.
                new SdkAPI$58$2(this, nickname).start();
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
