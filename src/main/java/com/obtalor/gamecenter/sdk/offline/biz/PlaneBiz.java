/*
 * Sends gift-code and nickname requests to the game's server as HTTP GETs and returns the reply
 * text. Both public methods URL-encode their values into a path, and request joins that path to
 * the server base, which it reads from the manifest on each call.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Asks the game's server, whose address is the manifest's meta-data GAME_SERVER. */
public class PlaneBiz {
    private final Context context;

    public PlaneBiz(final Context context) {
        this.context = context;
    }

    public String getCDKey(final String user, final String cdkey) {
        // URLEncoder turns a space into +, so the code A 1 goes out as code=A+1.
        return request("/cdkey?user=" + URLEncoder.encode(user, StandardCharsets.UTF_8) + "&code=" + URLEncoder.encode(cdkey, StandardCharsets.UTF_8));
    }

    public String updateNickName(final String user, final String nickname) {
        return request("/nickname?user=" + URLEncoder.encode(user, StandardCharsets.UTF_8) + "&name=" + URLEncoder.encode(nickname, StandardCharsets.UTF_8));
    }

    /** The server's answer text, or null when the request fails. */
    private String request(final String path) {
        try {
            final String server = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("GAME_SERVER");
            try (InputStream in = new URL(server + path).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        catch (Exception ex) {
            // Any failure lands here as null: missing meta-data, a bad address, an unreachable
            // server or an HTTP error status.
            return null;
        }
    }
}
