/*
 * Confirm listener for the already-downloaded prompt in SdkAPI$60: cancelling does nothing,
 * confirming hands the stored file to SysCaller.callInstall.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.obtalor.gamecenter.sdk.offline.ui.dialog.ConfirmInfoDialog;
import com.obtalor.gamecenter.sdk.offline.utils.SysCaller;

import java.io.File;

class SdkAPI$60$1 implements ConfirmInfoDialog.OnResultListener {
    final SdkAPI$60 outer;
    private final Activity context;
    private final File file;

    SdkAPI$60$1(final SdkAPI$60 outer, final Activity context, final File file) {
        this.outer = outer;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // file was checked to exist and to parse as a package before this dialog was shown.
        SysCaller.callInstall(this.context, this.file);
    }
}
