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
import java.util.Map;

/**
 * Stand-in endpoints of the benefits hall, the personal centre and the show bill: gift codes,
 * goods for points, achievements, my goods, collections, the share template and points for
 * sharing, the user's profile, feedback. The catalogue comes from benefit.json; what a user takes, spends
 * and earns is kept in the user record that StoreServer holds (points in account.iPoints).
 */
class BenefitRoutes implements StoreServer.Routes {

    private final JsonObject data;
    private int nextKey = 1000;

    BenefitRoutes(JsonObject store) {
        try (InputStream in = BenefitRoutes.class.getResourceAsStream("benefit.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data.add("games", store.getAsJsonArray("games"));
    }

    @Override
    public JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (path.endsWith("/activitycenter/spree/list")) {
            return spreeList(p, user);
        }
        if (path.endsWith("/activitycenter/exchange")) {
            JsonObject goods = byId(data.getAsJsonArray("exchange"), "iId", p.get("iGId"));
            return goods == null ? StoreServer.error(-1, "no such goods") : StoreServer.item(goods);
        }
        if (path.endsWith("/default_phonto/defaultph.json")) {
            // The avatar file keeps its items at the top level under "data".
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("data", data.getAsJsonArray("avatars"));
            return out;
        }
        if (path.endsWith("/city/city.json")) {
            // The city list in the compact form the app's ExtendJsonUtil reads: a header and rows.
            JsonObject list = new JsonObject();
            JsonArray header = new JsonArray();
            header.add("sName");
            header.add("PINYIN");
            list.add("headlineHeader", header);
            list.add("data", data.getAsJsonArray("cities"));
            JsonObject out = StoreServer.error(0, "ok");
            out.add("list", list);
            return out;
        }
        if (!path.contains("/user/")) return null;
        if (user == null) return StoreServer.error(1008, "not logged in");
        JsonObject account = user.getAsJsonObject("account");
        if (path.endsWith("/activitycenter/user/spree")) {
            return takeSpree(user, p.get("iSId"));
        }
        if (path.endsWith("/activitycenter/user/exechange/list")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("exchange")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("iNum", stock(g.get("iId").getAsString(), g.get("iNum").getAsLong()));
                g.addProperty("exechangeable", exchangeable(g, points(account)));
                out.add(g);
            }
            return StoreServer.list(out);
        }
        if (path.endsWith("/activitycenter/user/goods/exechange")) {
            return exchange(user, p.get("goodsId"));
        }
        if (path.endsWith("/activitycenter/user/effort")) {
            return p.containsKey("ikey") ? takeEffort(user, p.get("ikey")) : efforts(user);
        }
        if (path.endsWith("/activitycenter/user/myGoods")) {
            return StoreServer.page(goods(user), pageNo(p.get("currentPage")));
        }
        if (path.endsWith("/activitycenter/user/myGoodsDetail")) {
            JsonObject g = byId(goods(user), "iGoodsId", p.get("imGId"));
            return g == null ? StoreServer.error(-1, "no such goods") : StoreServer.item(g);
        }
        if (path.endsWith("/activitycenter/user/share")) {
            int award = data.get("shareIntegral").getAsInt();
            account.addProperty("iPoints", points(account) + award);
            MemberRoutes.logPoints(user, award, "Shared a game");
            JsonObject out = StoreServer.item(new JsonObject());
            out.addProperty("msg", "OK");
            out.addProperty("val", String.valueOf(award));
            return out;
        }
        if (path.endsWith("/center/user/favorite/list")) {
            return favorites(user, pageNo(p.get("currentPage")));
        }
        if (path.endsWith("/freeflow/user/template")) {
            return StoreServer.item(data.getAsJsonObject("template"));
        }
        if (path.endsWith("/center/user/basic")) {
            return basic(account, p);
        }
        if (path.endsWith("/center/user/smscode")) {
            return smsCode(user);
        }
        if (path.endsWith("/center/user/feedback")) {
            // Kept on the user's record; feedback without content is refused.
            String content = p.get("sContext");
            if (content == null || content.trim().isEmpty()) return StoreServer.error(-1, "no content");
            if (!user.has("feedback")) user.add("feedback", new JsonArray());
            JsonObject f = new JsonObject();
            f.addProperty("sContext", content);
            f.addProperty("sContact", p.getOrDefault("sContact", ""));
            f.addProperty("nFeedbackAppId", p.getOrDefault("nFeedbackAppId", ""));
            user.getAsJsonArray("feedback").add(f);
            return ok("OK");
        }
        if (path.endsWith("/center/user/email")) {
            String mail = p.get("cEmail");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StoreServer.error(-1, "bad e-mail");
            account.addProperty("cEmail", mail);
            return ok("OK");
        }
        return null;
    }

