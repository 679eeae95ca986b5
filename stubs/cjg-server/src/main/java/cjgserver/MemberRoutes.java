package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import payserver.PayServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in endpoints of the later version's personal screens (data in member.json):
 * - the user's vouchers and what each paid for: every user holds the vouchers of member.json,
 *   each valid for its iDays from today; a voucher's balance is its sum less its records.
 *   Vouchers whose last day has passed are not listed; the list counts those that run out
 *   within overtimeDays.
 * - privileges: the catalogue, the ones a user holds (until their end time), and activation,
 *   which needs the phone number of a free card (freeCards): 5142 without a number, 5134 for a
 *   number that is not a free card's, 5135 for one already held; else the user holds it for
 *   privilegeDays.
 *   The free-data privilege (freeFlowPrivilege), or a free card bound as the user's phone, makes
 *   the user's data free (freeFlow); the bound free card is an account with its carrier (bssAccount).
 * - the user's points history: each change of the balance that the other routes make is logged
 *   (logPoints); the newest come first, filtered by iIntegralType (1 spent, 2 earned).
 * - web games: the sign-in gives the store's user a user id and an identity for the game (the
 *   same for the same game); a purchase names them (sFClientInfo) and is paid from the user's
 *   balance (account.iCurrency): 5112 when the balance is short, once per order number.
 * - membership: the level is the one of memberLevels whose points cover the user's points
 *   (account.iPoints), with the level after it; level 0 is not a member yet. The level's
 *   privileges are those of the member centre's privilege module (modules.json, cSource 5) whose
 *   level (sExtend p1) it reaches, with their enabled icon (p2) and page.
 * - the user's tasks: the task groups of member.json (tasks) of the asked category.
 */
class MemberRoutes implements StoreServer.Routes {

    private final JsonObject data;
    /** The users signed in to web games, by the identity the sign-in gave them. */
    private final Map<String, JsonObject> h5Players = new HashMap<>();
    private final Set<String> h5Orders = new HashSet<>();
    /** The member centre's privileges, each with the level it needs (sExtend p1). */
    private final JsonArray levelPrivileges = new JsonArray();

