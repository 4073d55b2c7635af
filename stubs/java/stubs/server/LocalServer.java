/*
 * The local replacement server: one small HTTP server on the loopback interface (a free port) that
 * does the work of the servers the app talks to, from the data set in stubs/server-data. It is
 * started by the start command and by tests (LocalServer.start()), and points the app at itself
 * through settings only: the JNI stand-in behind VerifyManager (stubs/native/tiksaver.c) returns
 * the system property tiksaver.<Name> for VerifyManager.get<Name>(context), and start() sets those
 * properties to this server's URLs and to the keys it checks signatures with.
 *
 * Routes: /03TikD/... trends API (TrendsApi), /06tiklike/... booster API (BoosterApi),
 * /api/tiktok/rpThreeApiRequestCount parse count (ParseCountApi), /media/... media files
 * (MediaFiles), and the web pages of WebPages (post, profile and song pages, item lists, short links,
 * the third-party download page, topic label pages and label videos). The same routes answer over
 * TLS for the app's https links to the TikTok and Douyin hosts (TlsTunnel); routeHosts() points
 * the JVM's proxy settings at this server for those hosts.
 */
package stubs.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    private final HttpServer http;
    private final TlsTunnel tls;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, String> routes = new LinkedHashMap<>();
    private final Shapes shapes;

    private LocalServer() throws IOException, GeneralSecurityException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();

        settings.put("TBase", baseUrl);
        settings.put("BBase", baseUrl);
        settings.put("PBase", baseUrl);
        settings.put("VerTK", "trends-key");
        settings.put("VerBK", "booster-key");
        settings.put("VerPK", "parse-key");
        settings.put("TS", "trends-secret");
        settings.put("BS", "booster-secret");
        settings.put("PS", "parse-secret");
        settings.put("D", "localhost");
        settings.put("B", baseUrl + "/label/");
        settings.put("T", baseUrl + "/api/label/%s/videos?offset=%s&count=%s&region=%s");
        settings.put("DY", baseUrl);
        settings.put("WebTT1", baseUrl);
        settings.put("WebTT2", baseUrl);
        settings.put("Web1", baseUrl + "/third");
        settings.put("Web2", baseUrl + "/third");

        DataSet data = DataSet.load();
        shapes = new Shapes(baseUrl, data);
        MediaFiles media = new MediaFiles(data);
        TrendsApi trends = new TrendsApi(shapes, settings.get("VerTK"), settings.get("TS"));
        BoosterApi booster = new BoosterApi(shapes, media, settings.get("VerBK"), settings.get("BS"));
        ParseCountApi parseCount = new ParseCountApi(settings.get("PS"), settings.get("D"));
        WebPages pages = new WebPages(shapes);

        HttpHandler handler = exchange -> {
            try {
                Exchange ex = new Exchange(exchange);
                if (ex.path.startsWith("/03TikD/")) {
                    trends.handle(ex);
                } else if (ex.path.startsWith("/06tiklike/")) {
                    booster.handle(ex);
                } else if (ex.path.equals("/api/tiktok/rpThreeApiRequestCount")) {
                    parseCount.handle(ex);
                } else if (ex.path.startsWith("/media/")) {
                    media.handle(ex);
                } else if (!pages.handle(ex)) {
                    ex.sendText(404, "not found");
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                exchange.close();
            }
        };
        http.createContext("/", handler);
        // A thread per open exchange: a media file that a player reads slowly keeps its thread, and
        // a fixed pool could then leave the API calls waiting.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        tls = new TlsTunnel(handler, executor);
    }

    /**
     * Starts a server on a free loopback port and points the VerifyManager settings at it. The
     * server's dispatcher thread takes the daemon state of the thread that starts it, so it is
     * started from a daemon thread: a JVM whose other threads have ended does not wait for it.
     */
    public static LocalServer start() {
        try {
            LocalServer server = new LocalServer();
            Thread starter = new Thread(() -> {
                server.http.start();
                server.tls.start();
            }, "local-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            for (Map.Entry<String, String> e : server.settings.entrySet()) {
                System.setProperty("tiksaver." + e.getKey(), e.getValue());
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Routes the hosts that the app's links name (TikTok, Douyin) to this server, as a device's
     * network would reach them: http through its HTTP port, https through its TLS tunnel. Loopback
     * addresses stay direct (the JVM's default http.nonProxyHosts).
     */
    public void routeHosts() {
        routes.put("http.proxyHost", "127.0.0.1");
        routes.put("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        routes.put("https.proxyHost", "127.0.0.1");
        routes.put("https.proxyPort", String.valueOf(tls.proxyPort()));
        routes.forEach(System::setProperty);
    }

    /**
     * What a follow in the TikTok app (not on this device) leaves on TikTok: from now on the profile
     * pages count it in the follower's following and in the followed account's followers.
     */
    public void follow(String follower, String followed) {
        shapes.follow(follower, followed);
    }

    /** Stops the server and clears the settings that still point at it. */
    public void stop() {
        http.stop(0);
        try {
            tls.stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor.shutdownNow();
        for (Map.Entry<String, String> e : settings.entrySet()) {
            if (e.getValue().equals(System.getProperty("tiksaver." + e.getKey()))) {
                System.clearProperty("tiksaver." + e.getKey());
            }
        }
        for (Map.Entry<String, String> e : routes.entrySet()) {
            if (e.getValue().equals(System.getProperty(e.getKey()))) {
                System.clearProperty(e.getKey());
            }
        }
    }
}
