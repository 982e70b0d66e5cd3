/*
 * Reads where a link redirects to without opening the target.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class HttpClientUtil {
    /** The Location header, not followed; null on failure. Non-ASCII goes percent-encoded, as Android sends it. */
    public static String getLocation(final String url) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(URI.create(url).toASCIIString()).openConnection();
            // Without this the connection would follow the redirect and read the headers of the
            // final reply instead.
            connection.setInstanceFollowRedirects(false);
            return connection.getHeaderField("Location");
        }
        catch (Exception ex) {
            return null;
        }
    }
}
