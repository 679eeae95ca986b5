// Stand-in for the sign-in service of the account SDK (com.albedex sessions): it keeps the
// accounts, sessions, bound phones and e-mails and passwords it is given, sends no real SMS (the
// last code for each phone is kept and can be read with lastSmsCode), and answers activation,
// trial, real-name, anti-addiction, role, recommendation, SSO ticket (issue and check) and order
// number requests from the state it holds; under /realname it is the real-name kit's server
// (RealNameRoutes). Plain Java on com.sun.net.httpserver.
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {

    /** The port the app's host strings name. */
    public static final int PORT = 18300;

    /** The server on PORT: the store and billing stand-ins in the same JVM ask it about its accounts. */
    private static volatile AccountServer onPort;

    static final class User {
        int aid;
        int slv;
        int gold;
        String account;
        String pwdMd5;
        String mobile = "";
        String email = "";
        String realName = "";
        String identity = "";
        boolean random;
        /** the old phone or e-mail has been proven with its code, so it may be changed */
        boolean oldMobileChecked;
        boolean oldEmailChecked;
        /** the numbers this user has recommended to friends */
        final List<String> recommended = new ArrayList<>();
        final Map<String, Boolean> activated = new HashMap<>();
        final Map<String, Boolean> trial = new HashMap<>();
    }

    private final HttpServer server;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, User> tickets = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** the app store's own sessions (cIdentity), opened by /store/platform/sdk/login */
    private final Map<String, User> storeSessions = new ConcurrentHashMap<>();
    /** the carrier's record of which number each SIM card (IMSI) has */
    private final Map<String, String> imsis = new ConcurrentHashMap<>();
    /** uuid of a device -> the number its uplink SMS came from */
    private final Map<String, String> uplink = new ConcurrentHashMap<>();
    /** the roles saved per game, account and server, as sent */
    private final Map<String, List<String>> roles = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextOrder = 1;
    private final ArkRoutes ark = new ArkRoutes();
    private final RealNameRoutes realNameKit = new RealNameRoutes();
    private int nextAid = 10001;
    private int nextRandom = 1;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public AccountServer start() {
        server.start();
        if (server.getAddress().getPort() == PORT) {
            onPort = this;
        }
        return this;
    }

    public void stop() {
        if (onPort == this) {
            onPort = null;
        }
        server.stop(0);
    }

    /** Whether the server on PORT holds the account with this password (as typed or its MD5). */
    public static boolean holds(String account, String password) {
        AccountServer s = onPort;
        User user = s == null ? null : s.find(account);
        return user != null && password != null
                && (password.equalsIgnoreCase(user.pwdMd5) || md5(password).equals(user.pwdMd5));
    }

    /** The name of the account with this aid on the server on PORT, or null. */
    public static String accountOf(String aid) {
        AccountServer s = onPort;
        User user = s == null ? null : s.aidUser(Map.of("aid", String.valueOf(aid)));
        return user == null ? null : user.account;
    }

    /** The last SMS code "sent" to this phone, or null. */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The access token the ARK service last issued to this ARK uid, or null. */
    public String arkToken(String uid) {
        return ark.tokenOf(uid);
    }

    /** The service ticket the ARK service last issued to this ARK uid, or null. */
    public String arkTicket(String uid) {
        return ark.ticketOf(uid);
    }

    /** The key the real-name kit's service issued to this app id (made on first ask). */
    public String realNameKey(String appId) {
        return realNameKit.key(appId);
    }

    /** Seconds an SMS code is waited for, as the SDK's init service tells it. */
    public static final int SMS_TIMEOUT = 60;

    /** How many numbers one user may recommend to friends. */
    static final int RECOMMEND_LIMIT = 5;

    /** The number the one-key login's uplink SMS goes to. */
    public static final String UPLINK_NUMBER = "10690000";

    /**
     * An SMS that reached the service's uplink number, as the carrier hands it on: "SWA#uuid"
     * (or "TSWA#" from a sandbox) ties the device's uuid to the sender's number.
     */
    public void receiveSms(String from, String text) {
        int mark = text.indexOf("SWA#");
        if (mark >= 0) {
            uplink.put(decode(text.substring(mark + 4)), from);
        }
    }

    /** Tells the service, as the carrier would, which number the SIM card with this IMSI has. */
    public void setImsi(String imsi, String mobile) {
        imsis.put(imsi, mobile);
    }

    /** Whether the account has an open sign-in session. */
    public boolean loggedIn(String account) {
        User user = find(account);
        return user != null && sessions.containsValue(user);
    }

    /** Whether this account is known, with this password. */
    public boolean hasAccount(String account, String password) {
        User user = users.get(account.toLowerCase());
        return user != null && user.pwdMd5.equalsIgnoreCase(md5(password));
    }

    /** The phone bound to the account, or "". */
    public String boundMobile(String account) {
        User user = users.get(account.toLowerCase());
        return user == null ? "" : user.mobile;
    }

    public boolean hasSession(String sessionId) {
        return sessions.containsKey(sessionId);
    }

    /** Ends every app store session of the account, as when it expires on the server. */
    public void expireStoreSessions(String account) {
        User user = find(account);
        storeSessions.values().removeIf(u -> u == user);
    }

    /** Sets the account's two balances; a new account has none. */
    public void setBalance(String account, int slv, int gold) {
        User user = find(account);
        user.slv = slv;
        user.gold = gold;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.contains("json")) {
            p.putAll(flatJson(new String(body, StandardCharsets.UTF_8)));
        } else {
            parse(new String(body, StandardCharsets.UTF_8), p);
        }
        if (p.containsKey("dataInfo")) {
            p.putAll(flatJson(p.get("dataInfo")));
        }
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        try {
            if (path.startsWith("/v1/tickets") || path.equals("/serviceValidate")) {
                sso(exchange, path, p);
                return;
            }
            answer = path.startsWith("/realname/") ? realNameKit.route(path.substring(9), p, exchange.getRequestHeaders())
                    : path.startsWith("/store/platform/") ? store(path, p) : path.startsWith("/ark/") ? ark.route(path, p) : route(path, p);
        } catch (RuntimeException e) {
            status = 500;
            answer = json("code", "-1", "message", String.valueOf(e));
        }
        if (answer == null) {
            status = 404;
            answer = json("code", "-1", "message", "no such service: " + path);
        }
        send(exchange, status, answer, null);
    }

    private synchronized String route(String path, Map<String, String> p) {
        if (path.startsWith("/AntiAddiction/V2/info/")) {
            return antiAddiction(path.substring("/AntiAddiction/V2/info/".length()).split("/"));
        }
        String name = last(path);
        switch (name) {
            case "init":
                return "{\"code\":1,\"smsTimeout\":" + SMS_TIMEOUT + "}";
            case "queryUserEps.do":
                return epsQuery(p);
            case "updateEps.do":
                return epsUpdate(p);
            case "query.do":
                return recommendQuery(p);
            case "put.do":
                return recommendPut(p);
            case "validOldMobile.do":
                return checkOldMobile(p);
            case "validoldemailtoken":
                return checkOldEmail(p);
            case "bindaliase":
                return bindAlias(p);
            case "saveRole.do":
                return saveRole(p);
            case "queryRole.do":
                return queryRole(p);
            case "accountInfo.do":
                return checkAccountInfo(p);
            case "create":
                return json("code", "1", "status", "success", "data", "{\"orderno\":\"" + p.getOrDefault("platformid", "")
                        + "-" + p.getOrDefault("serverid", "") + "-" + (nextOrder++) + "\"}");
            case "generalLogin.do":
                return login(p);
            case "login.do":
                return smsLogin(p);
            case "loginb.do":
                return imsiLogin(p);
            case "loginc.do":
                return wtLogin(p);
            case "sendSMSCode.do":
                return sendSms(first(p, "mobileNo", "mobile"));
            case "queryImsi.do":
                return imsiInfo(p);
            case "oneKeyToLogout.do":
                return logout(p);
            case "register.do":
                if ("regSmsSend".equals(p.get("method"))) {
                    return sendSms(first(p, "mobileNo", "mobile"));
                }
                if (path.contains("randompassport")) {
                    return registerRandom(p);
                }
                return registerCommon(p);
            case "queryRandomSquence.do":
                return ok("userName", "sq" + (100000 + nextRandom++));
            case "oneKeyToRegister.do":
                return registerOneKey(p);
            case "queryConfig.do":
                return "{\"msgcode\":1,\"data\":[{\"sendSms\":true,\"sendState\":1,\"receiveState\":1,"
                        + "\"targetNumber\":\"" + UPLINK_NUMBER + "\"}]}";
            case "queryMobilePreRegisterInfo.do":
                return preRegisterInfo(p);
            case "oneKeyToLogin.do":
                return oneKeyLogin(p);
            case "sendsmscode":
                if (p.get("account") != null && find(decode(p.get("account"))) != null) {
                    // the reset code goes to the phone bound to the account
                    String bound = find(decode(p.get("account"))).mobile;
                    return bound.isEmpty() ? json("code", "-2", "message", "no phone bound") : sendSms(bound);
                }
                return sendSms(first(p, "mobile", "mobileNo", "mobileno", "account"));
            case "sendMobileCode.do":
            case "sendUpdateMobileCode.do":
                return sendSms(first(p, "mobile", "mobileNo", "mobileno", "account"));
            case "mobileAuth.do":
                // type 1 sends the code to the number, type 2 binds it with the code
                if ("1".equals(p.get("type"))) {
                    return bySession(p) == null ? json("code", "-10000", "message", "not logged in")
                            : sendSms(first(p, "mobile", "mobileNo"));
                }
                return bindMobile(p);
            case "binding/mobile.do":
            case "mobile.do":
            case "authMobileCode.do":
            case "bindMobileAndAliaseAndUpdatePasswd.do":
                return bindMobile(p);
            case "updateMobile.do":
                return changeMobile(p);
            case "sendemailtoken":
            case "sendnewemailtoken":
                if (first(p, "email", "newEmail") == null && find(decode(p.get("account"))) != null) {
                    // the code goes to the address bound to the account
                    return sendSms(find(decode(p.get("account"))).email);
                }
                return sendSms(first(p, "email", "newEmail"));
            case "emailAuth.do":
                // type 1 sends the verification mail, type 2 binds the address with its code
                if ("1".equals(p.get("type"))) {
                    return bySession(p) == null ? json("code", "-10000", "message", "not logged in")
                            : sendSms(p.get("email"));
                }
                return bindEmail(p);
            case "changeemail":
                return bySession(p) == null ? changeEmail(p) : bindEmail(p);
            case "updatePwd.do":
                return modifyPwd(p);
            case "querypassportmobile":
                return queryBound(p, true);
            case "querypassportemail":
                return queryBound(p, false);
            case "resetpassword":
                return resetPwd(p, false);
            case "resetpwdbyemail":
                return resetPwd(p, true);
            case "getValidateInfo.do":
            case "validateInfo.do":
                return bindInfo(p);
            case "getActiveInfo.do":
                return activeQuery(p);
            case "activePassporNoCountLimit.do":
                return activate(p);
            case "queryDemo.do":
                return trialQuery(p);
            case "demo.do":
                return trialSet(p);
            case "isCertification.do":
                return certificationQuery(p);
            case "saveCertification.do":
                return certificationSave(p);
            case "isOpenCertification.do":
            case "isOpenReal.do":
                return ok("isOpen", "0");
            default:
                if (path.endsWith("/mobile.do")) {
                    return bindMobile(p);
                }
                return null;
        }
    }

    /**
     * The app store's SDK server (api.sdkvendor.example): turns a sign-in session into a store
     * session, checks it, tells the balances and ends it. code 0 is success, 1008 an unknown or
     * expired session.
     */
    private synchronized String store(String path, Map<String, String> p) {
        switch (path) {
            case "/store/platform/sdk/login": {
                User user = sessions.get(String.valueOf(p.get("cSessionId")));
                if (user == null || !String.valueOf(user.aid).equals(p.get("nUserId"))) {
                    return "{\"code\":1008,\"msg\":\"session expired\"}";
                }
                String identity = UUID.randomUUID().toString().replace("-", "");
                storeSessions.put(identity, user);
                return "{\"code\":0,\"val\":false,\"item\":{\"nUserId\":\"" + user.aid + "\",\"cIdentity\":\""
                        + identity + "\",\"sNickName\":\"" + escape(user.account) + "\",\"cPhoto\":\"\"}}";
            }
            case "/store/platform/sdk/online": {
                User user = storeUser(p, "cSessionId");
                return user == null ? "{\"code\":1008}" : "{\"code\":0,\"val\":\"" + p.get("cSessionId") + "\"}";
            }
            case "/store/platform/sdk/user/balance": {
                User user = storeUser(p, "cIdentity");
                return user == null ? "{\"code\":1008}"
                        : "{\"code\":0,\"item\":{\"slv\":" + user.slv + ",\"gold\":" + user.gold + "}}";
            }
            case "/store/platform/sdk/user/logout": {
                storeSessions.remove(String.valueOf(p.get("cIdentity")));
                return "{\"code\":0}";
            }
            default:
                return null;
        }
    }

    private User storeUser(Map<String, String> p, String key) {
        User user = storeSessions.get(String.valueOf(p.get(key)));
        return user != null && String.valueOf(user.aid).equals(p.get("nUserId")) ? user : null;
    }

    private String login(Map<String, String> p) {
        String account = decode(first(p, "account", "mobileNo", "mobile"));
        User user = find(account);
        if (user == null) {
            return json("msgcode", "13101", "message", "account not found");
        }
        String pwd = p.get("pwd");
        if (pwd != null && !pwd.equalsIgnoreCase(user.pwdMd5) && !md5(decode(pwd)).equalsIgnoreCase(user.pwdMd5)) {
            return json("msgcode", "13104", "message", "wrong password");
        }
        return session(user);
    }

    private String session(User user) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user);
        return json("msgcode", "1", "code", "1", "status", "success", "sessionId", sid, "aid", String.valueOf(user.aid),
                "account", user.account, "alias", user.mobile.isEmpty() ? user.account : user.mobile);
    }

    /** SMS-code login: the code sent to the number; a number without an account gets one */
    private String smsLogin(Map<String, String> p) {
        String mobile = decode(first(p, "mobileNo", "mobile"));
        String code = first(p, "smsCode", "checkCode");
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return json("msgcode", "-2", "code", "-2", "message", "wrong sms code");
        }
        User user = find(mobile);
        if (user == null) {
            user = create(mobile, String.valueOf(100000 + random.nextInt(900000)));
            user.mobile = mobile;
        }
        return session(user);
    }

    /**
     * The number of the SIM card, split as the SDK reads it back (first six digits in mobile, the
     * next three at auth[4..7], the last two at the end of ts), and its account if it has one.
     */
    private String imsiInfo(Map<String, String> p) {
        String mobile = imsis.get(String.valueOf(decode(p.get("imsi"))));
        if (mobile == null || mobile.length() != 11) {
            return json("msgcode", "-1", "message", "unknown sim card");
        }
        User user = find(mobile);
        return "{\"msgcode\":1,\"aid\":\"" + (user == null ? "" : user.aid) + "\",\"mobile\":\""
                + mobile.substring(0, 6) + "*****\",\"auth\":\"0000" + mobile.substring(6, 9) + "\",\"ts\":\"20"
                + mobile.substring(9) + "\"}";
    }

    /** IMSI login: the number must be the one the carrier has for the SIM card */
    private String imsiLogin(Map<String, String> p) {
        // the SDK sends the number as its MD5
        String mobile = imsis.get(String.valueOf(decode(p.get("imsi"))));
        String hash = decode(first(p, "mobileNo", "mobile"));
        User user = find(mobile);
        if (mobile == null || hash == null || !md5(mobile).equalsIgnoreCase(hash) || user == null) {
            return json("msgcode", "13101", "message", "number not verified");
        }
        return session(user);
    }

    /** SN (WT) login: the account with its password's MD5 as wtpasswd */
    private String wtLogin(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        String pwd = p.get("wtpasswd");
        if (user == null || pwd == null || !pwd.equalsIgnoreCase(user.pwdMd5)) {
            return json("msgcode", "13104", "message", "wrong account or password");
        }
        return session(user);
    }

    /** the number matched to the device's uuid, and its account if it has one */
    private String preRegisterInfo(Map<String, String> p) {
        String mobile = uplink.get(String.valueOf(decode(p.get("uuid"))));
        if (mobile == null) {
            return json("msgcode", "1", "mobile", "");
        }
        User user = find(mobile);
        return "{\"msgcode\":1,\"mobile\":\"" + mobile + "\",\"aid\":\"" + (user == null ? "" : user.aid)
                + "\",\"mobileType\":\"1\",\"uuidAuth\":true}";
    }

    /** one-key login: the account must own the number the device's uplink SMS came from */
    private String oneKeyLogin(Map<String, String> p) {
        String mobile = uplink.get(String.valueOf(decode(p.get("uuid"))));
        User user = aidUser(p);
        if (mobile == null || user == null || !mobile.equals(user.mobile)) {
            return json("msgcode", "13101", "message", "one-key login not allowed");
        }
        return session(user);
    }

    private String logout(Map<String, String> p) {
        String aid = p.get("aid");
        sessions.values().removeIf(u -> String.valueOf(u.aid).equals(aid));
        return json("msgcode", "1", "code", "1", "status", "success");
    }

    private String registerCommon(Map<String, String> p) {
        String account = decode(first(p, "userName", "mobileNo", "mobile"));
        if (account == null || account.isEmpty()) {
            return json("code", "-1", "msgcode", "-1", "message", "no account");
        }
        if (p.containsKey("smsCode") || p.containsKey("checkCode")) {
            String code = first(p, "smsCode", "checkCode");
            if (!code.equals(smsCodes.get(account))) {
                return json("code", "-2", "msgcode", "-2", "message", "wrong sms code");
            }
        }
        if (users.containsKey(account.toLowerCase())) {
            return json("code", "-3", "msgcode", "-3", "message", "account exists");
        }
        User user = create(account, first(p, "pwd", "password"));
        user.realName = decode(p.getOrDefault("realName", ""));
        user.identity = p.getOrDefault("identity", "");
        if (account.matches("1[0-9]{10}")) {
            user.mobile = account;
        }
        return json("code", "1", "msgcode", "1", "status", "success", "aid", String.valueOf(user.aid), "account", user.account);
    }

    private String registerRandom(Map<String, String> p) {
        String account = "rnd" + (100000 + nextRandom++);
        String pwd = String.valueOf(100000 + random.nextInt(900000));
        User user = create(account, pwd);
        user.random = true;
        return json("code", "1", "msgcode", "1", "status", "success", "account", account, "passport", account, "passwd", pwd,
                "aid", String.valueOf(user.aid));
    }

    private String registerOneKey(Map<String, String> p) {
        String account = decode(first(p, "account", "accountName", "userName"));
        String pwd = String.valueOf(100000 + random.nextInt(900000));
        User user = find(account);
        if (user == null) {
            user = create(account, pwd);
            if (account.matches("1[0-9]{10}")) {
                user.mobile = account;
            }
        }
        return json("code", "1", "msgcode", "1", "status", "success", "account", user.account, "aid",
                String.valueOf(user.aid));
    }

    private String sendSms(String to) {
        if (to == null || to.isEmpty()) {
            return json("code", "-1", "message", "no receiver");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(decode(to), code);
        return json("code", "1", "msgcode", "1", "status", "success");
    }

    private String bindMobile(Map<String, String> p) {
        User user = bySession(p);
        String mobile = first(p, "mobile", "mobileNo", "newMobile");
        String code = first(p, "smsCode", "checkCode", "passwordMsg", "code", "mobileCode", "validateCode");
        if (user == null) {
            return json("code", "-10000", "message", "not logged in");
        }
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return json("code", "-2", "msgcode", "-2", "message", "wrong sms code");
        }
        user.mobile = mobile;
        return json("code", "1", "msgcode", "1", "status", "success", "mobile", mobile);
    }

    private String bindEmail(Map<String, String> p) {
        User user = bySession(p);
        String email = first(p, "email", "newEmail");
        String code = first(p, "emailToken", "token", "code", "checkCode", "validateCode");
        if (user == null) {
            return json("code", "-10000", "message", "not logged in");
        }
        if (email == null || code == null || !code.equals(smsCodes.get(email))) {
            return json("code", "-2", "message", "wrong code");
        }
        user.email = email;
        return json("code", "1", "status", "success", "email", email);
    }

    private String modifyPwd(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        if (user == null) {
            user = bySession(p);
        }
        if (user == null) {
            return json("code", "-1", "msgcode", "13126", "message", "invalid session");
        }
        String sid = decode(first(p, "sessionId", "sid"));
        String oldPwd = decode(first(p, "oldPasswd", "oldPwd", "oldPassword", "oldpwd"));
        if (oldPwd == null || !oldPwd.equalsIgnoreCase(user.pwdMd5)) {
            // the session goes on: the app keeps it and the user may try again
            return json("code", "-1", "msgcode", "13107", "message", "wrong old password", "sessionId", sid);
        }
        user.pwdMd5 = decode(first(p, "newPasswd", "newPwd", "newPassword", "newpwd")).toLowerCase();
        // the new password opens a new session in place of the one the change came with
        if (sid != null) {
            sessions.remove(sid, user);
        }
        String newSid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(newSid, user);
        return json("code", "1", "msgcode", "1", "status", "success", "sessionId", newSid);
    }

    private String queryBound(Map<String, String> p, boolean mobile) {
        User user = find(decode(p.get("account")));
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        String value = mobile ? user.mobile : user.email;
        return json("code", "1", "bindState", value.isEmpty() ? "0" : "1", mobile ? "mobile" : "email", value);
    }

    /** the code sent to the bound phone, or by e-mail the one sent to the bound address */
    private String resetPwd(Map<String, String> p, boolean byEmail) {
        User user = find(decode(p.get("account")));
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        String code = first(p, "smsCode", "smscode", "code", "checkCode", "token", "emailtoken");
        String to = byEmail || user.mobile.isEmpty() ? user.email : user.mobile;
        if (code == null || !code.equals(smsCodes.get(to))) {
            return json("code", "-2", "message", "wrong code");
        }
        String pwd = decode(first(p, "newPwd", "newPassword", "password", "pwd"));
        user.pwdMd5 = pwd.matches("[0-9a-fA-F]{32}") ? pwd.toLowerCase() : md5(pwd);
        return json("code", "1", "status", "success", "message", "password reset");
    }

    private String bindInfo(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        if (user == null) {
            user = aidUser(p);
        }
        if (user == null) {
            return json("msgcode", "13101", "code", "-1", "message", "account not found");
        }
        return json("msgcode", "1", "code", "1", "mobile", user.mobile, "email", user.email);
    }

    private String activeQuery(Map<String, String> p) {
        User user = bySession(p);
        String game = p.getOrDefault("gameId", "");
        boolean active = user != null && user.activated.getOrDefault(game, false);
        return json("code", "1", "isActive", active ? "1" : "0");
    }

    private String activate(Map<String, String> p) {
        User user = bySession(p);
        if (user == null) {
            return json("code", "-10000", "message", "not logged in");
        }
        // No activation keys are issued here, so none is accepted.
        return json("code", "-1", "message", "invalid activation code");
    }

    private String trialQuery(Map<String, String> p) {
        User user = aidUser(p);
        boolean used = user != null && user.trial.getOrDefault(p.getOrDefault("gameId", ""), false);
        return json("code", "1", "isDemo", used ? "1" : "0");
    }

    private String trialSet(Map<String, String> p) {
        User user = aidUser(p);
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        user.trial.put(p.getOrDefault("gameId", ""), true);
        return json("code", "1", "status", "success");
    }

    private String certificationQuery(Map<String, String> p) {
        User user = bySession(p);
        if (user == null) {
            user = aidUser(p);
        }
        boolean done = user != null && !user.identity.isEmpty();
        return json("code", "1", "isCertification", done ? "1" : "0");
    }

    private String certificationSave(Map<String, String> p) {
        User user = bySession(p);
        if (user == null) {
            user = aidUser(p);
        }
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        user.realName = decode(p.getOrDefault("realName", ""));
        user.identity = p.getOrDefault("identity", p.getOrDefault("idCard", ""));
        return json("code", "1", "status", "success");
    }

    /** the real-name record of an account */
    private String epsQuery(Map<String, String> p) {
        User user = find(decode(p.get("userName")));
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        return json("code", "1", "status", "success", "isEps", user.identity.isEmpty() ? "0" : "1", "realName",
                user.realName, "identity", mask(user.identity), "mobile", mask(user.mobile));
    }

    private String epsUpdate(Map<String, String> p) {
        User user = find(decode(p.get("userName")));
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        user.realName = decode(p.getOrDefault("realname", ""));
        user.identity = p.getOrDefault("identity", "");
        if (p.get("mobile") != null && !p.get("mobile").isEmpty()) {
            user.mobile = p.get("mobile");
        }
        return json("code", "1", "status", "success");
    }

    /** the numbers the user has recommended, and how many may be */
    private String recommendQuery(Map<String, String> p) {
        User user = aidUser(p);
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        StringBuilder list = new StringBuilder();
        for (String mobile : user.recommended) {
            list.append(list.length() == 0 ? "" : ",").append('"').append(mobile).append('"');
        }
        return "{\"code\":1,\"recommentedMobile\":[" + list + "],\"current_total\":\"" + RECOMMEND_LIMIT
                + "\",\"current_number\":" + user.recommended.size() + "}";
    }

    /** recommends each number not yet an account nor recommended, up to the limit; the others fail */
    private String recommendPut(Map<String, String> p) {
        User user = aidUser(p);
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        StringBuilder failed = new StringBuilder();
        for (String mobile : decode(p.getOrDefault("recommended", "")).split(",")) {
            if (mobile.isEmpty()) {
                continue;
            }
            if (!mobile.matches("1[0-9]{10}") || find(mobile) != null || user.recommended.contains(mobile)
                    || user.recommended.size() >= RECOMMEND_LIMIT) {
                failed.append(failed.length() == 0 ? "" : ",").append('"').append(mobile).append('"');
            } else {
                user.recommended.add(mobile);
            }
        }
        return "{\"code\":1,\"status\":\"success\",\"failPutIn\":[" + failed + "]}";
    }

    /** the first step of changing the bound phone: the code sent to the old number */
    private String checkOldMobile(Map<String, String> p) {
        String mobile = p.get("mobileNo");
        User user = find(mobile);
        if (user == null || !mobile.equals(user.mobile)) {
            return json("code", "-1", "message", "number not bound");
        }
        if (!String.valueOf(p.get("smscode")).equals(smsCodes.get(mobile))) {
            return json("code", "-2", "message", "wrong sms code");
        }
        user.oldMobileChecked = true;
        return json("code", "1", "status", "success");
    }

    /** the second step: the new number with its code, once the old one is proven */
    private String changeMobile(Map<String, String> p) {
        User user = aidUser(p);
        String mobile = p.get("newMobile");
        if (user == null) {
            return json("code", "-10000", "message", "not logged in");
        }
        if (!user.mobile.isEmpty() && !user.oldMobileChecked) {
            return json("code", "-3", "message", "old number not verified");
        }
        if (mobile == null || !String.valueOf(p.get("newMobileCode")).equals(smsCodes.get(mobile))) {
            return json("code", "-2", "message", "wrong sms code");
        }
        user.mobile = mobile;
        user.oldMobileChecked = false;
        return json("code", "1", "status", "success", "mobile", mobile);
    }

    private String checkOldEmail(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        if (user == null || user.email.isEmpty()) {
            return json("code", "-1", "message", "no e-mail bound");
        }
        if (!String.valueOf(p.get("emailtoken")).equals(smsCodes.get(user.email))) {
            return json("code", "-2", "message", "wrong code");
        }
        user.oldEmailChecked = true;
        return json("code", "1", "status", "success");
    }

    private String changeEmail(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        String email = p.get("email");
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        if (!user.email.isEmpty() && !user.oldEmailChecked) {
            return json("code", "-3", "message", "old e-mail not verified");
        }
        if (email == null || !String.valueOf(p.get("emailtoken")).equals(smsCodes.get(email))) {
            return json("code", "-2", "message", "wrong code");
        }
        user.email = email;
        user.oldEmailChecked = false;
        return json("code", "1", "status", "success", "email", email);
    }

    /**
     * A guest (randomly registered) account gets a name, phone or e-mail of its own to sign in
     * with, and a new password; the old password proves it.
     */
    private String bindAlias(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        String alias = decode(p.get("aliase"));
        String oldPwd = p.get("oldPwd");
        if (user == null || oldPwd == null || !oldPwd.equalsIgnoreCase(user.pwdMd5) && !md5(oldPwd).equals(user.pwdMd5)) {
            return json("code", "-1", "message", "wrong account or password");
        }
        if (alias == null || find(alias) != null) {
            return json("code", "-3", "message", "account exists");
        }
        if (alias.matches("1[0-9]{10}")) {
            user.mobile = alias;
        } else if (alias.contains("@")) {
            user.email = alias;
        } else {
            users.put(alias.toLowerCase(), user);
        }
        String pwd = decode(p.get("newPwd"), StandardCharsets.UTF_8);
        user.pwdMd5 = pwd.matches("[0-9a-fA-F]{32}") ? pwd.toLowerCase() : md5(pwd);
        user.random = false;
        return json("code", "1", "status", "success", "account", user.account, "aliasName", alias);
    }

    private String saveRole(Map<String, String> p) {
        String account = decode(p.get("account"));
        if (find(account) == null) {
            return json("code", "-1", "message", "account not found");
        }
        String role = json("roleType", p.get("roleType"), "role", decode(p.get("role")), "type", p.get("type"),
                "realName", decode(p.get("realName")), "identity", p.get("identity"));
        roles.computeIfAbsent(p.get("gameId") + "|" + account.toLowerCase() + "|" + p.get("serverId"),
                k -> new ArrayList<>()).add(role);
        return json("code", "1", "status", "success");
    }

    private String queryRole(Map<String, String> p) {
        List<String> saved = roles.getOrDefault(p.get("gameId") + "|" + String.valueOf(decode(p.get("account"))).toLowerCase()
                + "|" + p.get("serverId"), new ArrayList<>());
        return "{\"code\":1,\"status\":\"success\",\"roles\":" + saved + "}";
    }

    /** whether the real name and identity number given are those on the account's record */
    private String checkAccountInfo(Map<String, String> p) {
        User user = find(decode(p.get("account")));
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        boolean same = !user.identity.isEmpty() && user.identity.equalsIgnoreCase(p.get("identity"))
                && user.realName.equals(decode(p.get("realName")));
        return json("code", same ? "1" : "-2", "message", same ? "matched" : "real name or identity does not match");
    }

    /**
     * The anti-addiction record of the user named in the path (the SDK puts its aid there):
     * whether a real name is on file and, from the identity number's birth date, whether an adult.
     */
    private String antiAddiction(String[] parts) {
        User user = parts.length < 2 ? null : aidUser(Map.of("aid", parts[1]));
        if (user == null) {
            return json("code", "-1", "message", "account not found");
        }
        boolean named = user.identity.length() == 18;
        boolean adult = named && !java.time.LocalDate.parse(user.identity.substring(6, 14),
                java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusYears(18).isAfter(java.time.LocalDate.now());
        return json("code", "1", "status", "success", "realName", named ? "1" : "0", "adult", adult ? "1" : "0");
    }

    private static String mask(String value) {
        return value.length() < 7 ? value : value.substring(0, 3) + "****" + value.substring(value.length() - 4);
    }

    private void sso(HttpExchange exchange, String path, Map<String, String> p) throws IOException {
        String root = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.equals("/serviceValidate")) {
            // a service ticket is good once, and names the account its ticket-granting ticket was for
            String st = String.valueOf(p.get("ticket"));
            User user = st.startsWith("ST-") ? tickets.remove(st) : null;
            send(exchange, user == null ? 404 : 200, user == null ? json("code", "-2", "message", "ticket not valid")
                    : json("code", "1", "status", "success", "user", user.account), null);
            return;
        }
        if (path.equals("/v1/tickets") || path.equals("/v1/tickets/")) {
            // a ticket for an account and its password (as typed, or its MD5, as the sign-in takes it),
            // or for an open sign-in session and its aid
            User user = p.get("bSessionId") != null ? bySession(Map.of("sessionId", p.get("bSessionId")))
                    : find(p.get("username"));
            boolean proven = user != null && (p.get("bSessionId") != null ? String.valueOf(user.aid).equals(p.get("aid"))
                    : p.get("password") != null && (p.get("password").equalsIgnoreCase(user.pwdMd5)
                            || md5(p.get("password")).equals(user.pwdMd5)));
            if (!proven) {
                send(exchange, 400, "{\"code\":\"-1\",\"message\":\"bad credentials\"}", null);
                return;
            }
            String tgt = "TGT-" + UUID.randomUUID();
            tickets.put(tgt, user);
            String location = root + "/v1/tickets/" + tgt;
            send(exchange, 201, "<form action=\"" + location + "\" method=\"POST\"></form>", location);
            return;
        }
        String tgt = path.substring("/v1/tickets/".length());
        User user = tickets.get(tgt);
        if ("DELETE".equals(exchange.getRequestMethod())) {
            tickets.remove(tgt);
            send(exchange, 200, tgt, null);
            return;
        }
        if (user == null) {
            send(exchange, 404, "{\"code\":\"-1\",\"message\":\"ticket expired\"}", null);
            return;
        }
        String st = "ST-" + UUID.randomUUID();
        tickets.put(st, user);
        send(exchange, 200, st, null);
    }

    private User create(String account, String password) {
        User user = new User();
        user.aid = nextAid++;
        user.account = account;
        user.pwdMd5 = password.matches("[0-9a-fA-F]{32}") ? password.toLowerCase() : md5(password);
        users.put(account.toLowerCase(), user);
        return user;
    }

    private User find(String account) {
        if (account == null) {
            return null;
        }
        User user = users.get(account.toLowerCase());
        if (user != null) {
            return user;
        }
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    private User bySession(Map<String, String> p) {
        String sid = decode(first(p, "sessionId", "sid", "cIdentity"));
        // the store login's identity becomes the login SDK's session too (SnailSDK.setSessionID)
        return sid == null ? null : sessions.containsKey(sid) ? sessions.get(sid) : storeSessions.get(sid);
    }

    private User aidUser(Map<String, String> p) {
        String aid = p.get("aid");
        for (User u : users.values()) {
            if (String.valueOf(u.aid).equals(aid)) {
                return u;
            }
        }
        return bySession(p);
    }

    /** Values the SDK sends as uppercase GBK hex (BillingEncode.enCode) are read back. */
    static String decode(String value) {
        return decode(value, Charset.forName("GBK"));
    }

    static String decode(String value, Charset charset) {
        if (value == null || value.length() % 2 != 0 || value.length() == 0 || !value.matches("[0-9A-F]+")) {
            return value;
        }
        byte[] bytes = new byte[value.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, charset);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String first(Map<String, String> p, String... names) {
        for (String name : names) {
            if (p.get(name) != null && !p.get(name).isEmpty()) {
                return p.get(name);
            }
        }
        return null;
    }

    private static String last(String path) {
        if (path.endsWith("/binding/mobile.do")) {
            return "binding/mobile.do";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String ok(String... pairs) {
        String[] all = new String[pairs.length + 4];
        all[0] = "code";
        all[1] = "1";
        all[2] = "status";
        all[3] = "success";
        System.arraycopy(pairs, 0, all, 4, pairs.length);
        return json(all);
    }

    static String json(String... pairs) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('"').append(pairs[i]).append("\":\"").append(escape(pairs[i + 1])).append('"');
        }
        return sb.append('}').toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** Flat JSON objects of string, number and boolean values, as the SDK sends them. */
    static Map<String, String> flatJson(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\"([^\"]+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.]+|true|false|null)").matcher(json);
        while (m.find()) {
            map.put(m.group(1), m.group(3) != null ? m.group(3).replace("\\\"", "\"") : m.group(2));
        }
        return map;
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            try {
                if (eq > 0) {
                    p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                }
            } catch (Exception e) {
                // a malformed pair is skipped
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String body, String location) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (location != null) {
            exchange.getResponseHeaders().set("Location", location);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AccountServer s = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT).start();
        System.out.println("account stand-in on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }
}
