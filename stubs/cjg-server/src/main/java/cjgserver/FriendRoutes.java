package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stand-in endpoints of the later version's friends screens, among the users the server knows
 * (every user a request has named): a player asks another to be a friend (apply); the other sees
 * the request among theirs and accepts or refuses it (handle); both are then each other's
 * friends. The store recommends the players that are neither the user, their friends, nor asked
 * by the user. The user's contacts find the players whose phone, bound at the store (BenefitRoutes'
 * phone bind), is among their numbers. Each player shows with the store game they installed last
 * (StoreServer's "installed").
 */
class FriendRoutes implements StoreServer.Routes {

    private final JsonObject data;
    private final Map<String, JsonObject> users;

    FriendRoutes(JsonObject data, Map<String, JsonObject> users) {
        this.data = data;
        this.users = users;
    }

    @Override
    public JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (!path.contains("/friend/user/")) return null;
        if (user == null) return StoreServer.error(1008, "not logged in");
        String me = p.get("nUserId");
        if (path.endsWith("/friend/user/list")) {
            JsonObject out = StoreServer.error(0, "ok");
            out.add("list", players(ids(user, "friends")));
            out.add("apply", players(ids(user, "applies")));
            return out;
        }
        if (path.endsWith("/friend/user/recommend")) {
            JsonArray out = new JsonArray();
            for (String id : users.keySet()) {
                if (!id.equals(me) && !ids(user, "friends").contains(new JsonPrimitive(id))
                        && !ids(users.get(id), "applies").contains(new JsonPrimitive(me))) {
                    out.add(player(id));
                }
            }
            JsonObject answer = StoreServer.error(0, "ok");
            answer.add("list", out);
            return answer;
        }
        if (path.endsWith("/friend/user/contact")) {
            // the other players whose phone bound at the store is among the numbers of the user's contacts
            java.util.List<String> numbers = java.util.Arrays.asList(p.getOrDefault("cPhones", "").split(","));
            JsonArray out = new JsonArray();
            for (String id : users.keySet()) {
                JsonObject account = users.get(id).getAsJsonObject("account");
                if (!id.equals(me) && account.has("cPhone") && numbers.contains(account.get("cPhone").getAsString())) {
                    JsonObject player = player(id);
                    player.add("cPhone", account.get("cPhone"));
                    out.add(player);
                }
            }
            JsonObject answer = StoreServer.error(0, "ok");
            answer.add("list", out);
            return answer;
        }
        String other = p.get("nFriendId");
        if (other == null || other.equals(me) || !users.containsKey(other)) return StoreServer.error(-1, "no such player");
        JsonPrimitive otherId = new JsonPrimitive(other);
        if (path.endsWith("/friend/user/apply")) {
            if (ids(user, "friends").contains(otherId)) return StoreServer.error(5201, "already friends");
            JsonArray theirs = ids(users.get(other), "applies");
            if (!theirs.contains(new JsonPrimitive(me))) theirs.add(me);
            return StoreServer.error(0, "ok");
        }
        if (path.endsWith("/friend/user/handle")) {
            if (!ids(user, "applies").remove(otherId)) return StoreServer.error(-1, "no such request");
            if (!"1".equals(p.get("cHandle"))) {
                ids(user, "friends").add(other);
                ids(users.get(other), "friends").add(me);
            }
            return StoreServer.error(0, "ok");
        }
        return null;
    }

    /** The user's list of player ids under the name (friends, or the players who asked them). */
    private static JsonArray ids(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    private JsonArray players(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(player(id.getAsString()));
        }
        return out;
    }

    /** A player as the screens show one: account, nickname, photo, and the game installed last. */
    private JsonObject player(String id) {
        JsonObject account = users.get(id).getAsJsonObject("account");
        JsonObject out = new JsonObject();
        out.addProperty("nUserId", id);
        out.addProperty("cAccount", account.get("cAccount").getAsString());
        out.addProperty("sNickName", account.get("sNickName").getAsString());
        out.addProperty("cPhoto", account.get("cPhoto").getAsString());
        String last = null;
        if (users.get(id).has("installed")) {
            for (String game : users.get(id).getAsJsonObject("installed").keySet()) last = game;
        }
        for (JsonElement g : data.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("nAppId").getAsString().equals(last)) {
                out.addProperty("sGameName", g.getAsJsonObject().get("sGameName").getAsString());
                out.addProperty("cGameIcon", g.getAsJsonObject().get("cIcon").getAsString());
            }
        }
        return out;
    }
}
