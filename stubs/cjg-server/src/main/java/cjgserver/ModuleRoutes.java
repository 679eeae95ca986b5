package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in endpoints of the later version's module pages (discover, store, communication, member
 * special buy), the refresh of one discover module, the booking of coming games and the goods of
 * a store category. The pages come from modules.json and are sent in the compact form the app
 * reads (ExtendHomeJsonUtil): header names and rows of values, the last column of a module being
 * its entries. A module with a pageSize shows that many entries of its pool at a time, and each
 * refresh moves on to the next ones; a module that lists games builds its entries from the
 * catalogue in store.json, with the game's download details as the entry's extend JSON.
 */
class ModuleRoutes implements StoreServer.Routes {

    private final JsonObject data;
    private final Map<String, JsonObject> games = new HashMap<>();
    /** The first entry of its pool that each module shows now, by module id. */
    private final Map<Integer, Integer> offsets = new HashMap<>();
    /** The games each user booked. */
    private final Map<String, Set<String>> bookings = new HashMap<>();

    ModuleRoutes(JsonObject store) {
        try (InputStream in = ModuleRoutes.class.getResourceAsStream("modules.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement g : store.getAsJsonArray("games")) {
            games.put(g.getAsJsonObject().get("nAppId").getAsString(), g.getAsJsonObject());
        }
    }

    @Override
    public synchronized JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (path.endsWith("/module/find/refresh")) {
            return refresh(p.get("iHeadlineId"));
        }
        int at = path.indexOf("/store/platform/module/");
        if (at >= 0) {
            JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(path.substring(at + "/store/platform/module/".length()));
            return page == null ? null : page(page);
        }
        if (path.endsWith("/game/user/appointment")) {
            if (user == null) return StoreServer.error(-1, "not logged in");
            String id = p.get("iId");
            if (id == null || !games.containsKey(id)) return StoreServer.error(-1, "no such game");
            bookings.computeIfAbsent(user.getAsJsonObject("account").get("cAccount").getAsString(), k -> new HashSet<>()).add(id);
            return StoreServer.error(0, "booked");
        }
        if (path.endsWith("/store/platform/goods/list")) {
            JsonArray list = data.getAsJsonObject("goods").getAsJsonArray(String.valueOf(p.get("jId")));
            if (list == null) return StoreServer.error(-1, "no such category");
            JsonObject out = StoreServer.error(0, "ok");
            out.add("list", list);
            return out;
        }
        return null;
    }

    private JsonObject page(JsonArray modules) {
        JsonArray moduleHeader = data.getAsJsonArray("moduleHeader");
        JsonArray contentHeader = data.getAsJsonArray("contentHeader");
        JsonArray rows = new JsonArray();
        for (JsonElement m : modules) {
            JsonObject module = m.getAsJsonObject();
            JsonArray row = new JsonArray();
            for (JsonElement h : moduleHeader) {
                String key = h.getAsString();
                row.add(key.equals("childs") ? contentRows(shown(module), contentHeader) : module.get(key));
            }
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("headlineHeader", moduleHeader);
        list.add("contentHeader", contentHeader);
        list.add("data", rows);
        JsonObject out = StoreServer.error(0, "ok");
        out.add("list", list);
        return out;
    }

    /** The next entries of the module's pool, in the compact form of ExtendJsonUtil. */
    private JsonObject refresh(String headlineId) {
        JsonObject module = null;
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            for (JsonElement m : page.getValue().getAsJsonArray()) {
                if (m.getAsJsonObject().get("iId").getAsString().equals(headlineId)) {
                    module = m.getAsJsonObject();
                }
            }
        }
        if (module == null) return StoreServer.error(-1, "no such module");
        int id = module.get("iId").getAsInt();
        int size = pool(module).size();
        int step = module.has("pageSize") ? module.get("pageSize").getAsInt() : size;
        offsets.put(id, size == 0 ? 0 : (offsets.getOrDefault(id, 0) + step) % size);
        JsonArray contentHeader = data.getAsJsonArray("contentHeader");
        JsonObject list = new JsonObject();
        list.add("headlineHeader", contentHeader);
        list.add("data", contentRows(shown(module), contentHeader));
        JsonObject out = StoreServer.error(0, "ok");
        out.add("list", list);
        return out;
    }

    /** The entries the module shows now: pageSize of its pool from its offset, wrapping round. */
    private JsonArray shown(JsonObject module) {
        JsonArray pool = pool(module);
        if (!module.has("pageSize") || pool.size() == 0) return pool;
        int size = Math.min(module.get("pageSize").getAsInt(), pool.size());
        int from = offsets.getOrDefault(module.get("iId").getAsInt(), 0);
        JsonArray out = new JsonArray();
        for (int i = 0; i < size; i++) {
            out.add(pool.get((from + i) % pool.size()));
        }
        return out;
    }

    private JsonArray pool(JsonObject module) {
        if (!module.has("games")) {
            return module.has("childs") ? module.getAsJsonArray("childs") : new JsonArray();
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : module.getAsJsonArray("games")) {
            JsonObject g = games.get(id.getAsString());
            JsonObject extend = new JsonObject();
            extend.add("appId", g.get("nAppId"));
            extend.add("pkgName", g.get("cPackage"));
            extend.add("apkUrl", g.get("cDownloadUrl"));
            extend.add("apkSize", g.get("iSize"));
            extend.add("appVersionCode", g.get("iVersionCode"));
            extend.add("versionName", g.get("cVersionName"));
            extend.add("md5", g.get("cMd5"));
            JsonObject entry = new JsonObject();
            entry.add("iId", g.get("nAppId"));
            entry.add("sTitle", g.get("sGameName"));
            entry.add("sSubtitle", g.get("sInfo"));
            entry.add("sImageUrl", g.get("cIcon"));
            entry.add("sImageBig", g.get("cPicUrl"));
            entry.addProperty("sRefId", g.get("nAppId").getAsString());
            entry.addProperty("sExtend", extend.toString());
            out.add(entry);
        }
        return out;
    }

    private static JsonArray contentRows(JsonArray entries, JsonArray header) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : entries) {
            JsonArray row = new JsonArray();
            for (JsonElement h : header) {
                JsonElement v = e.getAsJsonObject().get(h.getAsString());
                row.add(v == null ? com.google.gson.JsonNull.INSTANCE : v);
            }
            rows.add(row);
        }
        return rows;
    }
}