    MemberRoutes() {
        try (InputStream in = MemberRoutes.class.getResourceAsStream("member.json");
             InputStream modules = MemberRoutes.class.getResourceAsStream("modules.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement m : JsonParser.parseReader(new InputStreamReader(modules, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("pages").getAsJsonArray("member/center")) {
                if ("5".equals(m.getAsJsonObject().get("cSource").getAsString())) {
                    levelPrivileges.addAll(m.getAsJsonObject().getAsJsonArray("childs"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (path.endsWith("/h5game/login")) {
            if (user == null) return StoreServer.error(1008, "not logged in");
            return h5Login(user, p.get("nFAppId"));
        }
        if (path.endsWith("/h5game/buy")) {
            return h5Buy(p);
        }
        if (path.endsWith("/privilege/list")) {
            return StoreServer.list(data.getAsJsonArray("privileges").deepCopy());
        }
        if (path.endsWith("/task/user/list")) {
            return tasks(p.get("cCategory"));
        }
        if (!path.contains("/voucher/user/") && !path.contains("/privilege/user/")
                && !path.endsWith("/activitycenter/user/integral/history")
                && !path.endsWith("/member/user/info")) return null;
        if (user == null) return StoreServer.error(1008, "not logged in");
        if (path.endsWith("/voucher/user/list")) {
            return vouchers(intOf(p.get("currentPage"), 1));
        }
        if (path.endsWith("/voucher/user/record")) {
            JsonObject out = StoreServer.page(records(p.get("iVoucherId")), intOf(p.get("currentPage"), 1));
            return out == null ? StoreServer.error(-1, "no such page") : out;
        }
        if (path.endsWith("/activitycenter/user/integral/history")) {
            JsonObject out = StoreServer.page(pointsLog(user, p.get("iIntegralType")), intOf(p.get("currentPage"), 1));
            return out == null ? StoreServer.error(-1, "no such page") : out;
        }
        if (path.endsWith("/member/user/info")) {
            return memberInfo(user);
        }
        if (path.endsWith("/privilege/user/list")) {
            return StoreServer.list(held(user));
        }
        if (path.endsWith("/privilege/user/activate")) {
            return activate(user, p.get("iPrivilegeId"), p.get("cPhoneNum"));
        }
        return null;
    }

    private JsonElement memberInfo(JsonObject user) {
        long points = user.getAsJsonObject("account").get("iPoints").getAsLong();
        JsonArray levels = data.getAsJsonArray("memberLevels");
        JsonObject info = new JsonObject();
        info.addProperty("currentPoint", String.valueOf(points));
        for (int i = 0; i < levels.size(); i++) {
            JsonObject level = levels.get(i).getAsJsonObject();
            if (points >= level.get("iPointStart").getAsLong() && points <= level.get("iPointEnd").getAsLong()) {
                info.add("currentlevel", level.deepCopy());
                if (i + 1 < levels.size()) info.add("nextMemberLevel", levels.get(i + 1).getAsJsonObject().deepCopy());
                info.add("currentMemberLevelPrivileges", privileges(level.get("iLevelId").getAsInt()));
            }
        }
        return StoreServer.item(info);
    }

    /** The privileges that a member of the level has: name, icon and page (MemberLevelPrivilege). */
    private JsonArray privileges(int levelId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : levelPrivileges) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject extend = JsonParser.parseString(entry.get("sExtend").getAsString()).getAsJsonObject();
            if (extend.get("p1").getAsInt() > levelId) continue;
            JsonObject privilege = new JsonObject();
            privilege.add("sPrivilegeName", entry.get("sTitle"));
            privilege.add("cIcon", extend.get("p2"));
            privilege.add("cHtmlUrl", entry.get("sJumpUrl"));
            out.add(privilege);
        }
        return out;
    }

    private JsonElement h5Login(JsonObject user, String appId) {
        if (appId == null || !appId.matches("\\d+")) return StoreServer.error(-1, "no such game");
        if (!user.has("h5")) user.add("h5", new JsonObject());
        JsonObject games = user.getAsJsonObject("h5");
        if (!games.has(appId)) {
            JsonObject info = new JsonObject();
            info.addProperty("nFAppId", Integer.parseInt(appId));
            info.addProperty("nFUserId", "h5" + user.getAsJsonObject("account").get("cAccount").getAsString());
            info.addProperty("cFIdentity", UUID.randomUUID().toString().replace("-", ""));
            games.add(appId, info);
            h5Players.put(info.get("cFIdentity").getAsString(), user);
        }
        return StoreServer.item(games.getAsJsonObject(appId).deepCopy());
    }

    private JsonElement h5Buy(Map<String, String> p) {
        JsonObject client;
        try {
            client = JsonParser.parseString(p.getOrDefault("sFClientInfo", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return StoreServer.error(1008, "not signed in to the game");
        }
        JsonObject user = client.has("cFIdentity") ? h5Players.get(client.get("cFIdentity").getAsString()) : null;
        if (user == null) return StoreServer.error(1008, "not signed in to the game");
        String order = p.get("cOrderNum");
        if (order == null || order.isEmpty()) return StoreServer.error(-1, "no order number");
        if (h5Orders.contains(order)) return StoreServer.error(-5, "order already paid");
        long price = Long.parseLong(p.getOrDefault("iOrderMoney", "0")) * Long.parseLong(p.getOrDefault("iGoodNum", "1"));
        JsonObject account = user.getAsJsonObject("account");
        long balance = account.get("iCurrency").getAsLong();
        if (balance < price) return StoreServer.error(5112, "balance too low");
        account.addProperty("iCurrency", balance - price);
        // the balance is the account's TTB at the billing stand-in (StoreServer.user): take it there too
        PayServer.addTtb(account.get("cAccount").getAsString(), java.math.BigDecimal.valueOf(-price));
        h5Orders.add(order);
        return StoreServer.error(0, "paid");
    }

    /** Logs a change of the user's points: cType "1" for points spent, "2" for points earned. */
    static void logPoints(JsonObject user, long change, String desc) {
        if (!user.has("pointsLog")) user.add("pointsLog", new JsonArray());
        JsonObject entry = new JsonObject();
        entry.addProperty("sDesc", desc);
        entry.addProperty("dCreate", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        entry.addProperty("cType", change < 0 ? "1" : "2");
        entry.addProperty("iIntegral", change);
        user.getAsJsonArray("pointsLog").add(entry);
    }

    /** The user's points changes, newest first; of one type ("1" or "2") when given. */
    private static JsonArray pointsLog(JsonObject user, String type) {
        JsonArray out = new JsonArray();
        if (!user.has("pointsLog")) return out;
        JsonArray log = user.getAsJsonArray("pointsLog");
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject entry = log.get(i).getAsJsonObject();
            if (type == null || type.isEmpty() || entry.get("cType").getAsString().equals(type)) out.add(entry);
        }
        return out;
    }

    /** The privileges the user holds today. */
    private static JsonArray held(JsonObject user) {
        JsonArray out = new JsonArray();
        if (!user.has("privileges")) return out;
        String today = LocalDate.now().toString();
        for (JsonElement e : user.getAsJsonArray("privileges")) {
            if (e.getAsJsonObject().get("dEndTime").getAsString().compareTo(today) >= 0) out.add(e);
        }
        return out;
    }

    /** Whether the phone bound to the user's account is a free card's: the user has an account with the card's carrier. */
    boolean bssAccount(JsonObject user) {
        JsonObject account = user.getAsJsonObject("account");
        return account.has("cPhone") && isFreeCard(account.get("cPhone").getAsString());
    }

    /** Whether the user's data is free: a free card is bound, or the free-data privilege (freeFlowPrivilege) is held. */
    boolean freeFlow(JsonObject user) {
        for (JsonElement e : held(user)) {
            if (e.getAsJsonObject().get("iPrivilegeId").getAsInt() == data.get("freeFlowPrivilege").getAsInt()) return true;
        }
        return bssAccount(user);
    }

    private boolean isFreeCard(String phone) {
        for (JsonElement e : data.getAsJsonArray("freeCards")) {
            if (e.getAsString().equals(phone)) return true;
        }
        return false;
    }

    private JsonElement activate(JsonObject user, String privilegeId, String phone) {
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("privileges")) {
            known |= e.getAsJsonObject().get("iId").getAsString().equals(privilegeId);
        }
        if (!known) return StoreServer.error(-1, "no such privilege");
        if (phone == null || phone.isEmpty()) return StoreServer.error(5142, "no phone number");
        if (!isFreeCard(phone)) return StoreServer.error(5134, "not a free card number");
        for (JsonElement e : held(user)) {
            if (e.getAsJsonObject().get("iPrivilegeId").getAsString().equals(privilegeId)) {
                return StoreServer.error(5135, "already active");
            }
        }
        if (!user.has("privileges")) user.add("privileges", new JsonArray());
        JsonObject privilege = new JsonObject();
        privilege.addProperty("iPrivilegeId", Integer.parseInt(privilegeId));
        privilege.addProperty("dEndTime", LocalDate.now().plusDays(data.get("privilegeDays").getAsInt()) + " 23:59:59");
        user.getAsJsonArray("privileges").add(privilege);
        return StoreServer.error(0, "activated");
    }

    private JsonElement vouchers(int pageNo) {
        LocalDate today = LocalDate.now();
        int soon = data.get("overtimeDays").getAsInt();
        JsonArray valid = new JsonArray();
        int overtime = 0;
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            int days = v.get("iDays").getAsInt();
            if (days < 0) continue;
            if (days <= soon) overtime++;
            JsonObject out = v.deepCopy();
            out.remove("iDays");
            out.addProperty("dEnd", today.plusDays(days) + " 23:59:59");
            int spent = 0;
            for (JsonElement r : records(v.get("iVoucherId").getAsString())) {
                spent += r.getAsJsonObject().get("iConsume").getAsInt();
            }
            out.addProperty("iBalance", Math.max(0, v.get("iAmount").getAsInt() - spent));
            valid.add(out);
        }
        JsonObject out = StoreServer.page(valid, pageNo);
        if (out == null) return StoreServer.error(-1, "no such page");
        out.addProperty("iOvertime", overtime);
        return out;
    }

    private JsonArray records(String voucherId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("iVoucherId").getAsString().equals(voucherId)) continue;
            JsonObject copy = r.deepCopy();
            copy.remove("iDaysAgo");
            copy.addProperty("dCreate", LocalDate.now().minusDays(r.get("iDaysAgo").getAsInt()) + " 12:00:00");
            out.add(copy);
        }
        return out;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The task groups of the category (1 one-time, 2 common; all without one), in the task list's form. */
    private JsonElement tasks(String category) {
        JsonArray out = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            if (category == null || t.getAsJsonObject().get("cCategory").getAsString().equals(category)) {
                out.add(t.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("list", out);
        return answer;
    }
}
