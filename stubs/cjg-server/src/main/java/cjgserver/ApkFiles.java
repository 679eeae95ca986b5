package cjgserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The game packages of the store stand-in: /apk/<nAppId>.apk serves the bytes of a catalogue
 * game (iSize of them, the same bytes on every request) and /apk/app.apk those of the store app's
 * own newest version. A "Range: bytes=N-" header resumes from byte N (206), as a download that
 * was paused asks for.
 */
class ApkFiles implements HttpHandler {

    private final JsonObject data;

    ApkFiles(JsonObject data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/apk/".length());
        long size = sizeOf(name);
        if (size < 0) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Long.parseLong(range.substring("bytes=".length(), range.length() - 1));
        }
        if (from > size) {
            ex.sendResponseHeaders(416, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        try (OutputStream out = ex.getResponseBody()) {
            byte[] buffer = new byte[8192];
            for (long at = from; at < size; ) {
                int n = (int) Math.min(buffer.length, size - at);
                for (int i = 0; i < n; i++) {
                    buffer[i] = byteAt(at + i);
                }
                out.write(buffer, 0, n);
                at += n;
            }
        }
    }

    /** Byte i of every package: the same on each request, so a resumed file matches a whole one. */
    static byte byteAt(long i) {
        return (byte) (i * 31 + (i >> 8));
    }

    private long sizeOf(String name) {
        if (name.equals("app.apk")) {
            return data.getAsJsonObject("version").get("cSize").getAsLong();
        }
        if (!name.endsWith(".apk")) {
            return -1;
        }
        String id = name.substring(0, name.length() - ".apk".length());
        for (JsonElement g : data.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            if (game.get("nAppId").getAsString().equals(id)) {
                return game.get("iSize").getAsLong();
            }
        }
        return -1;
    }
}
