package cjgserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import accountserver.AccountServer;
import payserver.PayServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cjg store backend (the api.appstore / api.app / api.gamestore /
 * static.*.example hosts). It serves the endpoints that the app's start and home
 * call, from the catalogue in store.json and the per-user state it keeps while it
 * runs (sign-ins, points). The app reaches it through the store root setting
 * (GlobalVar.resolveUrl), which drops the *.example host and keeps the path.
 */
public class StoreServer {

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Sessions (the cIdentity the app sends) that the server has ended; a new login brings a new one. */
    private final Set<String> endedSessions = new HashSet<>();
    private final StoreRoutes storeRoutes;
    private final MemberRoutes member;
    private final BenefitRoutes benefit;
    /** Endpoints that other parts of the app add, each in its own file (see Routes). */
    private final Routes[] extra;
    /** The SDK's statistics collectors and update check: what they were sent. */
    public final GatewayRoutes gateway;

    public StoreServer(int port) throws IOException {
        try (InputStream in = StoreServer.class.getResourceAsStream("store.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        member = new MemberRoutes();
        gateway = new GatewayRoutes(data);
        H5Packages h5 = new H5Packages();
        benefit = new BenefitRoutes(data);
        extra = new Routes[] {benefit, new ModuleRoutes(data), new LaterRoutes(), member, new FreeRoutes(),
                new FriendRoutes(data, users), gateway, h5};
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/apk/", new ApkFiles(data));
        server.createContext("/pkg/", h5);
        storeRoutes = new StoreRoutes(data);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public StoreServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends a session, as the server does when it times out: its requests answer 1008 from then on. */
    public synchronized void endSession(String identity) {
        endedSessions.add(identity);
    }

    /**
     * The store's SMS gateway receives a text, as the carrier hands on the one a phone sent: a
     * phone-bind code binds the sending phone to the user who asked for the code.
     */
    public synchronized boolean smsReceived(String from, String text) {
        for (JsonObject user : users.values()) {
            if (BenefitRoutes.smsReceived(user, from, text)) return true;
        }
        return false;
    }

    /** The root the app is pointed at, e.g. http://127.0.0.1:40123 */
    public String getRoot() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith(".html")) {
            sendPage(ex, path, forumPost(path));
            return;
        }
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod()) || "PUT".equals(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            params.putAll(parse(body));
        }
        JsonElement answer;
        try {
            answer = route(path, params);
        } catch (RuntimeException e) {
            answer = null;
        }
        if (answer == null) {
            send(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
        } else {
            send(ex, 200, new Gson().toJson(answer));
        }
    }

    private synchronized JsonElement route(String path, Map<String, String> p) {
        if (path.endsWith("/systemConf/systemConfig.json")) {
            return list(data.getAsJsonArray("systemConfig"));
        }
        if (path.matches(".*/banner/record_\\d+\\.json")) {
            return page(data.getAsJsonArray("banners"), pageNo(path));
        }
        if (path.endsWith("/rank/hotGame.json")) {
            return list(data.getAsJsonArray("games"));
        }
        if (path.endsWith("/activity/activity.json")) {
            return list(data.getAsJsonArray("activities"));
        }
        if (path.endsWith("/center/check/version")) {
            return checkVersion(p.get("cVersionCode"));
        }
        if (path.endsWith("/game/down/list")) {
            return downList(p.get("iGameIds"));
        }
        if (path.endsWith("/game/user/favorite")) {
            // Guessed-favourite games: every catalogue game the user has not installed.
            JsonObject installed = installed(user(p));
            JsonArray out = new JsonArray();
            for (JsonElement g : data.getAsJsonArray("games")) {
                if (!installed.has(g.getAsJsonObject().get("nAppId").getAsString())) out.add(g);
            }
            return list(out);
        }
        if (path.endsWith("/game/mapping/list")) {
            return mapping(p.get("cPackages"));
        }
        if (path.endsWith("/game/list")) {
            return search(p.get("sKeyword"));
        }
        if (path.matches(".*/appSpace(/\\d+)*/\\d+\\.json")) {
            return detail(path.substring(path.lastIndexOf('/') + 1, path.length() - ".json".length()));
        }
        if (path.endsWith("/actionimp.json")) {
            gateway.keep("/actionimp.json", p);
            installEvent(user(p), p);
            return error(0, "ok");
        }
        if (p.get("cIdentity") != null && endedSessions.contains(p.get("cIdentity"))) {
            return error(1008, "session expired");
        }
        JsonObject user = user(p);
        if (path.endsWith("/freeflow/user/statistic")) {
            return user == null ? error(-1, "not logged in") : item(volume(user));
        }
        if (path.endsWith("/center/user/account")) {
            if (user == null) return error(-1, "not logged in");
            JsonObject account = user.getAsJsonObject("account").deepCopy();
            account.addProperty("bFreeFlow", member.freeFlow(user));
            account.addProperty("bBssAccount", member.bssAccount(user));
            return item(account);
        }
        if (path.endsWith("/activitycenter/user/award/tip")) {
            if (user == null) return error(-1, "not logged in");
            JsonObject tip = new JsonObject();
            // the hall's tab badges: no draws (the raffle page keeps none), the achievements reached and not taken
            tip.addProperty("iAwardNum", 0);
            tip.addProperty("iEffortNum", benefit.reachedEfforts(user));
            tip.addProperty("iTotalNum", (signedToday(user) ? 0 : 1) + benefit.reachedEfforts(user));
            tip.addProperty("bIsSign", signedToday(user));
            tip.addProperty("signIntegral", data.get("signIntegral").getAsInt());
            return item(tip);
        }
        if (path.endsWith("/activitycenter/user/signed")) {
            if (user == null) return error(-1, "not logged in");
            JsonObject account = user.getAsJsonObject("account");
            JsonObject sign = new JsonObject();
            if (!signedToday(user)) {
                user.addProperty("signed", LocalDate.now().toString());
                int integral = data.get("signIntegral").getAsInt();
                account.addProperty("iPoints", account.get("iPoints").getAsInt() + integral);
                MemberRoutes.logPoints(user, integral, "Daily sign-in");
                sign.addProperty("signIntegral", integral);
            } else {
                sign.addProperty("signIntegral", 0);
            }
            sign.addProperty("bIsSign", true);
            sign.addProperty("internal_total", account.get("iPoints").getAsString());
            JsonObject out = item(sign);
            out.addProperty("msg", "signed");
            out.addProperty("val", "sign");
            return out;
        }
        JsonElement store = storeRoutes.route(path, p);
        if (store != null) return store;
        for (Routes r : extra) {
            JsonElement answer = r.route(path, p, user);
            if (answer != null) return answer;
        }
        return null;
    }

    /** A set of endpoints: answers the path, or null when it does not serve it. */
    interface Routes {
        JsonElement route(String path, Map<String, String> p, JsonObject user);
    }

    /** The user's games that the app reported installed (nAppId to the day of the install); none without a user. */
    private static JsonObject installed(JsonObject user) {
        if (user == null) return new JsonObject();
        if (!user.has("installed")) user.add("installed", new JsonObject());
        return user.getAsJsonObject("installed");
    }

    /**
     * The app's statistics of a store game on the device: "install", or a download status of 2
     * (installed) or 4 (updated), keeps it among the user's games; "uninstall", or status 3
     * (removed), drops it.
     */
    private static void installEvent(JsonObject user, Map<String, String> p) {
        String action = p.getOrDefault("cAction", "");
        String status = "download_status".equals(action) ? p.getOrDefault("iStatus", "") : "";
        String game = p.get("nAppId");
        if (user == null || game == null) return;
        if ("install".equals(action) || "2".equals(status) || "4".equals(status)) {
            if (!installed(user).has(game)) installed(user).addProperty(game, LocalDate.now().toString());
        } else if ("uninstall".equals(action) || "3".equals(status)) {
            installed(user).remove(game);
        }
    }

    /**
     * The data of the free-data games (iFlowFree 1) that the user installed from the store: in
     * all, this month and today, in MB. While the user's data is free, what that data would have
     * cost (flowPrice 元 a MB) is the money saved; else none is.
     */
    private JsonObject volume(JsonObject user) {
        double total = 0, month = 0, day = 0;
        LocalDate today = LocalDate.now();
        JsonObject installed = installed(user);
        for (JsonElement g : data.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            String id = game.get("nAppId").getAsString();
            if (!installed.has(id) || game.get("iFlowFree").getAsInt() != 1) continue;
            double mb = game.get("iSize").getAsLong() / 1048576.0;
            LocalDate on = LocalDate.parse(installed.get(id).getAsString());
            total += mb;
            if (on.getYear() == today.getYear() && on.getMonth() == today.getMonth()) month += mb;
            if (on.equals(today)) day += mb;
        }
        boolean free = member.freeFlow(user);
        JsonObject volume = new JsonObject();
        volume.addProperty("cTotalFlow", String.format(java.util.Locale.ROOT, "%.2fMB", total));
        volume.addProperty("cMonthFlow", String.format(java.util.Locale.ROOT, "%.2fMB", month));
        volume.addProperty("cDayFlow", String.format(java.util.Locale.ROOT, "%.2fMB", day));
        volume.addProperty("sMoney", String.format(java.util.Locale.ROOT, "%.2f元",
                free ? total * data.get("flowPrice").getAsDouble() : 0));
        volume.addProperty("bFreeFlow", free);
        return volume;
    }

    /** Sign-in is once a day: the record keeps the day of the last one. */
    private static boolean signedToday(JsonObject user) {
        return LocalDate.now().toString().equals(user.get("signed").getAsString());
    }

    /**
     * The user named by nUserId; the server keeps a record for each one it sees, with the account
     * the sign-in stand-in holds for that aid, and the balance (iCurrency) that the billing
     * stand-in holds for the account (its TTB), when they run in this JVM.
     */
    private JsonObject user(Map<String, String> p) {
        String uid = p.get("nUserId");
        if (uid == null || uid.isEmpty()) return null;
        JsonObject user = users.computeIfAbsent(uid, k -> {
            JsonObject u = data.getAsJsonObject("newUser").deepCopy();
            String name = AccountServer.accountOf(k);
            u.getAsJsonObject("account").addProperty("sNickName", "user" + k);
            u.getAsJsonObject("account").addProperty("cAccount", name != null ? name : "user" + k);
            return u;
        });
        JsonObject account = user.getAsJsonObject("account");
        BigDecimal ttb = PayServer.ttbBalance(account.get("cAccount").getAsString());
        if (ttb != null) account.addProperty("iCurrency", new BigDecimal(ttb.stripTrailingZeros().toPlainString()));
        return user;
    }

    private JsonElement checkVersion(String versionCode) {
        JsonObject version = data.getAsJsonObject("version").deepCopy();
        int current;
        try {
            current = Integer.parseInt(versionCode);
        } catch (RuntimeException e) {
            return error(-1, "bad cVersionCode");
        }
        version.addProperty("bUpdate", current < version.get("nVersionCode").getAsInt());
        JsonObject out = item(version);
        out.addProperty("msg", "OK");
        return out;
    }

    private JsonElement downList(String ids) {
        if (ids == null) return error(-1, "no iGameIds");
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement g : data.getAsJsonArray("games")) {
                JsonObject game = g.getAsJsonObject();
                if (game.get("nAppId").getAsString().equals(id.trim())) {
                    JsonObject state = new JsonObject();
                    state.addProperty("nAppId", game.get("nAppId").getAsInt());
                    state.addProperty("iFlowFree", game.get("iFlowFree").getAsInt());
                    out.add(state);
                }
            }
        }
        return list(out);
    }

    /** The catalogue games among the comma-separated packages. */
    private JsonElement mapping(String packages) {
        if (packages == null) return error(-1, "no cPackages");
        JsonArray out = new JsonArray();
        for (String pkg : packages.split(",")) {
            for (JsonElement g : data.getAsJsonArray("games")) {
                if (g.getAsJsonObject().get("cPackage").getAsString().equals(pkg.trim())) out.add(g);
            }
        }
        return list(out);
    }

    /** The games whose name holds the keyword, ignoring case, as search entries. */
    private JsonElement search(String keyword) {
        if (keyword == null || keyword.isEmpty()) return error(-1, "no sKeyword");
        JsonArray out = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            if (game.get("sGameName").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                JsonObject hit = new JsonObject();
                hit.addProperty("nAppId", game.get("nAppId").getAsInt());
                hit.addProperty("sGameName", game.get("sGameName").getAsString());
                hit.addProperty("cIcon", game.get("cIcon").getAsString());
                out.add(hit);
            }
        }
        return page(out, 1);
    }

    /** A game's detail: the catalogue entry of the id, in a list of one. */
    private JsonElement detail(String id) {
        for (JsonElement g : data.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("nAppId").getAsString().equals(id)) {
                JsonArray one = new JsonArray();
                one.add(storeRoutes.withDetails(g.getAsJsonObject()));
                return list(one);
            }
        }
        return null;
    }

    private static int pageNo(String path) {
        String n = path.substring(path.lastIndexOf('_') + 1, path.length() - ".json".length());
        return Integer.parseInt(n);
    }

    /** Page n (from 1) of the items, 10 to a page, with the paging block the app reads. */
    static JsonObject page(JsonArray items, int n) {
        return page(items, n, 10);
    }

    /** Page n (from 1) of the items, size to a page. */
    static JsonObject page(JsonArray items, int n, int size) {
        int total = (items.size() + size - 1) / size;
        if (n < 1 || n > Math.max(total, 1)) return null;
        JsonArray part = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(items.size(), n * size); i++) part.add(items.get(i));
        JsonObject out = list(part);
        JsonObject pg = new JsonObject();
        pg.addProperty("iTotalRowCount", items.size());
        pg.addProperty("iPageRowCount", size);
        pg.addProperty("iTotalPageCount", total);
        pg.addProperty("iRequestPageNum", n);
        out.getAsJsonObject("list").add("page", pg);
        out.add("page", pg);
        return out;
    }

    static JsonObject list(JsonArray items) {
        JsonObject l = new JsonObject();
        l.add("data", items);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("list", l);
        return out;
    }

    static JsonObject item(JsonObject item) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("item", item);
        return out;
    }

    static JsonObject error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    private static Map<String, String> parse(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The page of the forum post that links to the path (its title and text), or null. */
    private synchronized String forumPost(String path) {
        for (Map.Entry<String, JsonElement> game : data.getAsJsonObject("forum").entrySet()) {
            for (JsonElement e : game.getValue().getAsJsonArray()) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("Herf").getAsString().endsWith(path)) {
                    return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + post.get("Title").getAsString()
                            + "</title></head>\n<body><h1>" + post.get("Title").getAsString() + "</h1><p>"
                            + post.get("Dscription").getAsString() + "</p></body></html>\n";
                }
            }
        }
        return null;
    }

    /**
     * The web pages that the app's WebViews load (lottery, online shop, charge tabs, membership, web games):
     * plain pages from pages/, or the given page (a forum post's).
     */
    private static void sendPage(HttpExchange ex, String path, String page) throws IOException {
        try (InputStream in = page != null ? new java.io.ByteArrayInputStream(page.getBytes(StandardCharsets.UTF_8))
                : StoreServer.class.getResourceAsStream("pages" + path)) {
            if (in == null) {
                send(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
                return;
            }
            byte[] b = in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Runs the server on the given port (0 picks one) until the process ends. */
    public static void main(String[] args) throws IOException {
        StoreServer s = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(s.getRoot());
    }
}
