/*
 * Confirm listener for the download prompt in SdkAPI$60; on confirm it starts SdkAPI$60$2$1 so the
 * network lookup stays off the UI thread.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.obtalor.gamecenter.sdk.offline.ui.dialog.ConfirmInfoDialog;

class SdkAPI$60$2 implements ConfirmInfoDialog.OnResultListener {
    final SdkAPI$60 outer;
    private final Activity context;

    SdkAPI$60$2(final SdkAPI$60 outer, final Activity context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        new SdkAPI$60$2$1(this, this.context).start();
    }
}
