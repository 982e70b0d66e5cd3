/*
 * An AlertDialog titled 提示 that shows the given message. It has no buttons until
 * setOnResultListener adds 确定 and 取消, which call onConfirm and onCancel, and the dialog closes
 * after either one.
 */
package com.obtalor.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmInfoDialog extends AlertDialog {
    public interface OnResultListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmInfoDialog(final Context context, final String message) {
        super(context);
        setTitle("提示");
        setMessage(message);
    }

    public void setOnResultListener(final OnResultListener listener) {
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.onCancel());
    }
}
