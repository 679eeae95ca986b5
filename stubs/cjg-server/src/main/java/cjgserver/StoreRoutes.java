package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The store screens' endpoints of the stand-in: search words from the catalogue of store.json,
 * and each user's collected games (the detail screen's star), kept while the server runs; in
 * the shapes of StoreServer.
 */
class StoreRoutes {

    private final JsonObject data;
    /** Each user's collected games (nUserId to the games by id, in the order collected). */
    private final Map<String, Map<String, JsonObject>> collections = new HashMap<>();

    StoreRoutes(JsonObject data) {
        this.data = data;
    }

    /** The answer for the path, or null when it is none of these endpoints. */
    JsonElement route(String path, Map<String, String> p) {
        if (path.endsWith("/rank/hotWord.json")) {
            return hotWords();
        }
        if (path.endsWith("/game/keyword/list")) {
            return keywords(p.get("sKeyWord"));
        }
        if (path.endsWith("/game/user/iscollect") || path.endsWith("/game/user/collect")
                || path.endsWith("/game/user/removeCollect")) {
            String uid = p.get("nUserId");
            String game = p.get("nGameId");
            if (uid == null || uid.isEmpty()) return StoreServer.error(1008, "session lost");
            if (game == null || game.isEmpty()) return StoreServer.error(-1, "no nGameId");
            Map<String, JsonObject> mine = collections.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            if (path.endsWith("/iscollect")) {
                JsonObject out = StoreServer.error(0, "ok");
                out.addProperty("val", mine.containsKey(game));
                return out;
            }
            if (path.endsWith("/removeCollect")) {
                return mine.remove(game) == null ? StoreServer.error(-1, "not collected") : StoreServer.error(0, "ok");
            }
            if (mine.containsKey(game)) return StoreServer.error(3019, "already collected");
            JsonObject entry = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                entry.addProperty(e.getKey(), e.getValue());
            }
            mine.put(game, entry);
            return StoreServer.error(0, "ok");
        }
        return null;
    }

    /** The first word of each catalogue game's name, in catalogue order, with how many games hold it. */
    private JsonElement hotWords() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement g : data.getAsJsonArray("games")) {
            String word = g.getAsJsonObject().get("sGameName").getAsString().split(" ")[0];
            counts.merge(word, 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            out.add(keyword(e.getKey(), e.getValue()));
        }
        return StoreServer.list(out);
    }

    /** The names of the catalogue games that hold the words, ignoring case. */
    private JsonElement keywords(String words) {
        if (words == null || words.isEmpty()) return StoreServer.error(-1, "no sKeyWord");
        JsonArray out = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("games")) {
            String name = g.getAsJsonObject().get("sGameName").getAsString();
            if (name.toLowerCase().contains(words.toLowerCase())) {
                out.add(keyword(name, 1));
            }
        }
        return StoreServer.list(out);
    }

    private static JsonObject keyword(String word, int num) {
        JsonObject k = new JsonObject();
        k.addProperty("sKeyWord", word);
        k.addProperty("iNum", num);
        return k;
    }
}
