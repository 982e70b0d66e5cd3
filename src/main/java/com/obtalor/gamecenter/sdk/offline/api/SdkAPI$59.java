/*
 * Code-entry confirm handler that, unlike SdkAPI$57, carries a callback name so the redeem result
 * goes back through SingleAPI instead of the SdkAPI handler.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

class SdkAPI$59 implements DialogInterface.OnClickListener {
    private final String callback;
    private final EditText input;

    /**
     * callback may be null; it is passed on unchecked and only SdkAPI$59$1 decides whether to
     * reply.
     */
    SdkAPI$59(final EditText input, final String callback) {
        this.input = input;
        this.callback = callback;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        final String code = this.input.getText().toString();
        // An empty field is still reported through the SdkAPI handler as what 6, not through the
        // callback, so the Unity side hears nothing in that case.
        if ("".equals(code)) {
            final Message message = new Message();
            message.what = 6;
            message.obj = "兑换码为空";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
        }
        else {
            try {
                // The redeem call runs on a new thread so the dialog click does not block.
                new SdkAPI$59$1(this, code, this.callback).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
