package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the update server of the hybrid engine's offline H5 packages (LocalService): the
 * package list of an app (/api/1.0/pkg/local?version=&app=) and each package's zip (/pkg/NAME.zip).
 * h5.json names each app's packages: the folder on the device, the host whose pages it holds, its
 * version and its pages. Each zip is built from the pages the store stand-in serves (pages/), under
 * the package's folder, and listed with its MD5.
 */
class H5Packages implements StoreServer.Routes, HttpHandler {

    private final JsonObject apps;
    private final Map<String, byte[]> zips = new HashMap<>();

    H5Packages() {
        try (InputStream in = H5Packages.class.getResourceAsStream("h5.json")) {
            apps = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String app : apps.keySet()) {
                for (JsonElement e : apps.getAsJsonArray(app)) {
                    JsonObject pkg = e.getAsJsonObject();
                    zips.put(pkg.get("name").getAsString(), zip(pkg));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] zip(JsonObject pkg) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (JsonElement page : pkg.getAsJsonArray("pages")) {
                out.putNextEntry(new ZipEntry(pkg.get("name").getAsString() + "/" + page.getAsString()));
                try (InputStream in = StoreServer.class.getResourceAsStream("pages/" + page.getAsString())) {
                    in.transferTo(out);
                }
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The app's packages, each with the address and MD5 of its zip; none for an app it does not know. */
    @Override
    public JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (!path.equals("/api/1.0/pkg/local")) return null;
        JsonArray list = new JsonArray();
        String app = p.getOrDefault("app", "");
        for (JsonElement e : apps.has(app) ? apps.getAsJsonArray(app) : new JsonArray()) {
            JsonObject pkg = e.getAsJsonObject();
            String name = pkg.get("name").getAsString();
            JsonObject entry = new JsonObject();
            entry.addProperty("name", name);
            entry.addProperty("host", pkg.get("host").getAsString());
            entry.addProperty("version", pkg.get("version").getAsString());
            entry.addProperty("url", "https://update.example/pkg/" + name + ".zip");
            entry.addProperty("md5", GatewayRoutes.md5(zips.get(name)));
            list.add(entry);
        }
        JsonObject out = StoreServer.error(0, "");
        out.add("data", list);
        return out;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/pkg/".length());
        byte[] zip = file.endsWith(".zip") ? zips.get(file.substring(0, file.length() - ".zip".length())) : null;
        if (zip == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, zip.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(zip);
        }
    }
}
