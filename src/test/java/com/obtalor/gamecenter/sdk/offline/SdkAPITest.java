/*
 * Checks each SdkAPI job against the local server that Game.start brings up. A fresh server per
 * test means used codes and taken nicknames start empty each time. Each assertion compares the
 * exact text the player sees.
 */
package com.obtalor.gamecenter.sdk.offline;

import static com.obtalor.gamecenter.sdk.offline.Game.answer;
import static com.obtalor.gamecenter.sdk.offline.Game.offer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.models.DownloadModel;
import com.obtalor.gamecenter.sdk.offline.utils.DownloadNotificationManager;
import com.obtalor.gamecenter.sdk.offline.utils.PathConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkAPITest {
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = Game.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void giftCodeIsRedeemedOnce() throws Exception {
        // An empty code is turned down before any request, since the server would answer 兑换码兑换成功.
        assertEquals("兑换码为空", answer(SdkAPI::showCDKeyDialog, ""));
        assertEquals("兑换码A1兑换成功", answer(SdkAPI::showCDKeyDialog, "A1"));
        assertEquals("兑换码A1已被使用", answer(SdkAPI::showCDKeyDialog, "A1"));
    }

    @Test
    public void unityIsSentTheAnswer() throws Exception {
        assertEquals("UnitySendMessage GameCenterSDK.OnCDKey: 兑换码U1兑换成功", Game.unity("U1"));
        // With the server down, PlaneBiz gets null and the dialog shows 请求失败.
        server.stop(0);
        assertEquals("请求失败", answer(SdkAPI::showCDKeyDialog, "U2"));
        // The Unity path prints nothing on failure, so unity waits out its five seconds and gives
        // null.
        assertNull(Game.unity("U2"));
    }

    @Test
    public void nicknameFollowsTheRules() throws Exception {
        // A lone space counts as empty.
        assertEquals("昵称为空", answer(SdkAPI::showNickNameDialog, " "));
        assertEquals("昵称不符合规则", answer(SdkAPI::showNickNameDialog, "玩家_1"));
        assertEquals("昵称Bob修改成功", answer(SdkAPI::showNickNameDialog, "Bob"));
        assertEquals("Bob", SdkAPI.curNickName);
        // A new token makes this device another player to the server, which still holds Bob for
        // the old one.
        SdkAPI.saveConfig("token", "another player");
        assertEquals("昵称Bob已被占用", answer(SdkAPI::showNickNameDialog, "Bob"));
    }

    @Test
    public void vivoGameCenterIsDownloadedThenInstalled() throws Exception {
        final String apk = PathConfig.PATH_DOWNLOAD_APP + "com.vivo.game.apk";
        assertEquals("提示 安装vivo官方游戏中心，更多免费礼包等你拿！确定立即下载安装？ → 开始下载~,请稍等！ → " + apk,
                offer(SdkAPI::showVivoGameCenter));
        // The chosen link is stored under the package name.
        assertEquals(Game.APK_URL + "com.vivo.game.apk", SdkAPI.getConfig("com.vivo.game"));
        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // 1001 is the id the download notified under, and its text shows the download finished.
        assertEquals("下载完成", shadowOf(notifications).getNotification(1001).extras.getString(Notification.EXTRA_TEXT));
        // The file now exists, so the offer asks to install, and confirming installs it with no
        // toast.
        assertEquals("提示 vivo官方游戏中心已下载完成，是否立即安装？ → " + apk, offer(SdkAPI::showVivoGameCenter));
    }

    @Test
    public void qqMovieIsDownloadedThenInstalled() throws Exception {
        final Runnable open = () -> SdkAPI.showQQOffer("2", Game.APK_URL + "movie.apk", "com.tencent.movie");
        final String ask = "礼包抽奖 您未安装\"QQ电影票\"，无法进行礼包抽奖，确定立即安装\"QQ电影票\"参与礼包抽奖? → ";
        assertEquals(ask + "开始下载~,请稍等！ → " + PathConfig.PATH_DOWNLOAD_APP + "movie.apk", offer(open));
        // The second offer finds movie.apk already saved, so the toast says 开始安装 instead of 开始下载.
        assertEquals(ask + "开始安装~,请稍等！ → " + PathConfig.PATH_DOWNLOAD_APP + "movie.apk", offer(open));
    }

    @Test
    public void runningDownloadIsNotStartedAgain() throws Exception {
        final DownloadModel model = new DownloadModel();
        model.downUrl = Game.APK_URL + "twice.apk";
        final DownloadNotificationManager manager = DownloadNotificationManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, manager.addDownloadTask(model));
        // Returns 4 because the first download of twice.apk is still running.
        assertEquals(4, manager.addDownloadTask(model));
        // Waits for its install so the thread finishes before stop() shuts the server.
        Game.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
