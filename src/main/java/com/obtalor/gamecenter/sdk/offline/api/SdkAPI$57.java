/*
 * Dialog confirm handler for code entry: it rejects an empty field through the SdkAPI handler,
 * otherwise it starts SdkAPI$57$1 to redeem the code off the UI thread.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

class SdkAPI$57 implements DialogInterface.OnClickListener {
    private final EditText input;

    SdkAPI$57(final EditText input) {
        this.input = input;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        final String code = this.input.getText().toString();
        // Only an exactly empty string is refused, since the text is not trimmed, so an entry of
        // spaces goes on to the request; the refusal goes out as what 6 with the notice text in
        // obj.
        if ("".equals(code)) {
            final Message message = new Message();
            message.what = 6;
            message.obj = "兑换码为空";
            SdkAPI.getHandler((Activity)Global.gameContext).sendMessage(message);
        }
        else {
            try {
                // Starting a thread lets onClick return at once, and the catch only logs a failure
                // to start it.
                new SdkAPI$57$1(this, code).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