    /** Gift codes, 10 to a page; iGetNum is how many more this user may take (one each). */
    private JsonElement spreeList(Map<String, String> p, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sprees")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String id = s.get("iId").getAsString();
            long left = stock("spree" + id, s.get("iNum").getAsLong());
            s.addProperty("iNum", left);
            boolean taken = user != null && taken(user).has(id);
            s.addProperty("iGetNum", taken ? 0 : 1);
            s.addProperty("avaiable", left > 0);
            out.add(s);
        }
        return StoreServer.page(out, pageNo(p.get("currentPage")));
    }

    private JsonElement takeSpree(JsonObject user, String id) {
        JsonObject spree = byId(data.getAsJsonArray("sprees"), "iId", id);
        if (spree == null) return StoreServer.error(-1, "no such gift");
        if (taken(user).has(id)) return StoreServer.error(-2, "already taken");
        long left = stock("spree" + id, spree.get("iNum").getAsLong());
        if (left <= 0) return StoreServer.error(-3, "none left");
        stocks().addProperty("spree" + id, left - 1);
        String key = "GIFT" + id + "-" + (nextKey++);
        taken(user).addProperty(id, key);
        addGoods(user, spree.get("sSpreeName").getAsString(), spree.get("sLogoUrl").getAsString(), key,
                spree.get("sContent").getAsString(), spree.get("sUsage").getAsString(), spree.get("dEndtime").getAsString());
        JsonObject out = ok("OK");
        out.addProperty("val", key);
        return out;
    }

    /** Spends the goods' points if the balance covers them and the goods are in stock. */
    private JsonElement exchange(JsonObject user, String id) {
        JsonObject g = byId(data.getAsJsonArray("exchange"), "iId", id);
        if (g == null) return StoreServer.error(-1, "no such goods");
        JsonObject account = user.getAsJsonObject("account");
        long need = g.get("iNeedScore").getAsLong();
        long left = stock(id, g.get("iNum").getAsLong());
        if (left <= 0) return StoreServer.error(-3, "none left");
        if (points(account) < need) return StoreServer.error(-4, "not enough points");
        account.addProperty("iPoints", points(account) - need);
        MemberRoutes.logPoints(user, -need, "Exchanged: " + g.get("sName").getAsString());
        stocks().addProperty(id, left - 1);
        addGoods(user, g.get("sName").getAsString(), g.get("sLogoUrl").getAsString(), "EX" + id + "-" + (nextKey++),
                g.get("sContent").getAsString(), g.get("sUseMethod").getAsString(), g.get("sDeadline").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("remainPoint", points(account));
        item.addProperty("remainNum", left - 1);
        item.addProperty("exechangeable", exchangeable(g, points(account)) && left - 1 > 0);
        JsonObject out = StoreServer.item(item);
        out.addProperty("msg", "OK");
        return out;
    }

    private static boolean exchangeable(JsonObject g, long points) {
        return g.get("iNum").getAsLong() > 0 && points >= g.get("iNeedScore").getAsLong();
    }

    /** Achievements with this user's status: 0 not reached, 1 reached and not taken, 2 taken. */
    private JsonElement efforts(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("efforts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("cStatus", effortStatus(user, a));
            out.add(a);
        }
        return StoreServer.list(out);
    }

    private JsonElement takeEffort(JsonObject user, String key) {
        JsonObject a = byId(data.getAsJsonArray("efforts"), "cKey", key);
        if (a == null) return StoreServer.error(-1, "no such achievement");
        String status = effortStatus(user, a);
        if (!"1".equals(status)) return StoreServer.error(-2, "0".equals(status) ? "not reached" : "already taken");
        taken(user).addProperty("effort" + key, true);
        JsonObject account = user.getAsJsonObject("account");
        account.addProperty("iPoints", points(account) + a.get("sAward").getAsLong());
        MemberRoutes.logPoints(user, a.get("sAward").getAsLong(), "Achievement: " + a.get("sName").getAsString());
        return ok("OK");
    }

    /** The achievements the user reached and has not taken. */
    int reachedEfforts(JsonObject user) {
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("efforts")) {
            if ("1".equals(effortStatus(user, e.getAsJsonObject()))) n++;
        }
        return n;
    }

    /** An achievement is reached when the user holds the number of goods it names. */
    private String effortStatus(JsonObject user, JsonObject a) {
        if (taken(user).has("effort" + a.get("cKey").getAsString())) return "2";
        return goods(user).size() >= a.get("iGoodsNeeded").getAsInt() ? "1" : "0";
    }

    private JsonElement favorites(JsonObject user, int page) {
        JsonArray ids = user.has("favorites") ? user.getAsJsonArray("favorites") : new JsonArray();
        String[] header = {"nAppId", "sGameName", "iSize", "cIcon", "cDownloadUrl", "cVersionName",
                "iVersionCode", "cPackage", "iFlowFree", "cGameStatus"};
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject game = byId(data.getAsJsonArray("games"), "nAppId", id.getAsString());
            if (game == null) continue;
            JsonArray row = new JsonArray();
            for (String h : header) row.add(game.has(h) ? game.get(h).getAsString() : "0");
            rows.add(row);
        }
        JsonObject out = StoreServer.page(rows, page);
        if (out == null) return StoreServer.error(-1, "no such page");
        JsonArray head = new JsonArray();
        for (String h : header) head.add(h);
        out.getAsJsonObject("list").add("header", head);
        return out;
    }

    /** GET reads the profile; a POST with its fields changes it. */
    private JsonElement basic(JsonObject account, Map<String, String> p) {
        if (p.containsKey("sNickName")) {
            String nick = p.get("sNickName").trim();
            if (nick.isEmpty() || nick.length() > 16) return StoreServer.error(5125, "bad nickname");
            account.addProperty("sNickName", nick);
            if (p.containsKey("cUrl") && !p.get("cUrl").isEmpty()) account.addProperty("cPhoto", p.get("cUrl"));
            for (String f : new String[] {"cSex", "cAge"}) {
                if (p.containsKey(f)) account.addProperty(f, p.get(f));
            }
            return ok("OK");
        }
        JsonObject item = new JsonObject();
        item.addProperty("cPhoto", text(account, "cPhoto"));
        item.addProperty("sNickname", text(account, "sNickName"));
        item.addProperty("cSex", text(account, "cSex"));
        item.addProperty("cPhone", text(account, "cPhone"));
        item.addProperty("cEmail", text(account, "cEmail"));
        item.addProperty("cEmailStatus", account.has("cEmail") ? "1" : "0");
        item.addProperty("cAge", text(account, "cAge"));
        return StoreServer.item(item);
    }

    /**
     * Binding a phone goes by an SMS that the user sends: the answer holds the text to send and
     * the number that receives it; the text carries a code kept for this user.
     */
    private JsonElement smsCode(JsonObject user) {
        String code = String.valueOf(100000 + (nextKey++ * 7919) % 900000);
        user.addProperty("smsCode", code);
        JsonObject item = new JsonObject();
        item.addProperty("sContent", "BD" + code);
        item.addProperty("cPhone", data.get("smsGateway").getAsString());
        return StoreServer.item(item);
    }

    /**
     * A text the SMS gateway received from a phone: the code of a phone bind given to this user
     * binds that phone to the user's account (the profile shows it from then on).
     */
    static boolean smsReceived(JsonObject user, String from, String text) {
        if (!user.has("smsCode") || !("BD" + user.get("smsCode").getAsString()).equals(text)) return false;
        user.remove("smsCode");
        user.getAsJsonObject("account").addProperty("cPhone", from);
        return true;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    private void addGoods(JsonObject user, String name, String logo, String key, String content, String use, String deadline) {
        JsonObject g = new JsonObject();
        g.addProperty("iGoodsId", nextKey++);
        g.addProperty("sGoodsName", name);
        g.addProperty("sName", name);
        g.addProperty("cLogoUrl", logo);
        g.addProperty("dGetTime", java.time.LocalDate.now().toString());
        g.addProperty("sKeyCode", key);
        g.addProperty("sContent", content);
        g.addProperty("sUseMethod", use);
        g.addProperty("sDeadLine", deadline);
        goods(user).add(g);
    }

    private static JsonArray goods(JsonObject user) {
        if (!user.has("goods")) user.add("goods", new JsonArray());
        return user.getAsJsonArray("goods");
    }

    private static JsonObject taken(JsonObject user) {
        if (!user.has("taken")) user.add("taken", new JsonObject());
        return user.getAsJsonObject("taken");
    }

    private JsonObject stocks() {
        if (!data.has("stock")) data.add("stock", new JsonObject());
        return data.getAsJsonObject("stock");
    }

    private long stock(String key, long initial) {
        return stocks().has(key) ? stocks().get(key).getAsLong() : initial;
    }

    private static long points(JsonObject account) {
        return account.get("iPoints").getAsLong();
    }

    private static JsonObject byId(JsonArray items, String field, String id) {
        if (id == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(id.trim())) return o;
        }
        return null;
    }

    private static int pageNo(String n) {
        try {
            return n == null ? 1 : Integer.parseInt(n);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static JsonObject ok(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", msg);
        return out;
    }
}
