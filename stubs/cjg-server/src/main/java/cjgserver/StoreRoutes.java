package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The store screens' endpoints of the stand-in (search words; more beside them): answered from
 * the catalogue of store.json in the shapes of StoreServer.
 */
class StoreRoutes {

    private final JsonObject data;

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
