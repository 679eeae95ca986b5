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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The store screens' endpoints of the stand-in: search words from the catalogue of store.json,
 * the games' forum posts kept there, and each user's collected games (the detail screen's star),
 * kept while the server runs; in the shapes of StoreServer.
 */
class StoreRoutes {

    private final JsonObject data;
    /** Each user's collected games (nUserId to the games by id, in the order collected). */
    private final Map<String, Map<String, JsonObject>> collections = new HashMap<>();

    /** The collections of collections.json: cCategory 1 the categories, 2 the themes. */
    private final JsonArray groups;

    private static final Pattern THEME_PAGE = Pattern.compile(".*/category/theme_(\\d+)\\.json");
    private static final Pattern FORUM = Pattern.compile(".*/game/forum/(\\d+)");
    private static final Pattern COLLECTION_PAGE = Pattern.compile(".*/category/(-?\\d+)_(\\d+)\\.json");

    StoreRoutes(JsonObject data) {
        this.data = data;
        try (InputStream in = StoreRoutes.class.getResourceAsStream("collections.json")) {
            groups = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("collections");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The answer for the path, or null when it is none of these endpoints. */
    JsonElement route(String path, Map<String, String> p) {
        if (path.endsWith("/category/collection.json")) {
            return StoreServer.list(collections(1));
        }
        Matcher m = THEME_PAGE.matcher(path);
        if (m.matches()) {
            return paged(collections(2), Integer.parseInt(m.group(1)));
        }
        m = COLLECTION_PAGE.matcher(path);
        if (m.matches()) {
            return collectionPage(m.group(1), Integer.parseInt(m.group(2)));
        }
        m = FORUM.matcher(path);
        if (m.matches()) {
            // the game's posts (store.json's forum), page p of n posts
            JsonObject forum = data.getAsJsonObject("forum");
            JsonArray posts = forum.has(m.group(1)) ? forum.getAsJsonArray(m.group(1)) : new JsonArray();
            JsonObject out = StoreServer.page(posts, intOf(p.get("p"), 1), Math.max(1, intOf(p.get("n"), 10)));
            if (out != null) out.getAsJsonObject("page").addProperty("queryTotalRows", true);
            return out;
        }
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

    /** A catalogue game as the detail screen reads it: its kind (1: the store's own), its state
     * (1: on sale), its description (the catalogue's line), maker and service phone (none unless the
     * catalogue names one), besides the catalogue's fields. */
    JsonObject withDetails(JsonObject game) {
        JsonObject out = game.deepCopy();
        if (!out.has("cGameType")) out.addProperty("cGameType", "1");
        if (!out.has("cGameStatus")) out.addProperty("cGameStatus", "1");
        if (!out.has("sGameDesc")) out.addProperty("sGameDesc", game.get("sInfo").getAsString());
        if (!out.has("sCompanyName")) out.addProperty("sCompanyName", "");
        if (!out.has("cServicePhone")) out.addProperty("cServicePhone", "");
        return out;
    }

    /** The collections of the category, without their game lists. */
    private JsonArray collections(int category) {
        JsonArray out = new JsonArray();
        for (JsonElement g : groups) {
            JsonObject c = g.getAsJsonObject();
            if (c.get("cCategory").getAsInt() == category) {
                JsonObject entry = c.deepCopy();
                entry.remove("games");
                out.add(entry);
            }
        }
        return out;
    }

    /** A page of a collection's games with the album header (its picture and description). */
    private JsonElement collectionPage(String id, int n) {
        for (JsonElement g : groups) {
            JsonObject c = g.getAsJsonObject();
            if (!c.get("nCollectionId").getAsString().equals(id)) continue;
            JsonArray games = new JsonArray();
            for (JsonElement gameId : c.getAsJsonArray("games")) {
                for (JsonElement game : data.getAsJsonArray("games")) {
                    if (game.getAsJsonObject().get("nAppId").getAsInt() == gameId.getAsInt()) games.add(game);
                }
            }
            JsonObject out = paged(games, n);
            if (out == null) return null;
            JsonObject album = new JsonObject();
            album.addProperty("albumIcon", c.get("cPicUrl").getAsString());
            album.addProperty("albumDesc", c.get("sCollectionDec").getAsString());
            out.add("albumHeader", album);
            return out;
        }
        return null;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** StoreServer's page, whose paging block also says that the total rows were counted. */
    private static JsonObject paged(JsonArray items, int n) {
        JsonObject out = StoreServer.page(items, n);
        if (out != null) out.getAsJsonObject("page").addProperty("queryTotalRows", true);
        return out;
    }
}
