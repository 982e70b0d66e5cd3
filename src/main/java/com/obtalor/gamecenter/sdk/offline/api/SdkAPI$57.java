package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

class SdkAPI$57 implements DialogInterface.OnClickListener {
    private final EditText inputServer;

    SdkAPI$57(final EditText inputServer) {
        this.inputServer = inputServer;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        final String string = this.inputServer.getText().toString();
        if ("".equals(string)) {
            final Message message = new Message();
            message.what = 6;
            message.obj = "兑换码为空";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
        }
        else {
            try {
                new SdkAPI$57$1(this, string).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
