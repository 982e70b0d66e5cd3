package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

class SdkAPI$58 implements DialogInterface.OnClickListener {
    private final EditText inputServer;
    
    SdkAPI$58(final EditText inputServer) {
        this.inputServer = inputServer;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final String trim = this.inputServer.getText().toString().trim();
        SdkAPI.curNickName = trim;
        if ("".equals(trim)) {
            final Message message = new Message();
            message.what = 6;
            message.obj = "昵称为空";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
        }
        else if ("玩家".equals(trim) && "玩家_".equals(trim)) {
            try {
                new SdkAPI$58$1(this, trim).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if (trim.startsWith("玩家_")) {
            final Message message2 = new Message();
            message2.what = 6;
            message2.obj = "昵称不符合规则";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message2);
        }
        else {
            try {
                new SdkAPI$58$2(this, trim).start();
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
