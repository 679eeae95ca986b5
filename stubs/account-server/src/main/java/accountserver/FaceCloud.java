// Stand-in for the face cloud that com.zenlevex.cloud.faceapi.FaceDetectActivity reports its
// liveness checks to: a plain socket on loopback, on the port that the caller's "appserver" names
// (the activity's default 1851). A report is one JSON head {data, appkey, app_version, mac}: data
// is the box {result, msg, state}, AES/CBC under the first 16 bytes of the SHA-256 of the app's
// secret (IV in front, Base64), mac its hex HMAC-SHA256. The cloud knows only the secrets it
// issued (secret(appKey)): a head from another key or with a wrong mac gets no answer. Each report
// is kept per app key; a passed check (result "1") is confirmed with result 0 and the report's
// state, boxed under the same key.
package accountserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FaceCloud {

    /** The port FaceDetectActivity takes when its server names none. */
    public static final int PORT = 1851;

    private final ServerSocket server;
    /** app key -> the secret issued with it */
    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    /** app key -> "result msg" of each report, in order */
    private final Map<String, List<String>> reports = new ConcurrentHashMap<>();

    public FaceCloud(int port) throws java.io.IOException {
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
    }

    public FaceCloud start() {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(6000);
                    serve(socket);
                } catch (Exception e) {
                    // a closed server or a broken report: the next one is served
                }
            }
        }, "face-cloud");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        try {
            server.close();
        } catch (java.io.IOException e) {
            // already closed
        }
    }

    /** The secret the cloud issued with this app key, made on first ask (the developer's console). */
    public String secret(String appKey) {
        return secrets.computeIfAbsent(appKey, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    /** The reports received from this app key, each "result msg". */
    public List<String> reports(String appKey) {
        return reports.getOrDefault(appKey, List.of());
    }

    private void serve(Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // the head is one flat JSON object; the client keeps the socket open for the answer
        while (!bytes.toString(StandardCharsets.UTF_8).trim().endsWith("}")) {
            int n = in.read(buf);
            if (n < 0) {
                return;
            }
            bytes.write(buf, 0, n);
        }
        Map<String, String> head = AccountServer.flatJson(bytes.toString(StandardCharsets.UTF_8).replace("\\/", "/"));
        String secret = secrets.get(String.valueOf(head.get("appkey")));
        if (secret == null) {
            return;
        }
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), 16);
        String data = head.get("data");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        if (!sign.toString().equals(head.get("mac"))) {
            return;
        }
        byte[] box = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(box, 0, 16));
        Map<String, String> report = AccountServer.flatJson(
                new String(cipher.doFinal(box, 16, box.length - 16), StandardCharsets.UTF_8).replace("\\/", "/"));
        reports.computeIfAbsent(head.get("appkey"), k -> new CopyOnWriteArrayList<>())
                .add(report.get("result") + " " + report.get("msg"));
        if (!"1".equals(report.get("result"))) {
            return;
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(("{\"result\":0,\"state\":\"" + report.get("state") + "\"}").getBytes(StandardCharsets.UTF_8));
        byte[] answer = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, answer, iv.length, body.length);
        socket.getOutputStream().write(Base64.getEncoder().encodeToString(answer).getBytes(StandardCharsets.UTF_8));
        socket.getOutputStream().flush();
    }
}
