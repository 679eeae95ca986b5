package payserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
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
import java.security.cert.Certificate;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The https side of the pay stand-in, for the one pay host that the SDK names with a fixed
 * https scheme (the bank-card check on telepay.&lt;imprest host&gt;). A client reaches it the way
 * it reaches the plain hosts, through the JVM's proxy setting (https.proxyHost/https.proxyPort =
 * {@link #getTunnelPort()}): the tunnel answers CONNECT and hands the connection on to an https
 * server on loopback that answers with the same routes as the plain side. Its certificate
 * (telepay.p12, for telepay.imprest.api.example) is its own; a client trusts it through
 * {@link #clientContext()}, with the certificate and host name still checked.
 */
final class TlsFront {

    private static final char[] PASSWORD = "payserver".toCharArray();

    private final HttpsServer https;
    private final ServerSocket tunnel;

    TlsFront(HttpHandler handler) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool());
        tunnel = new ServerSocket(0, 50, loopback);
    }

    void start() {
        https.start();
        Thread accept = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    daemon(() -> connect(client)).start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "pay-server-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        try {
            tunnel.close();
        } catch (IOException e) {
            // already closed
        }
        https.stop(0);
    }

    int getTunnelPort() {
        return tunnel.getLocalPort();
    }

    /** Answers one proxy request: a CONNECT is joined to the https server, anything else refused. */
    private void connect(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String head = readHead(in);
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread up = daemon(() -> pipe(in, server));
                up.start();
                pipe(server.getInputStream(), c);
                up.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** The request line and headers, read byte by byte so that nothing after them is taken. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n')
                break;
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "pay-server-tunnel");
        t.setDaemon(true);
        return t;
    }

    private static KeyStore keyStore() throws IOException {
        try (InputStream in = TlsFront.class.getResourceAsStream("telepay.p12")) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD);
            return ks;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static SSLContext serverContext() throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore(), PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** A client context that trusts this stand-in's certificate (and nothing else). */
    static SSLContext clientContext() throws IOException {
        try {
            Certificate cert = keyStore().getCertificate("telepay");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("telepay", cert);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
