/*
 * Part of the local replacement server (stubs.server.LocalServer). TLS for the TikTok and Douyin
 * hosts that the app's https links name: an HTTPS server with the local server's routes, under the
 * key that the build writes (target/local-server.p12, which the tests' JVM trusts as its
 * javax.net.ssl.trustStore), and an HTTP proxy on a loopback port of its own that answers CONNECT
 * by joining the client to that HTTPS server. LocalServer.routeHosts() points the JVM's
 * https.proxyHost/https.proxyPort at that proxy.
 */
package stubs.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;

final class TlsTunnel {
    private final HttpsServer https;
    private final ServerSocket proxy;
    private final ExecutorService executor;

    TlsTunnel(HttpHandler handler, ExecutorService executor) throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType"));
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", handler);
        https.setExecutor(executor);
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        this.executor = executor;
    }

    int proxyPort() {
        return proxy.getLocalPort();
    }

    void start() {
        https.start();
        executor.execute(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    executor.execute(() -> tunnel(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    void stop() throws IOException {
        proxy.close();
        https.stop(0);
    }

    /** Answers a CONNECT request, then copies bytes both ways between the client and the HTTPS server. */
    private void tunnel(Socket client) {
        try (Socket c = client;
             Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            if (!readHead(in).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            executor.execute(() -> copy(in, server));
            copy(server.getInputStream(), c);
        } catch (IOException ignored) {
            // the client or the server went away: the tunnel ends with it
        }
    }

    /** The request line and headers, up to the empty line. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            String text = head.toString(StandardCharsets.US_ASCII);
            if (text.endsWith("\r\n\r\n")) {
                return text;
            }
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    /** Copies until the end of [from], then ends the output of [to] so that its reader sees the end too. */
    private static void copy(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed the tunnel
        }
    }
}
