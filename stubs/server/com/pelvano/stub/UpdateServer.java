package com.pelvano.stub;

import com.pelvano.utils.DES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * STAND-IN for the plugin update server, which can't be had here. It listens on this machine,
 * DES-decrypts the update request with HttpClient's key, and when the version sent differs from
 * its own answers (DES-encrypted) with bUpdate 1, the url of the plugin file it serves and that
 * file's md5; it serves the file at /plugin.apk.
 * Run: mvn -q test-compile exec:java (port 8765, target/pay-plugin.apk, version 2).
 */
public final class UpdateServer {
    static final String KEY = "DES_KEY_PLACEHOLDER";

    private final HttpServer server;
    private final File plugin;
    private final String version;

    public UpdateServer(int port, File plugin, String version) throws IOException {
        this.plugin = plugin;
        this.version = version;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/update", this::update);
        server.createContext("/plugin.apk", this::download);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void update(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = new JSONObject(DES.decrypt(body, KEY));
            boolean update = !version.equals(request.optString("version"));
            JSONObject answer = new JSONObject().put("status", 0).put("msg", update ? "update" : "latest")
                    .put("bUpdate", update ? 1 : 0).put("versionNum", version)
                    .put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/plugin.apk")
                    .put("md5", md5(Files.readAllBytes(plugin.toPath())));
            System.out.println("update server: version " + request.optString("version") + " -> " + answer);
            send(exchange, 200, DES.encrypt(answer.toString(), KEY).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        send(exchange, 200, Files.readAllBytes(plugin.toPath()));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    public static void main(String[] args) throws Exception {
        UpdateServer server = new UpdateServer(Integer.parseInt(args[0]), new File(args[1]), args[2]);
        System.out.println("update server on localhost:" + server.port() + " serving " + args[1] + " version " + args[2]);
    }
}
