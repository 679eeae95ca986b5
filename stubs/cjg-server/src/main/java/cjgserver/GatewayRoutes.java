package cjgserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the collectors of the SDK's statistics and for its update check (com.snail.statistic,
 * com.snail.util): the app's usage events (/userdef, UserDefHttpUtil at user_def_stat_url), the game
 * gateway's log (/log, SnailLog's records), the statistics queue's records (/actionimp.json, kept
 * as sent; the store answers them), the crash log (/crash, GlobalExceptionHandler) and the
 * version check (/version, VersionUtil). It keeps what each is sent (received) and answers from it;
 * the version check answers with the store app's newest version that the store holds (store.json).
 */
public class GatewayRoutes implements StoreServer.Routes {

    private final JsonObject version;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();

    GatewayRoutes(JsonObject data) {
        version = data.getAsJsonObject("version");
    }

    @Override
    public synchronized JsonElement route(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "/userdef":
                return usage(p);
            case "/log":
                return log(p);
            case "/crash":
                return crash(p);
            case "/version":
                return version();
            default:
                return null;
        }
    }

    /** What the path was sent and kept, oldest first. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    /** A usage event (event, resume or pause) of an app; the answer is the account's events and time in it. */
    private JsonElement usage(Map<String, String> p) {
        String act = p.getOrDefault("act", "");
        if (!act.matches("event|resume|pause") || p.getOrDefault("app_id", "").isEmpty()) {
            return StoreServer.error(-1, "bad event");
        }
        long events = 0, seconds = 0;
        for (Map<String, String> e : keep("/userdef", p)) {
            if (e.get("app_id").equals(p.get("app_id")) && Objects.equals(e.get("account"), p.get("account"))) {
                events++;
                seconds += Long.parseLong(e.getOrDefault("duration", "0"));
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("iEvents", events);
        item.addProperty("iDuration", seconds);
        return StoreServer.item(item);
    }

    /**
     * A gateway record is kept only when its v_key is the MD5 of the summed game, server and action
     * ids followed by the account; the answer counts the records of that game and account.
     */
    private JsonElement log(Map<String, String> p) {
        String key;
        try {
            key = md5((Integer.parseInt(p.get("game_id")) + Integer.parseInt(p.get("server_id"))
                    + Integer.parseInt(p.get("act_id")) + p.get("acount")).getBytes(StandardCharsets.UTF_8)).toUpperCase();
        } catch (NumberFormatException e) {
            return StoreServer.error(-1, "bad ids");
        }
        if (!key.equals(p.get("v_key"))) {
            return StoreServer.error(-1, "bad v_key");
        }
        long count = keep("/log", p).stream().filter(r -> r.get("game_id").equals(p.get("game_id"))
                && Objects.equals(r.get("acount"), p.get("acount"))).count();
        JsonObject out = StoreServer.error(0, "ok");
        out.addProperty("iCount", count);
        return out;
    }

    /** A crash report (jsonString, with its AppId); the answer counts the app's reports. */
    private JsonElement crash(Map<String, String> p) {
        String appId;
        try {
            appId = JsonParser.parseString(p.get("jsonString")).getAsJsonObject().get("AppId").getAsString();
        } catch (RuntimeException e) {
            return StoreServer.error(-1, "bad report");
        }
        Map<String, String> report = new LinkedHashMap<>(p);
        report.put("AppId", appId);
        long count = keep("/crash", report).stream().filter(r -> appId.equals(r.get("AppId"))).count();
        JsonObject out = StoreServer.error(0, "ok");
        out.addProperty("iCount", count);
        return out;
    }

    private JsonElement version() {
        JsonObject out = new JsonObject();
        out.addProperty("isforce", version.get("cForceUpdate").getAsInt() == 1);
        out.addProperty("apppath", version.get("cApkUrl").getAsString());
        out.addProperty("appversion", version.get("cVersion").getAsString());
        out.addProperty("appvinfo", version.get("sDesc").getAsString());
        return out;
    }

    synchronized List<Map<String, String>> keep(String path, Map<String, String> p) {
        List<Map<String, String>> list = received.computeIfAbsent(path, k -> new ArrayList<>());
        list.add(new LinkedHashMap<>(p));
        return list;
    }

    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
