package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

class SdkAPI$59 implements DialogInterface.OnClickListener {
    private final String callback;
    private final EditText inputServer;

    SdkAPI$59(final EditText inputServer, final String callback) {
        this.inputServer = inputServer;
        this.callback = callback;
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
                new SdkAPI$59$1(this, string, this.callback).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
