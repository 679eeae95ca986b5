package cardserver;

/*
 * Stand-in for the card app's backend (the hosts of NetRequest and LoginAct's captcha), which
 * cannot be had here. It serves the endpoints the app calls on loopback, keeps what the app sends
 * in memory (see Backend) and answers from it.
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HTTP side of the stand-in: start/stop, request parsing (query, JSON, form and multipart
 * bodies), the token check and the routing table. Every answer is JSON with the code/msg wrapper
 * the app's callbacks read (code 0 = success), except the captcha and stored files.
 * <p>
 * Settings (system properties): card.server.port (default 0 = any free port). After start the
 * base URL is published as the system properties card.api (NetRequest's base) and card.admin
 * (the captcha host of LoginAct).
 */
public final class CardServer {

    /** The client credentials the app sends before a user has logged in (Basic pig:pig). */
    static final String CLIENT = "pig:pig";

    private static HttpServer server;
    private static String baseUrl;
    private static Backend backend;
    private static final Gson GSON = new Gson();
    private static final List<Route> ROUTES = new ArrayList<>();

    private CardServer() {
    }

    /**
     * Starts the server on loopback once (later calls return the running one's base URL), and
     * points the app's settings at it.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            int port = Integer.getInteger("card.server.port", 0);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            backend = new Backend(baseUrl);
            routes(backend);
            s.createContext("/", CardServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "card-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        }
        System.setProperty("card.api", baseUrl);
        System.setProperty("card.admin", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
            ROUTES.clear();
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** Puts the state back to the seed data (tests start from it). */
    public static synchronized void reset() {
        if (backend != null) {
            backend.reset();
        }
    }

    /** The SMS gateway's outbox: the last code sent to this phone, or null. */
    public static String smsCode(String phone) {
        return backend == null ? null : backend.smsCodes.get(phone);
    }

    /** The text of the captcha picture served last, or null. */
    public static String lastCaptcha() {
        return backend == null ? null : backend.lastCaptcha;
    }

