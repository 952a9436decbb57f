// Stand-in for the app's platform API and playlist host: signed, encrypted platform list plus playlist files.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veltefen.app.utils.KeyProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final HttpServer http;
    private final int port;

    private ApiServer(HttpServer http, int port) {
        this.http = http;
        this.port = port;
    }

    public static ApiServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ApiServer server = new ApiServer(http, port);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/api/platforms", server::platforms);
        http.createContext("/playlists/", server::playlist);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + port;
    }

    private void platforms(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String ts = q.getOrDefault("ts", "");
            String sign = q.getOrDefault("sign", "");
            long now = System.currentTimeMillis() / 1000;
            byte[] key = KeyProvider.getKey().getBytes(StandardCharsets.UTF_8);
            boolean ok = "com.veltefen.app".equals(ex.getRequestHeaders().getFirst("X-Package"))
                    && "veltefen-android".equals(ex.getRequestHeaders().getFirst("X-Client"))
                    && Math.abs(now - Long.parseLong(ts)) <= 60
                    && MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), hmac(key, ts).getBytes(StandardCharsets.UTF_8));
            if (!ok) {
                send(ex, 403, null, new byte[0]);
                return;
            }
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(read("platforms.json").getBytes(StandardCharsets.UTF_8));
            Base64.Encoder b64 = Base64.getEncoder();
            String json = "{\"ts\":" + now + ",\"payload\":\"" + b64.encodeToString(Arrays.copyOf(sealed, sealed.length - 16))
                    + "\",\"iv\":\"" + b64.encodeToString(iv)
                    + "\",\"tag\":\"" + b64.encodeToString(Arrays.copyOfRange(sealed, sealed.length - 16, sealed.length)) + "\"}";
            send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } catch (NumberFormatException e) {
            send(ex, 403, null, new byte[0]);
        } catch (Exception e) {
            send(ex, 500, null, new byte[0]);
        }
    }

    private void playlist(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/playlists/".length());
        Path file = dataDir().resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(file)) {
            send(ex, 404, null, new byte[0]);
            return;
        }
        String type = name.endsWith(".json") ? "application/json"
                : name.endsWith(".m3u") || name.endsWith(".m3u8") ? "audio/x-mpegurl" : "text/plain";
        send(ex, 200, type + "; charset=utf-8", read(name).getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws IOException {
        return Files.readString(dataDir().resolve(name), StandardCharsets.UTF_8).replace("{base}", base());
    }

    private static Path dataDir() {
        return Path.of(System.getProperty("server.data", "stubs/server/data"));
    }

    private static String hmac(byte[] key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
