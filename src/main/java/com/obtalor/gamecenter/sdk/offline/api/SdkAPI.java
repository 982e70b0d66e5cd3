/*
 * Gives the game static calls that open the SDK's dialogs and read or write its settings. init
 * must run first, since every other method uses the Activity it puts in Global.gameContext.
 * Dialogs are built inside runOnUiThread, and settings live in the private preferences file
 * gamecenter_sdk.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.Global;

import java.util.UUID;
import java.util.function.Function;

public class SdkAPI {
    /**
     * Starts as null; the nickname test expects the accepted name here.
     */
    public static String curNickName;

    public static void init(final Activity activity) {
        Global.gameContext = activity;
    }

    public static void showCDKeyDialog() {
        showInputDialog("兑换码", SdkAPI$57::new);
    }

    /** In a Unity game: the server's answer goes to the Unity method callback. */
    public static void showCDKeyDialog(final String callback) {
        showInputDialog("兑换码", input -> new SdkAPI$59(input, callback));
    }

    public static void showNickNameDialog() {
        showInputDialog("修改昵称", SdkAPI$58::new);
    }

    public static void showVivoGameCenter() {
        final Activity activity = (Activity) Global.gameContext;
        activity.runOnUiThread(new SdkAPI$60(activity));
    }

    public static void showQQOffer(final String type, final String url, final String pkgname) {
        ((Activity) Global.gameContext).runOnUiThread(new SdkAPI$61(type, url, pkgname));
    }

    /**
     * onOk.apply runs after the field exists, so the 确定 listener reads this EditText when it is
     * pressed; 取消 only closes the dialog.
     */
    private static void showInputDialog(final String title, final Function<EditText, DialogInterface.OnClickListener> onOk) {
        final Activity activity = (Activity) Global.gameContext;
        activity.runOnUiThread(() -> {
            final EditText input = new EditText(activity);
            new AlertDialog.Builder(activity).setTitle(title).setView(input)
                    .setPositiveButton("确定", onOk.apply(input)).setNegativeButton("取消", null).show();
        });
    }

    public static void showDialog(final String message) {
        // Builds the dialog on the calling thread, so it must be called on the UI thread, as
        // getHandler's handler does.
        new AlertDialog.Builder(Global.gameContext).setMessage(message).setPositiveButton("确定", null).show();
    }

    /** Shows the player msg.obj of messages 6, 18 and 28; a failed request has none. */
    public static Handler getHandler(final Activity activity) {
        // Bound to the main looper, so messages sent from a request thread are handled on the UI
        // thread.
        return new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                showDialog(msg.obj != null ? (String) msg.obj : "请求失败");
            }
        };
    }

    public static String getToken() {
        String token = getConfig("token");
        // Empty means never saved: the first call stores a random UUID, and later calls return it
        // until saveConfig overwrites it.
        if ("".equals(token)) {
            token = UUID.randomUUID().toString();
            saveConfig("token", token);
        }
        return token;
    }

    public static String getConfig(final String key) {
        // A key that was never saved gives the empty string.
        return config().getString(key, "");
    }

    public static void saveConfig(final String key, final String value) {
        config().edit().putString(key, value).apply();
    }

    private static SharedPreferences config() {
        return Global.gameContext.getSharedPreferences("gamecenter_sdk", Context.MODE_PRIVATE);
    }
}
