/*
 * Answers every request, whatever its path, method or body, with status 200 and a JSON body built
 * only from the current status; answered counts each response after its body is written.
 */
package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ads-configuration server that the splash screen posts to (not the real
 * server): a small local HTTP server on 127.0.0.1 that answers every request with the JSON that
 * StringRequest parses, status "1" and seven placeholder ads ids, or only another status (for the
 * error path). The app is pointed at it with the system property adsconfig.host=127.0.0.1:PORT.
 * From a shell: java stubs/adsconfig/AdsConfigServer.java [port, default 8541] [status, default 1]
 */
public class AdsConfigServer {
    public static final int DEFAULT_PORT = 8541;

    private final HttpServer server;
    /** The status the next answers carry; "1" sends the ids. */
    public volatile String status;
    /** How many requests it has answered. */
    public final AtomicInteger answered = new AtomicInteger();

    public AdsConfigServer(int port, String status) throws IOException {
        this.status = status;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            answered.incrementAndGet();
        });
        server.start();
    }

    /** The port it listens on (useful when started on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String answer() {
        if (!status.equals("1")) {
            return "{\"status\":\"" + status + "\"}";
        }
        return "{\"status\":\"1\",\"ads\":{\"banner\":\"stand-in-banner\",\"interstrial\":\"stand-in-interstitial\","
                + "\"fb_banner\":\"stand-in-fb-banner\",\"fb_interstrial\":\"stand-in-fb-interstitial\","
                + "\"g_app_id\":\"stand-in-app-id\",\"ads_status\":\"1\",\"native\":\"stand-in-native\"}}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        AdsConfigServer server = new AdsConfigServer(port, args.length > 1 ? args[1] : "1");
        System.out.println("ads-config stand-in on 127.0.0.1:" + server.port() + ", status " + server.status);
    }
}
