/*
 * Shows a confirm dialog that asks the player to install an app before a gift can be claimed, with
 * text and title chosen by type, and hands url, type and pkgname to SdkAPI$61$1, which queues the
 * download on confirm.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.ui.dialog.ConfirmInfoDialog;

class SdkAPI$61 implements Runnable {
    private final String pkgname;
    private final String type;
    private final String url;

    SdkAPI$61(final String type, final String url, final String pkgname) {
        this.type = type;
        this.url = url;
        this.pkgname = pkgname;
    }

    @Override
    public void run() {
        String message = "您未安装\"QQ浏览器\"，无法领取特权礼包，确定立即安装\"QQ浏览器\"领取特权礼包?";
        String title = "特权礼包";
        // Only the exact string "2" switches to the second text and title; any other type keeps
        // the defaults, and a null type throws.
        if (this.type.equals("2")) {
            message = "您未安装\"QQ电影票\"，无法进行礼包抽奖，确定立即安装\"QQ电影票\"参与礼包抽奖?";
            title = "礼包抽奖";
        }
        // The dialog is built on Global.gameContext, so this Runnable has to run where that
        // context can show a dialog.
        final ConfirmInfoDialog confirmInfoDialog = new ConfirmInfoDialog(Global.gameContext, message);
        confirmInfoDialog.setTitle(title);
        confirmInfoDialog.setOnResultListener(new SdkAPI$61$1(this, this.url, this.type, this.pkgname));
        confirmInfoDialog.show();
    }
}
