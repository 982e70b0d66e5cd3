/*
 * Drives the SDK end to end under Robolectric. start routes https links to a local server on port
 * 8765 and hands SdkAPI.init a built Activity. answer, unity and offer then open a dialog, type or
 * confirm, and poll the main looper until the next dialog, toast, Unity print or install appears.
 * main passes its two values to play through system properties and exits 0 only when the test
 * passes, and SdkAPITest reuses these helpers.
 */
package com.obtalor.gamecenter.sdk.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The game's part, on Robolectric: plays each SdkAPI job as a player would and prints what the player is shown. */
@RunWith(RobolectricTestRunner.class)
public class Game {
    public static final String APK_URL = "http://127.0.0.1:8765/";

    /** Args: the gift code, the nickname; exec:java hands an empty one on as null. */
    public static void main(final String[] args) {
        // JUnitCore builds the test itself, so the values travel as system properties that play
        // reads.
        System.setProperty("game.code", args[0] == null ? "" : args[0]);
        System.setProperty("game.nick", args[1] == null ? "" : args[1]);
        final Result result = JUnitCore.runClasses(Game.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        final HttpServer server = start();
        final String code = System.getProperty("game.code");
        System.out.println("兑换码: " + answer(SdkAPI::showCDKeyDialog, code));
        System.out.println("兑换码 (Unity): " + unity(code));
        System.out.println("昵称: " + answer(SdkAPI::showNickNameDialog, System.getProperty("game.nick")));
        System.out.println("vivo: " + offer(SdkAPI::showVivoGameCenter));
        // The second call finds the APK already downloaded, so it asks to install instead.
        System.out.println("vivo: " + offer(SdkAPI::showVivoGameCenter));
        System.out.println("QQ浏览器: " + offer(() -> SdkAPI.showQQOffer("1", APK_URL + "qqbrowser.apk", "com.tencent.mtt")));
        System.out.println("QQ电影票: " + offer(() -> SdkAPI.showQQOffer("2", APK_URL + "qqmovie.apk", "com.tencent.movie")));
        server.stop(0);
    }

    /** Starts the stand-in server (https links go to it, as no store is here) and the game's Activity. */
    public static HttpServer start() throws Exception {
        try {
            // A JVM accepts this factory only once and throws an Error after that, which is
            // swallowed so start can run for each test. Returning null for other protocols keeps
            // the default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(final URL url) throws IOException {
                    // Keeps the link's path and query but drops its host, so the path is opened on
                    // APK_URL.
                    return new URL(new URL(APK_URL), url.getFile()).openConnection();
                }
            });
        } catch (final Error alreadySet) {
        }
        SdkAPI.init(Robolectric.buildActivity(Activity.class).setup().get());
        return gameserver.GameServer.start(8765, new File("target/app-res.apk"));
    }

    public static <T> T waitFor(final Supplier<T> shown) throws InterruptedException {
        T value = null;
        // Up to 200 rounds of 25 ms, about five seconds, before giving up with null.
        for (int i = 0; i < 200 && value == null; i++) {
            // Runs work posted to the main looper, such as handler messages and the install that
            // download posts.
            shadowOf(Looper.getMainLooper()).idle();
            if ((value = shown.get()) == null) {
                Thread.sleep(25);
            }
        }
        return value;
    }

    static String shown(final AlertDialog before) {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null while no newer dialog exists; trim drops the leading space when the title is empty,
        // as in showDialog's boxes.
        return dialog == before ? null : (shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage()).trim();
    }

    /** What the player is shown after typing text into the dialog that open shows and pressing 确定. */
    public static String answer(final Runnable open, final String text) throws InterruptedException {
        return answer(open, text, null);
    }

    static String answer(final Runnable open, final String text, final Supplier<String> orElse) throws InterruptedException {
        open.run();
        // The test thread is Robolectric's main thread, so runOnUiThread ran at once and this is
        // the dialog just opened.
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return waitFor(() -> {
            final String shown = shown(dialog);
            // A new dialog wins; without one, orElse is asked, so unity can wait on printed output
            // instead.
            return shown != null || orElse == null ? shown : orElse.get();
        });
    }

    public static String unity(final String code) throws InterruptedException {
        final PrintStream out = System.out;
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Captures what UnityPlayer.UnitySendMessage prints so it can be read as the answer.
        System.setOut(new PrintStream(sent, true, StandardCharsets.UTF_8));
        final String answer = answer(() -> SdkAPI.showCDKeyDialog("OnCDKey"), code, () -> sent.size() > 0 ? sent.toString(StandardCharsets.UTF_8).trim() : null);
        System.setOut(out);
        return answer;
    }

    /** Confirms the offer that open shows: the offer, what is shown then, the installed file. */
    public static String offer(final Runnable open) throws InterruptedException {
        ShadowToast.reset();
        open.run();
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        final String offer = shown(null);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The next started Activity is the installer intent from SysCaller.
        final Intent install = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        final String shown = shown(dialog);
        // A later dialog wins, else the latest toast is used; neither means confirming went
        // straight to install.
        final String then = shown != null ? shown : ShadowToast.getTextOfLatestToast();
        return offer + (then == null ? "" : " → " + then) + " → " + install.getData().getPath();
    }
}
