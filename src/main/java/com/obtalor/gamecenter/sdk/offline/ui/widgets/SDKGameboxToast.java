/*
 * Shows short toasts. getInstance makes a new wrapper per call and shares nothing, and show needs
 * a Looper thread, usually the UI thread.
 */
package com.obtalor.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.widget.Toast;

public class SDKGameboxToast {
    private final Context context;

    private SDKGameboxToast(final Context context) {
        this.context = context;
    }

    public static SDKGameboxToast getInstance(final Context context) {
        return new SDKGameboxToast(context);
    }

    public void show(final String text) {
        Toast.makeText(this.context, text, Toast.LENGTH_SHORT).show();
    }
}
