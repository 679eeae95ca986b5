package cardserver;

/*
 * Stand-in for the card app's backend: the state it keeps (users, tokens, channels, ads, marks,
 * watches, earnings, balances, orders, uploads) and the answers of each endpoint, built from that
 * state in the JSON shapes of the app's entity classes.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cardserver.CardServer.ApiError;
import cardserver.CardServer.Call;
import cardserver.CardServer.Part;
import cardserver.CardServer.Raw;

final class Backend {

    /** The app's password rule: 6-12 letters, digits or underscores. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9_]{6,12}$");
    private static final long DAY = 24L * 3600 * 1000;
    private static final long TOKEN_SECONDS = 43199;
    private static final String[] TYPE_NAMES = {"VIDEO", "视频", "PICTURE", "图片", "VOICE", "语音", "SMS", "短信"};
    private static final Map<String, String> STATUS_NAMES = new HashMap<>();

    static {
        STATUS_NAMES.put("DR", "草稿");
        STATUS_NAMES.put("WR", "待审核");
        STATUS_NAMES.put("NP", "审核驳回");
        STATUS_NAMES.put("WP", "待投放");
        STATUS_NAMES.put("PI", "投放中");
        STATUS_NAMES.put("ST", "停用");
    }

    // ------------------------------------------------------------------ state

    static final class User {
        long id;
        String phone;
        String name;
        String password;
        long createTime;
        final Map<String, Integer> balance = new HashMap<>();   // LL (MB), YY (minutes), DX (SMS)
        final Map<String, Integer> plan = new HashMap<>();      // the card's monthly D/V/S
        final Map<String, int[]> ctrl = new LinkedHashMap<>();  // S, V, T -> begin, end
        final List<Integer> tags = new ArrayList<>();
        final LinkedHashSet<Integer> collected = new LinkedHashSet<>();
        final Set<Integer> uninterested = new LinkedHashSet<>();
        final Map<String, Set<Integer>> handedOut = new HashMap<>();  // ads of each feed since its refresh
        String province;
        String city;
        long productUpdated;
    }

    static final class Ad {
        int adId;
        long companyId;
        String adType;
        String adTitle;
        String adText;
        String adUrl;
        String sketch;
        String typesetting;
        String adTag;
        int adSize;
        int adTime;
        int menuId;
        boolean topFlag;
        boolean groupFlag;
        int publishNum;
        long effTime;
        long expTime;
        String gender;
        int ageBegin;
        int ageEnd;
        String area;
        int presentValue;
        int quota;
        int putBalance;
        int adBalance;
        String adStatus;
        String comment;
        long createTime;
        int watchNum;
        int clickNum;
        int priority;
    }

    static final class Watch {
        int id;
        long userId;
        int adId;
        Integer groupId;
        long start;
        long end;
        boolean rewarded;
    }

    static final class Earn {
        long userId;
        String type;  // D, S, V
        int value;
        String adTitle;
        long time;
    }

    static final class Order {
        long userId;
        String balanceType;
        int size;
        int money;
        long time;
        String state;
    }

    static final class Spend {
        long companyId;
        int adId;
        String adType;
        String adName;
        String balanceType;
        int value;
        long time;
    }

    static final class Group {
        int groupId;
        String name;
        int menuId;
        String profitType;
        int profit;
        String groupProfitType;
        String groupProfitName;
        final List<Integer> adIds = new ArrayList<>();
    }

    static final class Category {
        int codeId;
        int parentId;
        String name;
        int order;
        final List<Category> children = new ArrayList<>();
    }

    static final class Company {
        long companyId;
        String name;
        String introduction;
    }

    static final class Token {
        long userId;
        String access;
        String refresh;
        long expires;
    }

    static final class Package {
        int seqId;
        String balanceType;
        int value;
        int price;
        String expDate;
        String expDateUnit;
        String specialOffer;
    }

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    volatile String lastCaptcha;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<Integer, Ad> ads = new LinkedHashMap<>();
    private final Map<Long, Company> companies = new LinkedHashMap<>();
    private final List<Category> categories = new ArrayList<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final List<Earn> earns = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Spend> spends = new ArrayList<>();
    private final List<Package> packages = new ArrayList<>();
    private final Map<String, Raw> files = new HashMap<>();
    private int nextAdId;
    private int nextWatchId;
    private long nextUserId;

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    // ------------------------------------------------------------------ seed

    synchronized void reset() {
        smsCodes.clear();
        captchas.clear();
        lastCaptcha = null;
        users.clear();
        tokens.clear();
        ads.clear();
        companies.clear();
        categories.clear();
        groups.clear();
        watches.clear();
        earns.clear();
        orders.clear();
        spends.clear();
        packages.clear();
        files.clear();
        nextAdId = 101;
        nextWatchId = 1;
        nextUserId = 1;

        String[][] tree = {
                {"1", "生活", "11:美食", "12:旅游", "13:家居"},
                {"2", "科技", "21:数码", "22:汽车"},
                {"3", "娱乐", "31:影视", "32:游戏", "33:音乐"},
        };
        int order = 0;
        for (String[] row : tree) {
            Category parent = category(Integer.parseInt(row[0]), 0, row[1], order++);
            categories.add(parent);
            for (int i = 2; i < row.length; i++) {
                String[] kid = row[i].split(":");
                parent.children.add(category(Integer.parseInt(kid[0]), parent.codeId, kid[1], order++));
            }
        }

        company(1001, "美味研究所", "每天一道家常菜");
        company(1002, "极客数码", "新品评测与使用技巧");
        company(1003, "光影娱乐", "影视与音乐资讯");

        // The card holder behind the app's client token (simulated login) is user 0.
        user(0, "13800000000", "卡友0000", "abc123");
        user(nextUserId++, "17000000001", "卡友0001", "abc123");
        user(nextUserId++, "17000000002", "卡友0002", "abc123");

        long now = System.currentTimeMillis();
        ad(1001, "VIDEO", "三分钟学会番茄炒蛋", 11, "ON", true, 20, 100);
        ad(1001, "PICTURE", "夏日冰饮做法合集", 11, "TH", false, 10, 100);
        ad(1001, "VIDEO", "周末露营好去处", 12, "ON", false, 15, 100);
        ad(1002, "VIDEO", "新款手机上手体验", 21, "ON", true, 30, 100);
        ad(1002, "PICTURE", "数码好物清单", 21, "TW", false, 10, 100);
        ad(1002, "PICTURE", "电动车选购指南", 22, "FO", false, 12, 100);
        ad(1003, "VIDEO", "本周新片预告", 31, "ON", false, 18, 100);
        ad(1003, "PICTURE", "热门游戏排行", 32, "TH", false, 8, 100);
        ad(1003, "VIDEO", "夏夜音乐会精选", 33, "ON", false, 25, 100);

        group(1, "美食礼包", 11, "D", 50, "", "", 101, 102);
        group(2, "影音礼包", 31, "D", 80, "LS", "视频会员周卡", 107, 108, 109);

        // Data in bytes, prices in thousandths of a yuan; specialOffer "0" is no offer.
        pkg("LL", 1024 << 20, 10_000, "1", "月", "0");
        pkg("LL", 1536 << 20, 25_000, "3", "月", "1");
        pkg("YY", 100, 10_000, "1", "月", "0");
        pkg("DX", 100, 5_000, "1", "月", "0");

        for (User u : users.values()) {
            // The balances are what the user's recharges bought.
            order(u, "LL", 2048, 20, now - 3 * DAY);
            order(u, "YY", 100, 10, now - 3 * DAY);
            order(u, "DX", 100, 5, now - 2 * DAY);
            // Earnings of earlier SMS and voice ads (the card's receive side).
            earn(u.id, "S", 3, "短信广告", now - DAY);
            earn(u.id, "V", 2, "语音广告", now - DAY);
        }
    }

    private Category category(int id, int parent, String name, int order) {
        Category c = new Category();
        c.codeId = id;
        c.parentId = parent;
        c.name = name;
        c.order = order;
        return c;
    }

    private void company(long id, String name, String intro) {
        Company c = new Company();
        c.companyId = id;
        c.name = name;
        c.introduction = intro;
        companies.put(id, c);
    }

    private void user(long id, String phone, String name, String password) {
        User u = new User();
        u.id = id;
        u.phone = phone;
        u.name = name;
        u.password = password;
        u.createTime = System.currentTimeMillis() - 30 * DAY;
        u.plan.put("D", 10240);
        u.plan.put("V", 300);
        u.plan.put("S", 100);
        u.ctrl.put("S", new int[]{50, 0});
        u.ctrl.put("V", new int[]{30, 0});
        u.ctrl.put("T", new int[]{8, 22});
        u.tags.add(11);
        u.tags.add(21);
        u.tags.add(31);
        users.put(id, u);
    }

    private void ad(long company, String type, String title, int menu, String typesetting, boolean top,
                    int present, int people) {
        Ad a = new Ad();
        a.adId = nextAdId++;
        a.companyId = company;
        a.adType = type;
        a.adTitle = title;
        a.adText = "VIDEO".equals(type) ? baseUrl("files/video-" + a.adId + ".mp4") : title + "：详情见图";
        a.adUrl = "http://shop.example/item/" + a.adId;
        a.sketch = baseUrl("files/cover-" + a.adId + ".png");
        a.typesetting = typesetting;
        a.adTag = categoryName(menu);
        a.adSize = 1;
        a.adTime = "VIDEO".equals(type) ? 15 : 0;
        a.menuId = menu;
        a.topFlag = top;
        a.publishNum = people;
        a.effTime = System.currentTimeMillis() - 7 * DAY;
        a.expTime = System.currentTimeMillis() + 30 * DAY;
        a.gender = "";
        a.ageBegin = 0;
        a.ageEnd = 100;
        a.area = "全国";
        a.presentValue = present;
        a.quota = 1;
        a.putBalance = present * people;
        a.adBalance = a.putBalance;
        a.adStatus = "PI";
        a.createTime = System.currentTimeMillis() - 7 * DAY + a.adId;
        a.priority = top ? 1 : 0;
        ads.put(a.adId, a);
    }

    private void group(int id, String name, int menu, String profitType, int profit, String groupProfitType,
                       String groupProfitName, int... adIds) {
        Group g = new Group();
        g.groupId = id;
        g.name = name;
        g.menuId = menu;
        g.profitType = profitType;
        g.profit = profit;
        g.groupProfitType = groupProfitType;
        g.groupProfitName = groupProfitName;
        for (int adId : adIds) {
            g.adIds.add(adId);
        }
        groups.put(id, g);
    }

    private void pkg(String type, int value, int price, String exp, String unit, String offer) {
        Package p = new Package();
        p.seqId = packages.size() + 1;
        p.balanceType = type;
        p.value = value;
        p.price = price;
        p.expDate = exp;
        p.expDateUnit = unit;
        p.specialOffer = offer;
        packages.add(p);
    }

    private void order(User u, String type, int size, int money, long time) {
        Order o = new Order();
        o.userId = u.id;
        o.balanceType = type;
        o.size = size;
        o.money = money;
        o.time = time;
        o.state = "充值成功";
        orders.add(o);
        u.balance.merge(type, size, Integer::sum);
    }

    private void earn(long userId, String type, int value, String title, long time) {
        Earn e = new Earn();
        e.userId = userId;
        e.type = type;
        e.value = value;
        e.adTitle = title;
        e.time = time;
        earns.add(e);
    }

    private String baseUrl(String path) {
        return baseUrl + path;
    }

    // ------------------------------------------------------------------ tokens

    /**
     * The user a request acts for. A bearer token names a logged-in user; the app's client
     * credentials (sent before any login) act for the card holder of the simulated login, user 0.
     * Open routes accept any request but still refuse wrong client credentials.
     */
    User authenticate(String authorization, boolean open) throws ApiError {
        if (authorization == null || authorization.trim().isEmpty()) {
            if (open) {
                return null;
            }
            throw new ApiError(401, "请先登录");
        }
        String[] parts = authorization.trim().split("\\s+", 2);
        String scheme = parts[0];
        String value = parts.length > 1 ? parts[1] : "";
        if ("Basic".equalsIgnoreCase(scheme)) {
            String credentials;
            try {
                credentials = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = "";
            }
            if (!CardServer.CLIENT.equals(credentials)) {
                throw new ApiError(401, "客户端认证失败");
            }
            return open ? null : users.get(0L);
        }
        if ("Bearer".equalsIgnoreCase(scheme)) {
            Token t = tokens.get(value);
            if (t == null || t.expires < System.currentTimeMillis() || !users.containsKey(t.userId)) {
                if (open) {
                    return null;
                }
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return users.get(t.userId);
        }
        throw new ApiError(401, "无法识别的认证方式");
    }

    private JsonObject issueToken(User u) {
        Token t = new Token();
        t.userId = u.id;
        t.access = UUID.randomUUID().toString();
        t.refresh = UUID.randomUUID().toString();
        t.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        tokens.put(t.access, t);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.access);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", t.refresh);
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("scope", "server");
        o.addProperty("jti", UUID.randomUUID().toString());
        o.addProperty("license", "card-server");
        o.addProperty("userId", u.id);
        return o;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private void checkClient(Call c) throws ApiError {
        if (c.authorization == null || !c.authorization.trim().toLowerCase(Locale.ROOT).startsWith("basic")) {
            throw new ApiError(401, "客户端认证失败");
        }
    }

    /** Decrypts a password as the app encrypts it (AES/CBC, key as IV, Base64). */
    private String decryptPassword(String cipherText) throws ApiError {
        try {
            byte[] key = System.getProperty("card.server.pwdKey", "YOUR_PWD_AES_KEY").getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "密码格式错误");
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ login

    Object captcha(Call c, Matcher m) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        captchas.put(m.group(1), text.toString());
        lastCaptcha = text.toString();
        return new Raw("image/png", Pictures.captcha(text.toString(), random));
    }

    Object file(Call c, Matcher m) throws ApiError {
        String name = m.group(1);
        Raw raw = files.get(name);
        if (raw != null) {
            return raw;
        }
        if (name.endsWith(".png")) {
            // Covers and heads of the seed data: a plain picture, one colour per name.
            return new Raw("image/png", Pictures.plain(name));
        }
        throw new ApiError(404, "文件不存在");
    }

    Object oauthToken(Call c, Matcher m) throws ApiError {
        checkClient(c);
        String grant = c.param("grant_type");
        if ("refresh_token".equals(grant)) {
            String refresh = c.param("refresh_token");
            Token old = tokens.values().stream().filter(t -> t.refresh.equals(refresh)).findFirst().orElse(null);
            if (old == null) {
                throw new ApiError(400, "刷新令牌无效");
            }
            tokens.remove(old.access);
            return issueToken(users.get(old.userId));
        }
        if (!"password".equals(grant)) {
            throw new ApiError(400, "不支持的授权类型");
        }
        String randomStr = c.param("randomStr");
        String code = c.param("code");
        String expected = randomStr == null ? null : captchas.remove(randomStr);
        if (expected == null) {
            throw new ApiError(400, "验证码已过期，请刷新");
        }
        if (code == null || !expected.equalsIgnoreCase(code.trim())) {
            throw new ApiError(400, "验证码错误");
        }
        User u = byPhone(c.param("username"));
        String password = decryptPassword(c.param("password") == null ? "" : c.param("password"));
        if (u == null || !password.equals(u.password)) {
            throw new ApiError(400, "账号或密码错误");
        }
        return issueToken(u);
    }

    Object mobileToken(Call c, Matcher m) throws ApiError {
        checkClient(c);
        String phone = c.param("mobile");
        String code = c.param("code");
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        smsCodes.remove(phone);
        User u = byPhone(phone);
        if (u == null) {
            throw new ApiError(400, "该号码不是本平台号码");
        }
        return issueToken(u);
    }

    Object localLogin(Call c, Matcher m) throws ApiError {
        checkClient(c);
        String phone = c.param("mobile");
        String key = System.getProperty("card.server.loginKey", "YOUR_LOGIN_SIGN_KEY");
        if (!md5("passwordserver" + phone + key).equals(c.param("sign"))) {
            throw new ApiError(400, "签名错误");
        }
        User u = byPhone(phone);
        if (u == null) {
            throw new ApiError(400, "该号码不是本平台号码");
        }
        return issueToken(u);
    }

    private String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("card-server: SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    Object resetCode(Call c, Matcher m) {
        String phone = m.group(1);
        JsonObject o = new JsonObject();
        if (byPhone(phone) == null) {
            o.addProperty("data", false);
            o.addProperty("code", 1);
            o.addProperty("msg", "该号码未注册");
        } else {
            sendSms(phone);
            o.addProperty("data", true);
        }
        return o;
    }

    Object loginCode(Call c, Matcher m) throws ApiError {
        String phone = m.group(1);
        if (byPhone(phone) == null) {
            throw new ApiError(400, "该号码不是本平台号码");
        }
        sendSms(phone);
        return new JsonObject();
    }

    Object checkPhone(Call c, Matcher m) {
        return data(byPhone(m.group(1)) != null);
    }

    Object forgetPassword(Call c, Matcher m) throws ApiError {
        String phone = c.param("mobile");
        User u = byPhone(phone);
        String sent = smsCodes.get(phone);
        if (u == null || sent == null || !sent.equals(c.param("code"))) {
            return fail("验证码错误");
        }
        String password = decryptPassword(c.param("password") == null ? "" : c.param("password"));
        if (!PASSWORD.matcher(password).matches()) {
            return fail("密码只能用6-12个字母/数字或下划线组合");
        }
        smsCodes.remove(phone);
        u.password = password;
        logout(u);
        return data(true);
    }

    Object versionInfo(Call c, Matcher m) {
        String latest = System.getProperty("card.server.appVersion", "1.0");
        String version = c.param("version");
        JsonObject d = new JsonObject();
        boolean newer = version != null && compareVersions(latest, version) > 0;
        d.addProperty("hasUpdate", newer);
        d.addProperty("forceUpdate", false);
        d.addProperty("newVersion", latest);
        d.addProperty("apkUrl", newer ? baseUrl("files/app-" + latest + ".apk") : "");
        d.addProperty("updateDescription", newer ? "新版本 " + latest : "");
        return data(d);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0;
            int q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void logout(User u) {
        tokens.values().removeIf(t -> t.userId == u.id);
    }

    // ------------------------------------------------------------------ account

    Object editPassword(Call c, Matcher m) throws ApiError {
        User u = byPhone(c.param("userName"));
        if (u == null || (c.user != null && c.user.id != 0 && c.user.id != u.id)) {
            return fail("账号不存在");
        }
        if (!decryptPassword(c.param("password")).equals(u.password)) {
            return fail("原密码错误");
        }
        String fresh = decryptPassword(c.param("newpassword1"));
        if (!PASSWORD.matcher(fresh).matches()) {
            return fail("密码只能用6-12个字母/数字或下划线组合");
        }
        u.password = fresh;
        return data(true);
    }

    Object userCtrl(Call c, Matcher m) {
        return data(ctrlList(c.user, true));
    }

    private JsonArray ctrlList(User u, boolean withIds) {
        JsonArray list = new JsonArray();
        int seq = 1;
        for (Map.Entry<String, int[]> e : u.ctrl.entrySet()) {
            JsonObject o = new JsonObject();
            if (withIds) {
                o.addProperty("userId", u.id);
                o.addProperty("seqId", seq++);
            }
            o.addProperty("ctrlType", e.getKey());
            o.addProperty("ctrlBegin", e.getValue()[0]);
            o.addProperty("ctrlEnd", e.getValue()[1]);
            list.add(o);
        }
        return list;
    }

    Object updateCtrl(Call c, Matcher m) throws ApiError {
        String userId = c.param("userId");
        if (userId != null && !userId.equals(String.valueOf(c.user.id))) {
            throw new ApiError(403, "无权修改其他用户的设置");
        }
        int sms = c.intParam("sms", -1);
        int voice = c.intParam("voice", -1);
        int begin = c.intParam("beginTime", -1);
        int end = c.intParam("endTime", -1);
        if (sms < 0 || sms > 100 || voice < 0 || voice > 100) {
            return fail("接收数量应在0-100之间");
        }
        if (begin < 0 || begin > 23 || end < 0 || end > 23) {
            return fail("接收时间应在0-23点之间");
        }
        c.user.ctrl.put("S", new int[]{sms, 0});
        c.user.ctrl.put("V", new int[]{voice, 0});
        c.user.ctrl.put("T", new int[]{begin, end});
        return data(true);
    }

    Object userDetail(Call c, Matcher m) {
        User u = c.user;
        JsonObject d = new JsonObject();
        JsonObject earned = new JsonObject();
        earned.addProperty("V", monthEarned(u, "V") + "分钟");
        earned.addProperty("D", monthEarned(u, "D") + "MB");
        earned.addProperty("S", monthEarned(u, "S") + "条");
        d.add("earnedInfo", earned);
        d.addProperty("name", u.name);
        d.addProperty("phoneNum", u.phone);
        d.addProperty("createTime", u.createTime);
        d.add("adCtrlInfos", ctrlList(u, false));
        return data(d);
    }

    private int monthEarned(User u, String type) {
        String month = format("yyyyMM", System.currentTimeMillis());
        return earns.stream().filter(e -> e.userId == u.id && e.type.equals(type) && month.equals(format("yyyyMM", e.time)))
                .mapToInt(e -> e.value).sum();
    }

    Object earnDetail(Call c, Matcher m) {
        String type = c.param("profitType");
        String month = c.param("queryDate");
        List<Earn> list = earns.stream()
                .filter(e -> e.userId == c.user.id && e.type.equals(type))
                .filter(e -> month == null || month.isEmpty() || month.equals(format("yyyyMM", e.time)))
                .sorted(Comparator.comparingLong((Earn e) -> e.time).reversed())
                .collect(Collectors.toList());
        String unit = unit(type);
        JsonArray items = new JsonArray();
        for (Earn e : list) {
            JsonObject o = new JsonObject();
            o.addProperty("phoneNum", c.user.phone);
            o.addProperty("userName", c.user.name);
            o.addProperty("adTitle", e.adTitle);
            o.addProperty("profitStr", String.valueOf(e.value));
            o.addProperty("profitUnit", unit);
            o.addProperty("createTimeStr", format("yyyy-MM-dd HH:mm", e.time));
            items.add(o);
        }
        JsonObject page = page(items, c.intParam("page", 1), c.intParam("limit", 20));
        page.addProperty("total", list.stream().mapToInt(e -> e.value).sum() + unit);
        return data(page);
    }

    private static String unit(String type) {
        return "V".equals(type) || "YY".equals(type) ? "分钟" : "S".equals(type) || "DX".equals(type) ? "条" : "MB";
    }

    Object residue(Call c, Matcher m) {
        User u = c.user;
        JsonObject d = new JsonObject();
        d.addProperty("V", (u.plan.get("V") + monthEarned(u, "V")) + "分钟");
        d.addProperty("D", (u.plan.get("D") + monthEarned(u, "D")) + "MB");
        d.addProperty("S", (u.plan.get("S") + monthEarned(u, "S")) + "条");
        return data(d);
    }

    Object location(Call c, Matcher m) {
        c.user.province = c.param("provincial");
        c.user.city = c.param("region");
        return data(true);
    }

    Object updateUserPrd(Call c, Matcher m) {
        c.user.productUpdated = System.currentTimeMillis();
        return data(true);
    }

    // ------------------------------------------------------------------ marks

    Object collections(Call c, Matcher m) {
        List<Ad> list = new ArrayList<>();
        for (Integer id : c.user.collected) {
            if (ads.containsKey(id)) {
                list.add(0, ads.get(id));
            }
        }
        JsonArray items = new JsonArray();
        for (Ad a : list) {
            JsonObject o = feedItem(a, c.user);
            // the favourites' rows put the unit after the number themselves
            o.addProperty("presentValue", String.valueOf(a.presentValue));
            o.addProperty("adTime", a.adTime);
            o.addProperty("adSize", a.adSize);
            items.add(o);
        }
        return data(slice(items, c.intParam("page", 1), c.intParam("limit", 10)));
    }

    Object isCollected(Call c, Matcher m) {
        return data(c.user.collected.contains(c.intParam("adId", -1)));
    }

    Object collect(Call c, Matcher m) throws ApiError {
        Ad a = ad(c.intParam("adId", -1));
        c.user.collected.remove(a.adId);
        c.user.collected.add(a.adId);
        return data(true);
    }

    Object uncollect(Call c, Matcher m) {
        JsonElement ids = c.json.get("adIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                c.user.collected.remove(id.getAsInt());
            }
        }
        return data(true);
    }

    Object uninterested(Call c, Matcher m) throws ApiError {
        c.user.uninterested.add(ad(c.intParam("adId", -1)).adId);
        return data(true);
    }

    Object cancelUninterested(Call c, Matcher m) {
        c.user.uninterested.remove(c.intParam("adId", -1));
        return data(true);
    }

    // ------------------------------------------------------------------ feeds

    private Ad ad(int id) throws ApiError {
        Ad a = ads.get(id);
        if (a == null) {
            throw new ApiError(404, "广告不存在");
        }
        return a;
    }

    /** Ads that are out (running, in their dates) and that this user did not mark uninteresting. */
    private List<Ad> running(User u, Predicate<Ad> filter) {
        long now = System.currentTimeMillis();
        return ads.values().stream()
                .filter(a -> "PI".equals(status(a, now)))
                .filter(a -> u == null || !u.uninterested.contains(a.adId))
                .filter(filter)
                .sorted(Comparator.comparingInt((Ad a) -> -a.priority).thenComparing(a -> -a.createTime))
                .collect(Collectors.toList());
    }

    /** The status with the dates applied: a passed ad runs from its start date until its end date. */
    private String status(Ad a, long now) {
        if ("WP".equals(a.adStatus) && now >= a.effTime) {
            a.adStatus = "PI";
        }
        if ("PI".equals(a.adStatus) && a.expTime > 0 && now > a.expTime) {
            a.adStatus = "ST";
        }
        return a.adStatus;
    }

    private boolean watched(User u, int adId) {
        return watches.stream().anyMatch(w -> w.userId == u.id && w.adId == adId && w.end > 0);
    }

    private JsonObject feedItem(Ad a, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("adId", a.adId);
        o.addProperty("adType", a.adType);
        o.addProperty("adUrl", a.adUrl);
        o.addProperty("companyId", a.companyId);
        o.addProperty("firstFrameUrl", a.sketch);
        o.addProperty("sketch", a.sketch);
        o.addProperty("typesetting", a.typesetting);
        o.addProperty("isCollected", u.collected.contains(a.adId) ? "Y" : "N");
        o.addProperty("portraitUrl", baseUrl("files/head-" + a.companyId + ".png"));
        o.addProperty("title", a.adTitle);
        o.addProperty("videoUrl", "VIDEO".equals(a.adType) ? a.adText : "");
        o.addProperty("watched", watched(u, a.adId) ? "Y" : "N");
        o.addProperty("presentValue", a.presentValue + "MB");
        return o;
    }

    /** The next ten of a feed that this user was not handed since its refresh ("1" refreshes, "0" loads more). */
    private JsonObject batch(User u, String key, boolean refresh, List<Ad> list) {
        Set<Integer> given = u.handedOut.computeIfAbsent(key, k -> new HashSet<>());
        if (refresh) {
            given.clear();
        }
        List<Ad> next = new ArrayList<>();
        for (Ad a : list) {
            if (next.size() < 10 && given.add(a.adId)) {
                next.add(a);
            }
        }
        return feed(next, u, 1, 10);
    }

    private JsonObject feed(List<Ad> list, User u, int page, int limit) {
        JsonArray items = new JsonArray();
        for (Ad a : list) {
            items.add(feedItem(a, u));
        }
        return data(slice(items, page, limit));
    }

    /** The home feeds (pinned, recommended, by channel) are videos: their items carry no type and each opens the video pager. */
    private static boolean video(Ad a) {
        return "VIDEO".equals(a.adType);
    }

    /** The pinned ads; the recommendation tab asks for them as it refreshes, so the list of all ads starts again. */
    Object topAds(Call c, Matcher m) {
        c.user.handedOut.remove("all");
        return feed(running(c.user, a -> a.topFlag && video(a)), c.user, 1, Integer.MAX_VALUE);
    }

    Object allAds(Call c, Matcher m) {
        return batch(c.user, "all", false, running(c.user, a -> true));
    }

    /** Recommended: the followed channels first, then the rest. */
    Object recommendAds(Call c, Matcher m) {
        List<Ad> list = running(c.user, Backend::video);
        List<Ad> ordered = new ArrayList<>();
        list.stream().filter(a -> c.user.tags.contains(a.menuId)).forEach(ordered::add);
        list.stream().filter(a -> !c.user.tags.contains(a.menuId)).forEach(ordered::add);
        return batch(c.user, "ordered", !"0".equals(c.param("flag")), ordered);
    }

    Object menuAds(Call c, Matcher m) {
        int menu = c.intParam("menuId", -1);
        return batch(c.user, "menu" + menu, !"0".equals(c.param("flag")), running(c.user, a -> video(a) && (a.menuId == menu || parentOf(a.menuId) == menu)));
    }

    Object videoAds(Call c, Matcher m) {
        return feed(running(c.user, Backend::video), c.user, 1, Integer.MAX_VALUE);
    }

    private int parentOf(int codeId) {
        for (Category p : categories) {
            for (Category k : p.children) {
                if (k.codeId == codeId) {
                    return p.codeId;
                }
            }
        }
        return -1;
    }

    private String categoryName(int codeId) {
        for (Category p : categories) {
            if (p.codeId == codeId) {
                return p.name;
            }
            for (Category k : p.children) {
                if (k.codeId == codeId) {
                    return k.name;
                }
            }
        }
        return null;
    }

    Object codeList(Call c, Matcher m) {
        JsonArray list = new JsonArray();
        for (Category p : categories) {
            JsonObject o = categoryJson(p);
            JsonArray kids = new JsonArray();
            for (Category k : p.children) {
                JsonObject ko = categoryJson(k);
                ko.add("children", new JsonArray());
                kids.add(ko);
            }
            o.add("children", kids);
            list.add(o);
        }
        return data(list);
    }

    private JsonObject categoryJson(Category k) {
        JsonObject o = new JsonObject();
        o.addProperty("codeId", k.codeId);
        o.addProperty("seqId", k.codeId);
        o.addProperty("codeType", "AD_MENU");
        o.addProperty("codeValue", k.name);
        o.addProperty("orderValue", k.order);
        o.addProperty("parentId", k.parentId);
        o.addProperty("url", baseUrl("files/menu-" + k.codeId + ".png"));
        return o;
    }

    Object userTags(Call c, Matcher m) {
        JsonArray list = new JsonArray();
        for (int id : c.user.tags) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", categoryName(id));
            list.add(o);
        }
        return data(list);
    }

    Object putUserTags(Call c, Matcher m) {
        List<Integer> tags = new ArrayList<>();
        JsonElement ids = c.json.get("tagIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                int tag = id.getAsInt();
                if (categoryName(tag) == null) {
                    return fail("频道不存在: " + tag);
                }
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        c.user.tags.clear();
        c.user.tags.addAll(tags);
        return data(true);
    }

    Object search(Call c, Matcher m) {
        String word = c.param("adTitle") == null ? "" : c.param("adTitle").trim().toLowerCase(Locale.ROOT);
        List<Ad> list = running(c.user, a -> a.adTitle.toLowerCase(Locale.ROOT).contains(word)
                || (a.adTag != null && a.adTag.toLowerCase(Locale.ROOT).contains(word)));
        JsonArray items = new JsonArray();
        for (Ad a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("adId", a.adId);
            o.addProperty("adTitle", a.adTitle);
            o.addProperty("sketch", a.sketch);
            o.addProperty("typesetting", a.typesetting);
            o.addProperty("adType", typeName(a.adType));
            items.add(o);
        }
        return data(slice(items, c.intParam("page", 1), c.intParam("limit", 10)));
    }

    private static String typeName(String type) {
        for (int i = 0; i < TYPE_NAMES.length; i += 2) {
            if (TYPE_NAMES[i].equals(type)) {
                return TYPE_NAMES[i + 1];
            }
        }
        return type;
    }

    Object adDetail(Call c, Matcher m) throws ApiError {
        Ad a = ad(Integer.parseInt(m.group(1)));
        JsonObject d = adJson(a);
        d.addProperty("adStatusName", STATUS_NAMES.get(a.adStatus));
        d.addProperty("adTypeName", typeName(a.adType));
        d.addProperty("menuName", categoryName(a.menuId));
        Company company = companies.get(a.companyId);
        d.addProperty("companyName", company != null ? company.name : users.containsKey(a.companyId) ? users.get(a.companyId).name : "");
        return data(d);
    }

    Object videoDetail(Call c, Matcher m) throws ApiError {
        Ad a = ad(Integer.parseInt(m.group(1)));
        a.clickNum++;
        return data(feedItem(a, c.user));
    }

    // ------------------------------------------------------------------ ad groups

    private int groupFinished(User u, Group g) {
        return (int) g.adIds.stream().filter(id -> watches.stream()
                .anyMatch(w -> w.userId == u.id && w.adId == id && w.end > 0 && w.groupId != null && w.groupId == g.groupId))
                .count();
    }

    private JsonObject groupJson(Group g, User u) {
        JsonObject o = new JsonObject();
        int finished = groupFinished(u, g);
        o.addProperty("groupId", g.groupId);
        o.addProperty("groupName", g.name);
        o.addProperty("totalNum", g.adIds.size());
        o.addProperty("finishNum", finished);
        o.addProperty("finishFlag", finished >= g.adIds.size());
        o.addProperty("profit", g.profit + unit(g.profitType));
        o.addProperty("profitTotal", g.profit);
        o.addProperty("maxProfit", g.profit);
        o.addProperty("profitType", g.profitType);
        o.addProperty("groupProfitType", g.groupProfitType);
        o.addProperty("groupProfitName", g.groupProfitName);
        o.addProperty("menuId", g.menuId);
        o.addProperty("menuName", categoryName(g.menuId));
        o.addProperty("menuUrl", baseUrl("files/group-" + g.groupId + ".png"));
        return o;
    }

    Object groups(Call c, Matcher m) {
        JsonArray list = new JsonArray();
        for (Group g : groups.values()) {
            JsonObject o = groupJson(g, c.user);
            JsonArray sketches = new JsonArray();
            for (int id : g.adIds) {
                JsonObject s = new JsonObject();
                s.addProperty("inTable", true);
                s.addProperty("sketch", ads.get(id).sketch);
                sketches.add(s);
            }
            o.add("sketch", sketches);
            list.add(o);
        }
        return data(list);
    }

    private Group group(Matcher m) throws ApiError {
        Group g = groups.get(Integer.parseInt(m.group(1)));
        if (g == null) {
            throw new ApiError(404, "礼包不存在");
        }
        return g;
    }

    Object groupAds(Call c, Matcher m) throws ApiError {
        Group g = group(m);
        JsonArray list = new JsonArray();
        for (int id : g.adIds) {
            Ad a = ads.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("adId", a.adId);
            o.addProperty("adStatus", a.adStatus);
            o.addProperty("adStatusName", STATUS_NAMES.get(a.adStatus));
            o.addProperty("adTitle", a.adTitle);
            o.addProperty("adType", a.adType);
            o.addProperty("adTypeName", typeName(a.adType));
            o.addProperty("effTime", a.effTime);
            o.addProperty("maxProfit", a.presentValue);
            o.addProperty("menuId", a.menuId);
            o.addProperty("sketch", a.sketch);
            o.addProperty("typesetting", a.typesetting);
            list.add(o);
        }
        return data(list);
    }

    Object groupProgress(Call c, Matcher m) throws ApiError {
        return data(groupJson(group(m), c.user));
    }

    // ------------------------------------------------------------------ watching

    private Integer watchGroup(Call c, int adId) throws ApiError {
        String group = c.param("adGroupId");
        String salt = System.getProperty("card.server.watchSalt", "YOUR_WATCH_SALT");
        String expected = md5(adId + (group == null || group.isEmpty() ? "" : group) + salt);
        if (!expected.equals(c.param("keySecret"))) {
            throw new ApiError(400, "签名错误");
        }
        if (group == null || group.isEmpty()) {
            return null;
        }
        Group g = groups.get(parseInt(group));
        if (g == null || !g.adIds.contains(adId)) {
            throw new ApiError(400, "礼包中没有这个广告");
        }
        return g.groupId;
    }

    Object watchStart(Call c, Matcher m) throws ApiError {
        Ad a = ad(Integer.parseInt(m.group(1)));
        Integer group = watchGroup(c, a.adId);
        if (!"PI".equals(status(a, System.currentTimeMillis())) && a.companyId != c.user.id) {
            return fail("广告已下架");
        }
        Watch w = new Watch();
        w.id = nextWatchId++;
        w.userId = c.user.id;
        w.adId = a.adId;
        w.groupId = group;
        w.start = System.currentTimeMillis();
        watches.add(w);
        return data(w.id);
    }

    /**
     * Ends the user's open watch of the ad. The first finished watch of a running ad gives the
     * viewer the ad's present value (data, MB) out of the ad's balance; finishing a group's last ad
     * gives the group's profit.
     */
    Object watchEnd(Call c, Matcher m) throws ApiError {
        Ad a = ad(Integer.parseInt(m.group(1)));
        Integer group = watchGroup(c, a.adId);
        Watch open = null;
        for (int i = watches.size() - 1; i >= 0; i--) {
            Watch w = watches.get(i);
            if (w.userId == c.user.id && w.adId == a.adId && w.end == 0) {
                open = w;
                break;
            }
        }
        if (open == null) {
            return fail("没有开始观看");
        }
        boolean first = !watched(c.user, a.adId);
        open.end = System.currentTimeMillis();
        open.groupId = group;
        a.watchNum++;
        JsonObject d = new JsonObject();
        boolean reward = first && "PI".equals(a.adStatus) && a.companyId != c.user.id && a.adBalance >= a.presentValue;
        if (reward) {
            open.rewarded = true;
            a.adBalance -= a.presentValue;
            earn(c.user.id, "D", a.presentValue, a.adTitle, open.end);
            Spend s = new Spend();
            s.companyId = a.companyId;
            s.adId = a.adId;
            s.adType = a.adType;
            s.adName = a.adTitle;
            s.balanceType = "LL";
            s.value = a.presentValue;
            s.time = open.end;
            spends.add(s);
        }
        d.addProperty("watchFlag", reward);
        d.addProperty("profitStr", reward ? "+" + a.presentValue + "MB" : "");
        if (group != null) {
            Group g = groups.get(group);
            int finished = groupFinished(c.user, g);
            boolean done = finished >= g.adIds.size();
            boolean paid = earns.stream().anyMatch(e -> e.userId == c.user.id && ("礼包:" + g.name).equals(e.adTitle));
            if (done && !paid) {
                earn(c.user.id, g.profitType, g.profit, "礼包:" + g.name, open.end);
            }
            d.addProperty("totalNum", g.adIds.size());
            d.addProperty("finishNum", finished);
            d.addProperty("maxProfitStr", g.profit + unit(g.profitType));
        } else {
            d.addProperty("maxProfitStr", a.presentValue + "MB");
        }
        return data(d);
    }

    Object history(Call c, Matcher m) {
        List<Integer> seen = new ArrayList<>();
        Map<Integer, Long> last = new HashMap<>();
        for (int i = watches.size() - 1; i >= 0; i--) {
            Watch w = watches.get(i);
            if (w.userId == c.user.id && !seen.contains(w.adId) && ads.containsKey(w.adId)) {
                seen.add(w.adId);
                last.put(w.adId, w.start);
            }
        }
        JsonArray items = new JsonArray();
        for (int id : seen) {
            Ad a = ads.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("adId", a.adId);
            o.addProperty("adType", a.adType);
            o.addProperty("adTitle", a.adTitle);
            o.addProperty("adText", a.adText);
            o.addProperty("sketch", a.sketch);
            o.addProperty("typesetting", a.typesetting);
            o.addProperty("createTime", last.get(id));
            items.add(o);
        }
        return data(page(items, c.intParam("page", 1), c.intParam("limit", 10)));
    }

    // ------------------------------------------------------------------ companies

    private JsonObject companyJson(long id) {
        Company company = companies.get(id);
        User user = users.get(id);
        if (company == null && user == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", id);
        o.addProperty("companyName", company != null ? company.name : user.name);
        o.addProperty("introduction", company != null ? company.introduction : "");
        o.addProperty("headUrl", baseUrl("files/head-" + id + ".png"));
        return o;
    }

    /** The company asked for; none named means the user's own (users publish as companies). */
    private long companyOf(Call c) {
        String id = c.param("companyId");
        return id == null || id.trim().isEmpty() ? c.user.id : parseLong(id);
    }

    Object company(Call c, Matcher m) {
        JsonObject o = companyJson(companyOf(c));
        return o == null ? fail("企业不存在") : data(o);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    Object companyAds(Call c, Matcher m) {
        long company = companyOf(c);
        String type = c.param("adType");
        List<Ad> list = running(null, a -> a.companyId == company && (type == null || type.isEmpty() || type.equals(a.adType)));
        JsonArray items = new JsonArray();
        for (Ad a : list) {
            JsonObject o = new JsonObject();
            o.addProperty("adId", a.adId);
            o.addProperty("typesetting", a.typesetting);
            o.addProperty("sketch", a.sketch);
            o.addProperty("menuId", a.menuId);
            o.addProperty("menuName", categoryName(a.menuId));
            o.addProperty("adType", a.adType);
            o.addProperty("adTypeName", typeName(a.adType));
            o.addProperty("frameUrl", a.sketch);
            o.addProperty("adTitle", a.adTitle);
            items.add(o);
        }
        return data(page(items, c.intParam("page", 1), c.intParam("limit", 10)));
    }

    Object companyWorks(Call c, Matcher m) {
        long company = companyOf(c);
        JsonArray items = new JsonArray();
        for (Ad a : running(null, a -> a.companyId == company)) {
            JsonObject o = new JsonObject();
            o.addProperty("adId", a.adId);
            o.addProperty("adTitle", a.adTitle);
            o.addProperty("adText", a.adText);
            o.addProperty("sketch", a.sketch);
            o.addProperty("presentValue", a.presentValue);
            items.add(o);
        }
        return data(slice(items, c.intParam("page", 1), c.intParam("limit", 10)));
    }

    // ------------------------------------------------------------------ publishing

    Object upload(Call c, Matcher m) throws ApiError {
        Part part = c.files.get("multipartFile");
        if (part == null || part.bytes.length == 0) {
            throw new ApiError(400, "没有上传文件");
        }
        String type = c.param("Type");
        String ext = "";
        int dot = part.fileName == null ? -1 : part.fileName.lastIndexOf('.');
        if (dot >= 0) {
            ext = part.fileName.substring(dot).toLowerCase(Locale.ROOT);
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, new Raw(part.contentType, part.bytes));
        JsonObject d = new JsonObject();
        d.addProperty("oraginalUrl", baseUrl("files/" + name));
        if ("VIDEO".equals(type)) {
            // No frame can be read from the video here: the thumbnail is a plain picture.
            String thumb = name + ".thumb.png";
            files.put(thumb, new Raw("image/png", Pictures.plain(thumb)));
            d.addProperty("thumbUrl", baseUrl("files/" + thumb));
        } else {
            d.addProperty("thumbUrl", baseUrl("files/" + name));
        }
        return data(d);
    }

    /** Fills an ad from the publish form; the text fields are checked, numbers read leniently. */
    private Ad fromForm(Call c, User u) throws ApiError {
        int adId = c.intParam("adId", -1);
        Ad a;
        if (adId > 0) {
            a = ad(adId);
            if (a.companyId != u.id) {
                throw new ApiError(403, "不是你的广告");
            }
            if (!"DR".equals(a.adStatus) && !"NP".equals(a.adStatus)) {
                throw new ApiError(400, "广告已提交，不能修改");
            }
        } else {
            a = new Ad();
            a.adId = nextAdId++;
            a.companyId = u.id;
            a.createTime = System.currentTimeMillis();
        }
        a.adType = orDefault(c.param("adType"), "VIDEO");
        a.adTitle = orDefault(c.param("adTitle"), "");
        a.adText = orDefault(c.param("adText"), "");
        a.adUrl = orDefault(c.param("adUrl"), "");
        a.sketch = orDefault(c.param("sketch"), "");
        a.typesetting = orDefault(c.param("typesetting"), "ON");
        a.adTag = orDefault(c.param("adTag"), "");
        a.adSize = c.intParam("adSize", 0);
        a.menuId = c.intParam("menuId", 0);
        a.topFlag = "1".equals(c.param("topFlag")) || "true".equals(c.param("topFlag"));
        a.groupFlag = "1".equals(c.param("groupFlag")) || "true".equals(c.param("groupFlag"));
        a.publishNum = c.intParam("publishNum", 0);
        a.effTime = parseLong(c.param("effTime"));
        a.expTime = parseLong(c.param("expTime"));
        a.gender = orDefault(c.param("gender"), "");
        a.ageBegin = c.intParam("ageBegin", 0);
        a.ageEnd = c.intParam("ageEnd", 0);
        a.area = orDefault(c.param("area"), "");
        a.presentValue = c.intParam("presentValue", 0);
        a.quota = c.intParam("quota", 0);
        a.putBalance = c.intParam("putBalance", 0);
        return a;
    }

    private static String orDefault(String v, String def) {
        return v == null ? def : v;
    }

    /** What a submitted ad must hold; null when it is complete. */
    private String incomplete(Ad a) {
        if (a.adTitle.trim().isEmpty()) {
            return "请填写标题";
        }
        if (a.adText.trim().isEmpty()) {
            return "请上传视频";
        }
        if (categoryName(a.menuId) == null) {
            return "请选择分类";
        }
        if (a.publishNum <= 0 || a.presentValue <= 0) {
            return "请填写投放人数和赠送流量";
        }
        if (a.putBalance != a.publishNum * a.presentValue) {
            return "投放流量与人数不符";
        }
        return null;
    }

    /** Takes the ad's balance from the user's data (LL) balance and sends it to review. */
    private JsonObject submit(User u, Ad a) {
        String missing = incomplete(a);
        if (missing != null) {
            return fail(missing);
        }
        int balance = u.balance.getOrDefault("LL", 0);
        if (balance < a.putBalance) {
            return fail("流量余额不足，请先购买流量包");
        }
        u.balance.put("LL", balance - a.putBalance);
        a.adBalance = a.putBalance;
        a.adStatus = "WR";
        a.comment = null;
        ads.put(a.adId, a);
        return data(true);
    }

    Object publish(Call c, Matcher m) throws ApiError {
        return submit(c.user, fromForm(c, c.user));
    }

    Object saveDraft(Call c, Matcher m) throws ApiError {
        Ad a = fromForm(c, c.user);
        a.adStatus = "DR";
        ads.put(a.adId, a);
        return data(true);
    }

    private Ad own(Call c) throws ApiError {
        Ad a = ad(c.intParam("adId", -1));
        if (a.companyId != c.user.id) {
            throw new ApiError(403, "不是你的广告");
        }
        return a;
    }

    Object submitDraft(Call c, Matcher m) throws ApiError {
        Ad a = own(c);
        if (!"DR".equals(a.adStatus)) {
            return fail("不是草稿");
        }
        return submit(c.user, a);
    }

    /** Gives back what an ad has not spent yet. */
    private void refund(Ad a) {
        User owner = users.get(a.companyId);
        if (owner != null && a.adBalance > 0 && !"DR".equals(a.adStatus)) {
            owner.balance.merge("LL", a.adBalance, Integer::sum);
        }
        a.adBalance = 0;
    }

    Object deleteAd(Call c, Matcher m) throws ApiError {
        Ad a = own(c);
        if ("PI".equals(status(a, System.currentTimeMillis()))) {
            return fail("投放中的广告请先下架");
        }
        refund(a);
        ads.remove(a.adId);
        c.user.collected.remove(a.adId);
        return data(true);
    }

    Object takeDown(Call c, Matcher m) throws ApiError {
        Ad a = own(c);
        String status = status(a, System.currentTimeMillis());
        if (!"PI".equals(status) && !"WP".equals(status)) {
            return fail("广告未在投放");
        }
        refund(a);
        a.adStatus = "ST";
        return data(true);
    }

    void review(int adId, boolean pass, String comment) {
        synchronized (this) {
            Ad a = ads.get(adId);
            if (a == null || !"WR".equals(a.adStatus)) {
                throw new IllegalStateException("no ad waiting for review: " + adId);
            }
            if (pass) {
                a.adStatus = "WP";
                status(a, System.currentTimeMillis());
            } else {
                a.adStatus = "NP";
                a.comment = comment;
                refund(a);
            }
        }
    }

    private JsonObject adJson(Ad a) {
        JsonObject o = new JsonObject();
        o.addProperty("adId", a.adId);
        o.addProperty("companyId", a.companyId);
        o.addProperty("adTitle", a.adTitle);
        o.addProperty("adText", a.adText);
        o.addProperty("adUrl", a.adUrl);
        o.addProperty("adSize", a.adSize);
        o.addProperty("adTime", a.adTime);
        o.addProperty("adBalance", a.adBalance);
        o.addProperty("adFreeBalance", a.adBalance);
        o.addProperty("presentValue", a.presentValue);
        o.addProperty("clickNum", a.clickNum);
        o.addProperty("watchNum", a.watchNum);
        o.addProperty("publishNum", a.publishNum);
        o.addProperty("putBalance", a.putBalance);
        o.addProperty("adTag", a.adTag);
        o.addProperty("adStatus", a.adStatus);
        o.addProperty("adType", a.adType);
        o.addProperty("typesetting", a.typesetting);
        o.addProperty("effTime", a.effTime);
        o.addProperty("expTime", a.expTime);
        o.addProperty("gender", a.gender);
        o.addProperty("area", a.area);
        o.addProperty("createTime", a.createTime);
        o.addProperty("menuId", a.menuId);
        o.addProperty("priority", a.priority);
        o.addProperty("quota", a.quota);
        o.addProperty("quotaNum", a.quota);
        o.addProperty("billingCycle", 1);
        o.addProperty("freeQuotaNum", a.publishNum - a.watchNum < 0 ? 0 : a.publishNum - a.watchNum);
        o.addProperty("ageBegin", a.ageBegin);
        o.addProperty("ageEnd", a.ageEnd);
        o.addProperty("groupFlag", a.groupFlag);
        o.addProperty("topFlag", a.topFlag);
        o.addProperty("sketch", a.sketch);
        o.addProperty("comment", a.comment);
        return o;
    }

    private List<Ad> ownAds(User u, Predicate<Ad> filter) {
        long now = System.currentTimeMillis();
        return ads.values().stream()
                .filter(a -> a.companyId == u.id)
                .filter(a -> {
                    status(a, now);
                    return filter.test(a);
                })
                .sorted(Comparator.comparingLong((Ad a) -> a.createTime).reversed().thenComparing(a -> -a.adId))
                .collect(Collectors.toList());
    }

    private JsonArray adArray(List<Ad> list) {
        JsonArray items = new JsonArray();
        for (Ad a : list) {
            items.add(adJson(a));
        }
        return items;
    }

    Object drafts(Call c, Matcher m) {
        return data(slice(adArray(ownAds(c.user, a -> "DR".equals(a.adStatus))), c.intParam("page", 1), c.intParam("limit", 10)));
    }

    Object ownAds(Call c, Matcher m) {
        String status = c.param("adStatus");
        List<Ad> list = ownAds(c.user, a -> !"DR".equals(a.adStatus)
                && (status == null || status.isEmpty() || status.equals(a.adStatus)));
        return data(slice(adArray(list), c.intParam("page", 1), c.intParam("limit", 10)));
    }

    Object recentAds(Call c, Matcher m) {
        return data(slice(adArray(ownAds(c.user, a -> !"DR".equals(a.adStatus))), 1, 3));
    }

    Object adTitles(Call c, Matcher m) {
        JsonArray items = new JsonArray();
        for (Ad a : ownAds(c.user, a -> !"DR".equals(a.adStatus))) {
            JsonObject o = new JsonObject();
            o.addProperty("adId", a.adId);
            o.addProperty("adTitle", a.adTitle);
            items.add(o);
        }
        return data(items);
    }

    Object proportion(Call c, Matcher m) {
        JsonArray items = new JsonArray();
        String[][] kinds = {{"VIDEO", "videoNumber"}, {"VOICE", "voiceNumber"}, {"SMS", "smsNumber"}};
        for (String[] kind : kinds) {
            long n = ownAds(c.user, a -> !"DR".equals(a.adStatus) && kind[0].equals(a.adType)).size();
            JsonObject o = new JsonObject();
            o.addProperty("adType", kind[0]);
            o.addProperty(kind[1], n);
            items.add(o);
        }
        return data(items);
    }

    // ------------------------------------------------------------------ balances and statistics

    Object sumBalance(Call c, Matcher m) {
        JsonObject d = new JsonObject();
        for (String type : new String[]{"LL", "YY", "DX"}) {
            d.addProperty(type, String.valueOf(c.user.balance.getOrDefault(type, 0)));
        }
        return data(d);
    }

    Object packages(Call c, Matcher m) {
        JsonArray items = new JsonArray();
        for (Package p : packages) {
            JsonObject o = new JsonObject();
            o.addProperty("seqId", p.seqId);
            o.addProperty("balanceType", p.balanceType);
            o.addProperty("value", p.value);
            o.addProperty("price", p.price);
            o.addProperty("expDate", p.expDate);
            o.addProperty("expDateUnit", p.expDateUnit);
            o.addProperty("specialOffer", p.specialOffer);
            o.addProperty("state", "ON");
            o.addProperty("creTime", System.currentTimeMillis() - 30 * DAY);
            items.add(o);
        }
        return data(items);
    }

    /** Recharges of one month ("yyyyM", month not padded) and balance type. */
    Object orders(Call c, Matcher m) {
        String end = c.param("endTime");
        String type = c.param("balanceType");
        JsonArray items = new JsonArray();
        orders.stream()
                .filter(o -> o.userId == c.user.id)
                .filter(o -> type == null || type.isEmpty() || type.equals(o.balanceType))
                .filter(o -> {
                    if (end == null || end.length() < 5) {
                        return true;
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(o.time);
                    return end.equals(cal.get(Calendar.YEAR) + String.valueOf(cal.get(Calendar.MONTH) + 1));
                })
                .sorted(Comparator.comparingLong((Order o) -> o.time).reversed())
                .forEach(o -> {
                    JsonObject j = new JsonObject();
                    j.addProperty("operTime", format("yyyy-MM-dd HH:mm", o.time));
                    j.addProperty("rechargeState", o.state);
                    j.addProperty("balanceType", o.balanceType);
                    j.addProperty("balanceSize", String.valueOf(o.size));
                    j.addProperty("money", String.valueOf(o.money));
                    items.add(j);
                });
        return data(items);
    }

    /** What the user's ads gave away, per watch, of one balance type. */
    Object spends(Call c, Matcher m) {
        String type = c.param("balanceType");
        JsonArray items = new JsonArray();
        spends.stream()
                .filter(s -> s.companyId == c.user.id && (type == null || type.isEmpty() || type.equals(s.balanceType)))
                .sorted(Comparator.comparingLong((Spend s) -> s.time).reversed())
                .forEach(s -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("adType", s.adType);
                    o.addProperty("adName", s.adName);
                    o.addProperty("watchTime", format("yyyy-MM-dd HH:mm", s.time));
                    o.addProperty("useValue", s.value);
                    o.addProperty("balanceType", s.balanceType);
                    items.add(o);
                });
        return data(items);
    }

    Object statistics(Call c, Matcher m) {
        JsonArray items = new JsonArray();
        for (String type : new String[]{"VIDEO", "SMS", "VOICE"}) {
            int used = spends.stream().filter(s -> s.companyId == c.user.id && type.equals(s.adType)).mapToInt(s -> s.value).sum();
            long people = watches.stream().filter(w -> w.end > 0 && ads.containsKey(w.adId)
                    && ads.get(w.adId).companyId == c.user.id && type.equals(ads.get(w.adId).adType)).count();
            JsonObject o = new JsonObject();
            o.addProperty("adType", type);
            o.addProperty("useValue", used);
            o.addProperty("watchNum", people);
            items.add(o);
        }
        return data(items);
    }

    private Predicate<Integer> adFilter(Call c) {
        String adId = c.param("adId");
        if (adId == null || adId.isEmpty()) {
            return id -> ads.containsKey(id) && ads.get(id).companyId == c.user.id;
        }
        int only = parseInt(adId);
        return id -> id == only;
    }

    /** Per day of the last queryDay days: finished watches of the ad (or of all the user's ads). */
    Object watchNumber(Call c, Matcher m) {
        Predicate<Integer> filter = adFilter(c);
        return data(days(c.intParam("queryDay", 7), (from, to) -> {
            JsonObject o = new JsonObject();
            o.addProperty("watchNum", watches.stream().filter(w -> w.end >= from && w.end < to && filter.test(w.adId)).count());
            return o;
        }));
    }

    Object presentNumber(Call c, Matcher m) {
        Predicate<Integer> filter = adFilter(c);
        return data(days(c.intParam("queryDay", 7), (from, to) -> {
            JsonObject o = new JsonObject();
            o.addProperty("used", String.valueOf(spends.stream().filter(s -> s.time >= from && s.time < to && filter.test(s.adId))
                    .mapToInt(s -> s.value).sum()));
            return o;
        }));
    }

    private interface Day {
        JsonObject of(long from, long to);
    }

    private JsonArray days(int count, Day day) {
        JsonArray items = new JsonArray();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long today = cal.getTimeInMillis();
        for (int i = Math.max(1, Math.min(count, 366)) - 1; i >= 0; i--) {
            long from = today - i * DAY;
            JsonObject o = day.of(from, from + DAY);
            o.addProperty("day", format("MM-dd", from));
            items.add(o);
        }
        return items;
    }

    /** The share of the planned viewers that have watched, in percent ("12.5" for one of eight). */
    Object watchPer(Call c, Matcher m) {
        Predicate<Integer> filter = adFilter(c);
        int planned = ads.values().stream().filter(a -> filter.test(a.adId)).mapToInt(a -> a.publishNum).sum();
        long done = watches.stream().filter(w -> w.rewarded && filter.test(w.adId)).count();
        JsonObject o = new JsonObject();
        o.addProperty("data", planned == 0 ? "0" : BigDecimal.valueOf(done * 100).divide(BigDecimal.valueOf(planned), 2,
                RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        return o;
    }

    // ------------------------------------------------------------------ answers

    private static JsonObject data(Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add("data", (JsonElement) value);
        } else if (value instanceof Boolean) {
            o.addProperty("data", (Boolean) value);
        } else if (value instanceof Number) {
            o.addProperty("data", (Number) value);
        } else {
            o.addProperty("data", String.valueOf(value));
        }
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("data", false);
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonArray slice(JsonArray all, int page, int limit) {
        JsonArray out = new JsonArray();
        int from = (int) Math.min(Integer.MAX_VALUE, (Math.max(page, 1) - 1) * (long) limit);
        for (int i = from; i < all.size() && i - from < limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** A page in the shape of the app's paged entities (list plus page numbers). */
    private static JsonObject page(JsonArray all, int page, int limit) {
        page = Math.max(page, 1);
        limit = Math.max(limit, 1);
        JsonArray list = slice(all, page, limit);
        int pages = (all.size() + limit - 1) / limit;
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("pageNum", page);
        o.addProperty("pageSize", limit);
        o.addProperty("size", list.size());
        o.addProperty("startRow", (page - 1) * limit + (list.size() > 0 ? 1 : 0));
        o.addProperty("endRow", (page - 1) * limit + list.size());
        o.addProperty("pages", pages);
        o.addProperty("prePage", page > 1 ? page - 1 : 0);
        o.addProperty("nextPage", page < pages ? page + 1 : 0);
        o.addProperty("isFirstPage", page == 1);
        o.addProperty("isLastPage", page >= pages);
        o.addProperty("hasPreviousPage", page > 1);
        o.addProperty("hasNextPage", page < pages);
        o.addProperty("navigatePages", 8);
        o.addProperty("navigateFirstPage", pages > 0 ? 1 : 0);
        o.addProperty("navigateLastPage", pages);
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            nums.add(i);
        }
        o.add("navigatepageNums", nums);
        o.add("list", list);
        return o;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }
}