    /** The operator's review of a submitted ad: passed ones wait for their start date, others are rejected. */
    public static void review(int adId, boolean pass, String comment) {
        backend.review(adId, pass, comment);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("card backend stand-in at " + start());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        Object handle(Call call, Matcher path) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    private static void route(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, false, handler));
    }

    /** Routes that need no token (pictures, SMS codes, the login endpoints check their own). */
    private static void open(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, true, handler));
    }

    private static void routes(Backend b) {
        ROUTES.clear();
        // files and pictures
        open("GET", "admin/code/([^/]+)", b::captcha);
        open("GET", "files/([^/]+)", b::file);
        // login
        open("POST", "auth/oauth/token", b::oauthToken);
        open("POST", "auth/mobile/token", b::mobileToken);
        open("POST", "ad/client/locallogin", b::localLogin);
        open("GET", "admin/smsCode/([^/]+)", b::resetCode);
        open("GET", "ad/sendSms/sendCode/([^/]+)", b::loginCode);
        open("GET", "ad/sendSms/checkPhone/([^/]+)", b::checkPhone);
        open("PUT", "admin/user/forgetPassword", b::forgetPassword);
        open("GET", "admin/app/getVersionInfo", b::versionInfo);
        // account
        route("PUT", "admin/user/editInfo", b::editPassword);
        route("GET", "ad/ctrl/getUserCtrl", b::userCtrl);
        route("PUT", "ad/ctrl/update", b::updateCtrl);
        route("GET", "ad/user/detail", b::userDetail);
        route("GET", "ad/userDetail", b::earnDetail);
        route("GET", "ad/user/balance", b::residue);
        route("PUT", "ad/commpanyManager/updateBaseProp", b::location);
        route("PUT", "ad/prdInfo/updateUserPrd", b::updateUserPrd);
        // marks
        route("GET", "ad/user-mark/collection-info", b::collections);
        route("GET", "ad/user-mark/collection-judge", b::isCollected);
        route("POST", "ad/user-mark/collection", b::collect);
        route("POST", "ad/user-mark/cancel-collection", b::uncollect);
        route("POST", "ad/user-mark/uninterested", b::uninterested);
        route("DELETE", "ad/user-mark/cancel-uninterested", b::cancelUninterested);
        // feeds
        route("GET", "ad/getTopAdList", b::topAds);
        route("GET", "ad/getAdList", b::allAds);
        route("GET", "ad/getOrderedAdList", b::recommendAds);
        route("GET", "ad/getAdListByMenuId", b::menuAds);
        route("GET", "ad/getVideoAdList", b::videoAds);
        route("GET", "ad/codeList", b::codeList);
        route("GET", "ad/user-tag", b::userTags);
        route("POST", "ad/user-tag", b::putUserTags);
        route("GET", "ad/adInfo/searchPageAds", b::search);
        route("GET", "ad/adInfo/ads/(\\d+)", b::adDetail);
        route("GET", "ad/adInfo/userAdDetails/(\\d+)", b::videoDetail);
        // ad groups
        route("GET", "ad/group/getAdGroupAll", b::groups);
        route("GET", "ad/group/getAdGroupInfo/(\\d+)", b::groupAds);
        route("GET", "ad/group/getAdGroupWatch/(\\d+)", b::groupProgress);
        // watching
        route("PUT", "ad/watch/start/(\\d+)", b::watchStart);
        route("PUT", "ad/watch/end/(\\d+)", b::watchEnd);
        route("GET", "ad/watch/history", b::history);
        // companies
        route("GET", "ad/company/getInfoById", b::company);
        route("GET", "ad/adInfo/getAppAds", b::companyAds);
        route("GET", "ad/adInfo/getOwnAdLists", b::companyWorks);
        // publishing
        route("POST", "zuul/ad/file/uploadFile", b::upload);
        route("PUT", "ad/adInfo/publishAd", b::publish);
        route("PUT", "ad/adInfo/draft", b::saveDraft);
        route("PUT", "ad/adInfo/submitAd", b::submitDraft);
        route("GET", "ad/adInfo/getDraftInfo", b::drafts);
        route("DELETE", "ad/adInfo/deleteAd", b::deleteAd);
        route("GET", "ad/adInfo/getOwnAds", b::ownAds);
        route("PUT", "ad/adInfo/downAd", b::takeDown);
        route("GET", "ad/adInfo/recentAd", b::recentAds);
        route("GET", "ad/adInfo/getAdIdAndTitle", b::adTitles);
        route("GET", "ad/adInfo/countAdNumByType", b::proportion);
        // balances and statistics
        route("GET", "ad/balance/getUserSumBalance", b::sumBalance);
        route("GET", "ad/resourcesPackage/getAll", b::packages);
        route("GET", "ad/moneyManager/queryRechargeBalanceInfo", b::orders);
        route("GET", "ad/adDetails", b::spends);
        route("GET", "ad/statisticsData", b::statistics);
        route("GET", "ad/watchNumber", b::watchNumber);
        route("GET", "ad/adPresentData", b::presentNumber);
        route("GET", "ad/adWatchPer", b::watchPer);
    }

    // ------------------------------------------------------------------ requests

    /** One request: verb, path below the base, parameters, body and the user its token names. */
    static final class Call {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        String authorization;
        Backend.User user;

        String param(String name) {
            String v = query.get(name);
            if (v == null) {
                v = form.get(name);
            }
            if (v == null && json.has(name) && !json.get(name).isJsonNull()) {
                v = json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : json.get(name).toString();
            }
            return v;
        }

        int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Part {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** An answer other than code 0: HTTP status plus the app's code/msg wrapper. */
    static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A raw answer (pictures, files). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Call call = new Call();
            call.method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            call.path = decode(path.startsWith("/") ? path.substring(1) : path);
            parseQuery(ex.getRequestURI().getRawQuery(), call.query);
            call.authorization = ex.getRequestHeaders().getFirst("Authorization");
            parseBody(ex, call);
            Object answer = dispatch(call);
            if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
            } else {
                JsonElement element = answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer);
                if (element.isJsonObject() && !element.getAsJsonObject().has("code")) {
                    element.getAsJsonObject().addProperty("code", 0);
                    element.getAsJsonObject().addProperty("msg", "success");
                }
                sendJson(ex, 200, element);
            }
        } catch (ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", e.getMessage());
            sendJson(ex, e.status, o);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "服务异常: " + e);
            sendJson(ex, 500, o);
        } finally {
            ex.close();
        }
    }

    private static Object dispatch(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher m = route.path.matcher(call.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(call.method)) {
                continue;
            }
            synchronized (backend) {
                call.user = backend.authenticate(call.authorization, route.open);
                return route.handler.handle(call, m);
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, (pathKnown ? "不支持的请求方法: " : "没有这个接口: ") + call.path);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseBody(HttpExchange ex, Call call) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), call);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.form);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                call.json = JsonParser.parseString(text).getAsJsonObject();
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ctype = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    Part part = new Part();
                    part.fileName = file.group(1);
                    part.contentType = ctype.find() ? ctype.group(1).trim() : "application/octet-stream";
                    part.bytes = data;
                    call.files.put(name.group(1), part);
                } else {
                    call.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
