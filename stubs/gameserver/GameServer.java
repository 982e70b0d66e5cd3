package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the game's server and the vivo app store: a gift code is accepted once, a nickname
 * is refused when another player holds it, the store's link redirects to an APK, any *.apk path serves it. */
public class GameServer {
    public static HttpServer start(final int port, final File apk) throws IOException {
        final Set<String> usedCodes = new HashSet<>();
        final Map<String, String> nickNames = new HashMap<>();
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            final String path = exchange.getRequestURI().getPath();
            final Map<String, String> query = new HashMap<>();
            for (final String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                final String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv[kv.length - 1], StandardCharsets.UTF_8));
            }
            final String code = query.get("code"), user = query.get("user"), name = query.get("name");
            if (path.endsWith(".apk")) {
                reply(exchange, 200, Files.readAllBytes(apk.toPath()));
            } else if (path.equals("/appinfo/downloadApp")) {
                exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + port + "/" + query.get("package_name") + ".apk");
                reply(exchange, 302, new byte[0]);
            } else if (path.equals("/cdkey")) {
                reply(exchange, 200, ("兑换码" + code + (usedCodes.add(code) ? "兑换成功" : "已被使用")).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/nickname")) {
                final boolean taken = nickNames.entrySet().stream().anyMatch(e -> !e.getKey().equals(user) && e.getValue().equals(name));
                if (!taken) {
                    nickNames.put(user, name);
                }
                reply(exchange, 200, ("昵称" + name + (taken ? "已被占用" : "修改成功")).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void reply(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
