package payserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import accountserver.AccountServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the billing servers that the pay SDKs talk to (imprest, card, www3 and platform
 * hosts). It lists the payment platforms and the cards of each platform from pay.json, issues
 * captchas, takes orders and keeps them. It never takes money: card payments are refused, every
 * order stays unpaid ("W"), and only {@link #markPaid(String)} (a test's own call) marks one paid.
 * The apps reach it either through a host setting or, for the fixed hosts of the oldest SDK,
 * through the JVM's HTTP proxy setting (http.proxyHost/http.proxyPort = this server); it answers
 * by path and ignores the host name. The one https host (the bank-card check) is reached the same
 * way through {@link #getTunnelPort()} (https.proxyHost/https.proxyPort), see {@link TlsFront}.
 */
public class PayServer {

    /** An order as the server keeps it. */
    public static class Order {
        public final String orderNo;
        public final Map<String, String> params;
        public final int platformId;
        public final BigDecimal price;
        public volatile String payState = "W";

        Order(String orderNo, Map<String, String> params, int platformId, BigDecimal price) {
            this.orderNo = orderNo;
            this.params = Collections.unmodifiableMap(params);
            this.platformId = platformId;
            this.price = price;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final BankCardRoutes bankCards;
    private final TlsFront tls;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<String, String> tickets = new LinkedHashMap<>();
    private final CashierAccountRoutes accounts;
    private final AtomicLong orderSeq = new AtomicLong(20150000);
    private final Random random = new Random();

    public PayServer(int port) throws IOException {
        try (InputStream in = PayServer.class.getResourceAsStream("pay.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        bankCards = new BankCardRoutes(data);
        accounts = new CashierAccountRoutes(data, tickets, cashierOrders);
        tls = new TlsFront(this::handle);
    }

    public PayServer start() {
        server.start();
        tls.start();
        if (getPort() == CASHIER_PORT)
            onCashierPort = this;
        return this;
    }

    public void stop() {
        if (onCashierPort == this)
            onCashierPort = null;
        tls.stop();
        server.stop(0);
    }

    /** The port the cashier's host strings name. */
    public static final int CASHIER_PORT = 18400;

    /** The server on the cashier's port: the store stand-in in the same JVM answers its TTB balances. */
    private static volatile PayServer onCashierPort;

    /** The TTB balance of an account at the server on the cashier's port, or null when none runs there. */
    public static BigDecimal ttbBalance(String account) {
        PayServer s = onCashierPort;
        if (s == null)
            return null;
        synchronized (s) {
            return s.accounts.balance(account);
        }
    }

    /** Adds to (less than 0: takes from) an account's TTB balance at the server on the cashier's port, if one runs. */
    public static void addTtb(String account, BigDecimal change) {
        PayServer s = onCashierPort;
        if (s != null)
            synchronized (s) {
                s.accounts.add(account, change);
            }
    }

    /** Port of the https proxy tunnel (for https.proxyHost/https.proxyPort). */
    public int getTunnelPort() {
        return tls.getTunnelPort();
    }

    /** A TLS context that trusts this stand-in's https side (a test's trust setting). */
    public static javax.net.ssl.SSLContext clientTrust() throws IOException {
        return TlsFront.clientContext();
    }

    /** Bank cards whose holder data is on file, card number → phone number. */
    public Map<String, String> getBoundCards() {
        return bankCards.getBoundCards();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** host:port of this server, e.g. 127.0.0.1:40123 */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    /** The orders taken so far, in order. */
    public synchronized java.util.List<Order> getOrders() {
        return new java.util.ArrayList<>(orders.values());
    }

    /** The captcha text issued for an account id (the SDK's random uuid), or null. */
    public synchronized String getCaptcha(String accountId) {
        return captchas.get(accountId);
    }

    /** The text of the captcha issued last, or null. */
    public synchronized String getLastCaptcha() {
        String last = null;
        for (String v : captchas.values())
            last = v;
        return last;
    }

    /** Test only: marks an order paid. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order != null)
            order.payState = "Y";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                params.putAll(parse(body));
            }
            if (path.endsWith("/Captcha.jpg")) {
                sendBytes(ex, "image/png", captcha(params.get("accountid")));
                return;
            }
            if (path.equals("/v1/tickets")) {
                String page = ssoTicket(params);
                if (page == null)
                    send(ex, 401, "{\"code\":\"0\",\"message\":\"账号或密码错误\"}");
                else
                    sendBytes(ex, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/pay/")) {
                sendBytes(ex, "text/html; charset=utf-8",
                        "<html><body>未支付</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer = route(path, params);
            if (answer == null)
                send(ex, 404, "{\"code\":\"404\",\"message\":\"not found\"}");
            else
                send(ex, 200, new Gson().toJson(answer));
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":\"500\",\"message\":\"" + e + "\"}");
        }
    }

    private synchronized JsonElement route(String path, Map<String, String> p) {
        JsonElement cashier = cashier(path, p);
        if (cashier != null)
            return cashier;
        JsonElement bank = bankCards.route(path, p);
        if (bank != null)
            return bank;
        String[] seg = path.split("/");
        if (path.endsWith("/imprest/mobile3/payplatform.js")) {
            JsonObject o = new JsonObject();
            o.addProperty("version", 1);
            o.add("payStates", data.getAsJsonArray("payPlatforms"));
            return o;
        }
        if (path.endsWith("/sdkPaymentDefine/sdkPaymentDefine_1.7.json")) {
            JsonObject o = result("1", "ok");
            o.addProperty("version", 1);
            o.add("list", data.getAsJsonObject("sdkPlatforms"));
            return o;
        }
        if (path.startsWith("/m/ajax/cards/query/") && seg.length >= 7) {
            return cards(Integer.parseInt(seg[6]));
        }
        if (path.startsWith("/m/ajax/query/area/")) {
            String serverId = seg.length > 5 ? seg[5] : "";
            for (JsonElement e : data.getAsJsonArray("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("serverId").getAsString().equals(serverId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", "1");
                    o.addProperty("areaId", a.get("areaId").getAsString());
                    o.addProperty("areaName", a.get("areaName").getAsString());
                    return o;
                }
            }
            return result("0", "没有该服务器");
        }
        if (path.startsWith("/app/point/query/")) {
            return cardTypes(seg[seg.length - 1]);
        }
        if (path.startsWith("/app/order/state/query/")) {
            Order order = orders.get(seg[seg.length - 1]);
            if (order == null)
                return result("0", "订单不存在");
            // the SDK counts an order paid when both states are "1"; "0" is still waiting
            String state = "Y".equals(order.payState) ? "1" : "0";
            JsonObject o = result("1", "ok");
            o.addProperty("orderNo", order.orderNo);
            o.addProperty("payState", state);
            o.addProperty("imprestState", state);
            return o;
        }
        if (path.endsWith("/order/create")) {
            return createOrder(p, path.contains("/shenfsms/"));
        }
        if (path.endsWith("/diancard") || path.endsWith("/junwcard")) {
            return gameCardOrder(p);
        }
        if (path.endsWith("/wncard") || path.endsWith("/phonecard")) {
            // Prepaid cards would be checked with the card issuer; none is reachable here, so the
            // card is never taken and nothing is paid.
            JsonObject check = checkCommon(p);
            if (check != null)
                return check;
            if (isEmpty(p.get("cardNo")) || isEmpty(p.get("cardPassword")))
                return result("0", "请输入卡号和密码");
            return result("0", "充值卡无效或已使用，未完成支付");
        }
        return null;
    }

    // ---- the cashier (com.cyrorel.cashier) ----

    /** Sandbox credential of the cashier (accessId, accessType, accessPasswd, seed). */
    static final String[] CASHIER_SANDBOX = {"16", "1", "ACCESS_PASSWD_PLACEHOLDER", "SEED_PLACEHOLDER"};

    /** A cashier order: the merchant's order number, its money and whether it was paid. */
    public static class CashierOrder {
        public final String orderNo;
        public final Map<String, String> params;
        public volatile boolean paid;

        CashierOrder(String orderNo, Map<String, String> params) {
            this.orderNo = orderNo;
            this.params = Collections.unmodifiableMap(params);
        }
    }

    private final Map<String, CashierOrder> cashierOrders = new LinkedHashMap<>();

    /** The cashier orders seen so far (payment requests and phone-bill top-up orders), in order. */
    public synchronized java.util.List<CashierOrder> getCashierOrders() {
        return new java.util.ArrayList<>(cashierOrders.values());
    }

    /** Test only: marks a cashier order paid (a paid TTB top-up adds to the account's balance). */
    public synchronized void markCashierPaid(String orderNo) {
        CashierOrder order = cashierOrders.get(orderNo);
        if (order != null && !order.paid) {
            order.paid = true;
            accounts.credit(order);
        }
    }

    /** The SMS code the cashier's account routes sent last (no SMS leaves here), or null. */
    public synchronized String getLastSmsCode() {
        return accounts.getLastSmsCode();
    }

    private JsonElement cashier(String path, Map<String, String> p) {
        JsonElement account = accounts.route(path, p);
        if (account != null)
            return account;
        switch (path) {
            case "/payments/android": {
                JsonObject o = result("1", "ok");
                JsonObject d = new JsonObject();
                // a TTB top-up is not paid from the TTB it tops up: its list leaves TTB out
                CashierOrder order = cashierOrders.get(p.get("orderno"));
                boolean topUp = order != null && CashierAccountRoutes.isTtbTopUp(order);
                JsonArray payments = new JsonArray();
                for (JsonElement e : data.getAsJsonObject("cashier").getAsJsonArray("payments"))
                    if (!topUp || !e.getAsJsonObject().has("content")
                            || !e.getAsJsonObject().get("content").getAsString().matches("4001|4013"))
                        payments.add(e);
                d.add("payments", payments);
                d.add("fcbList", new JsonArray());
                o.add("data", d);
                return o;
            }
            case "/passport/getGardatraAid.do":
                return aid(p);
            case "/wap/api/jsonp":
                return cashierPay(p);
            case "/wap/api/phonecard/dp/jsonp":
                return cashierCard(p, true);
            case "/wap/api/snailcard/dp/jsonp":
                return cashierCard(p, false);
            case "/payment/order/query": {
                CashierOrder order = cashierOrders.get(p.get("orderNo"));
                if (order == null)
                    return result("0", "订单不存在");
                JsonObject o = result("1", "ok");
                JsonObject po = new JsonObject();
                po.addProperty("paymentState", order.paid ? "1" : "0");
                po.addProperty("imprestState", order.paid ? "1" : "0");
                JsonObject d = new JsonObject();
                d.add("paymentOrder", po);
                o.add("data", d);
                return o;
            }
            case "/ws/imprest/mobile/content/query.do": {
                JsonObject refused = checkCashierSign(p);
                if (refused != null)
                    return refused;
                JsonObject o = result("1", "ok");
                o.add("data", data.getAsJsonObject("cashier").getAsJsonArray("mobileContents"));
                return o;
            }
            case "/ws/imprest/mobile/content/createorder.do":
                return createMobileOrder(p);
            default:
                return null;
        }
    }

    /**
     * Sign-in stand-in for the cashier's SSO step: an account of pay.json or of the sign-in stand-in
     * (accountserver, on its port in the same JVM) with its password gets a ticket, handed back in
     * the form page the cashier reads it from; others get an error.
     */
    private synchronized String ssoTicket(Map<String, String> p) {
        JsonObject account = account(p.get("username"));
        if (account != null ? !account.get("password").getAsString().equals(p.get("password"))
                : !AccountServer.holds(p.get("username"), p.get("password")))
            return null;
        String tgt = "TGT-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tickets.put(tgt, p.get("username"));
        return "<form action=\"/v1/tickets/" + tgt + "\" method=\"POST\"></form>";
    }

    /** The aid of an account (hex-encoded when isAccountEncode is "y"). */
    private JsonObject aid(Map<String, String> p) {
        String name = p.getOrDefault("account", "");
        if ("y".equals(p.get("isAccountEncode"))) {
            byte[] b = new byte[name.length() / 2];
            for (int i = 0; i < b.length; i++)
                b[i] = (byte) Integer.parseInt(name.substring(2 * i, 2 * i + 2), 16);
            name = new String(b, StandardCharsets.UTF_8);
        }
        JsonObject account = account(name);
        if (account == null)
            return result("0", "账号不存在");
        JsonObject o = result("1", "ok");
        o.addProperty("aid", account.get("aid").getAsString());
        return o;
    }

    private JsonObject account(String name) {
        for (JsonElement e : data.getAsJsonObject("cashier").getAsJsonArray("accounts"))
            if (e.getAsJsonObject().get("account").getAsString().equals(name))
                return e.getAsJsonObject();
        return null;
    }

    /** Payment request: checks the order fields, keeps the order unpaid and hands back what the channel needs. */
    private JsonObject cashierPay(Map<String, String> p) {
        if (isEmpty(p.get("orderno")) || isEmpty(p.get("merchantid")))
            return cashierData(0, "订单信息不完整");
        BigDecimal money;
        try {
            money = new BigDecimal(p.get("money"));
        } catch (RuntimeException e) {
            return cashierData(0, "金额错误");
        }
        if (money.signum() <= 0)
            return cashierData(0, "金额错误");
        int platformId;
        try {
            platformId = Integer.parseInt(p.get("platformid"));
        } catch (RuntimeException e) {
            return cashierData(0, "支付方式错误");
        }
        String orderNo = p.get("orderno");
        cashierOrders.putIfAbsent(orderNo, new CashierOrder(orderNo, new LinkedHashMap<>(p)));
        // CNY pay: the code sent to the signed phone hands the order to the bank's debit
        String refused = platformId == 2038 ? accounts.checkCnyCode(p) : null;
        if (refused != null)
            return cashierData(0, refused);
        JsonObject d = new JsonObject();
        d.addProperty("msgcode", 1);
        d.addProperty("message", "ok");
        JsonObject po = new JsonObject();
        po.addProperty("orderNo", orderNo);
        po.addProperty("payPlatformId", platformId);
        po.addProperty("createDate", System.currentTimeMillis());
        d.add("paymentOrder", po);
        JsonObject pp = new JsonObject();
        switch (platformId) {
            case 2002:
                pp.addProperty("source", "out_trade_no=\"" + orderNo + "\"&total_fee=\"" + money.toPlainString() + "\"");
                break;
            case 2003:
            case 2013:
                pp.addProperty("appid", "wx0000000000000000");
                pp.addProperty("partnerid", "1000000000");
                pp.addProperty("prepayid", "wx" + orderNo);
                pp.addProperty("noncestr", Long.toHexString(random.nextLong()));
                pp.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pp.addProperty("sign", "");
                break;
            case 2005:
            case 2031:
                pp.addProperty("tn", "TN" + orderNo);
                break;
            case 2020:
            case 2021:
            case 2024:
            case 2025:
                pp.addProperty("code", "success");
                pp.addProperty("code_url", "http://" + getHost() + "/pay/" + orderNo);
                break;
            default:
                pp.addProperty("orderNo", orderNo);
        }
        d.add("paymentParams", pp);
        d.addProperty("payUrl", "http://" + getHost() + "/pay/" + orderNo);
        JsonObject o = result("1", "ok");
        o.add("data", d);
        return o;
    }

    /**
     * Prepaid phone card or Snail card (password only) in the cashier: the order is kept, but no card issuer is
     * reachable here, so the card is never taken and the order stays unpaid.
     */
    private JsonObject cashierCard(Map<String, String> p, boolean withCardNo) {
        if (isEmpty(p.get("orderno")) || isEmpty(p.get("merchantid")))
            return cashierData(0, "订单信息不完整");
        if ((withCardNo && isEmpty(p.get("cardNo"))) || isEmpty(p.get("cardPwd")) || isEmpty(p.get("cardtype")))
            return cashierData(0, "请输入卡号和密码");
        String orderNo = p.get("orderno");
        cashierOrders.putIfAbsent(orderNo, new CashierOrder(orderNo, new LinkedHashMap<>(p)));
        String issued = captchas.get(p.get("accountid"));
        if (issued != null && !issued.equalsIgnoreCase(p.getOrDefault("captchaValue", "")))
            return cashierData(0, "验证码错误");
        // the refusal names the payment order it made, as the cashier's result page shows its time
        JsonObject refused = cashierData(0, "充值卡无效或已使用，未完成支付");
        JsonObject po = new JsonObject();
        po.addProperty("orderNo", orderNo);
        po.addProperty("createDate", System.currentTimeMillis());
        refused.getAsJsonObject("data").add("paymentOrder", po);
        return refused;
    }

    /** Phone-bill (TTB) top-up order: signed request, face value from the list (TTB: any whole one), a count of at least 1. */
    private JsonObject createMobileOrder(Map<String, String> p) {
        JsonObject refused = checkCashierSign(p);
        if (refused != null)
            return refused;
        JsonObject info = JsonParser.parseString(p.get("dataInfo")).getAsJsonObject();
        String mobile = info.has("mobileno") ? info.get("mobileno").getAsString() : "";
        String shmoney = info.has("shmoney") ? info.get("shmoney").getAsString() : "";
        String type = info.has("impresttype") ? info.get("impresttype").getAsString() : "";
        int amount;
        try {
            amount = Integer.parseInt(info.get("amount").getAsString());
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (isEmpty(mobile))
            return result("0", "充值号码不能为空");
        if (amount < 1)
            return result("0", "数量错误");
        JsonObject content = null;
        for (JsonElement e : data.getAsJsonObject("cashier").getAsJsonArray("mobileContents")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("impresttype").getAsString().equals(type) && c.get("shmoney").getAsString().equals(shmoney))
                content = c;
        }
        if (content == null && "w".equals(type) && shmoney.matches("[1-9][0-9]{0,5}")) {
            // TTB is one yuan each: any whole face value can be ordered (the cashier's own top-ups
            // order face value 1 times a count, the charge centre's other amount what the user typed)
            content = new JsonObject();
            content.addProperty("name", "兔兔币" + shmoney);
            content.addProperty("price", shmoney + ".00");
        }
        if (content == null)
            return result("0", "没有该面额");
        String orderNo = "M" + orderSeq.incrementAndGet();
        Map<String, String> kept = new LinkedHashMap<>(p);
        kept.put("money", new BigDecimal(content.get("price").getAsString()).multiply(new BigDecimal(amount)).toPlainString());
        cashierOrders.put(orderNo, new CashierOrder(orderNo, kept));
        JsonObject d = new JsonObject();
        d.addProperty("orderno", orderNo);
        d.addProperty("merchantid", "10001");
        d.addProperty("aid", "1001");
        d.addProperty("account", mobile);
        d.addProperty("gameid", "36");
        d.addProperty("backendurl", "http://" + getHost() + "/notify");
        d.addProperty("fontendurl", "http://" + getHost() + "/done");
        d.addProperty("clientip", "127.0.0.1");
        d.addProperty("imprestmode", "1");
        d.addProperty("productname", content.get("name").getAsString());
        d.addProperty("sign", "");
        JsonObject o = result("1", "ok");
        o.add("data", d);
        return o;
    }

    /** securityInfo.verifyStr must be MD5(accessId + accessPasswd + accessType + dataInfo + "json" + seed). */
    static JsonObject checkCashierSign(Map<String, String> p) {
        try {
            JsonObject sec = JsonParser.parseString(p.get("securityInfo")).getAsJsonObject();
            String[] c = CASHIER_SANDBOX;
            if (!c[0].equals(sec.get("accessId").getAsString()) || !c[1].equals(sec.get("accessType").getAsString()))
                return result("0", "接入信息错误");
            String expected = md5(c[0] + c[2] + c[1] + p.get("dataInfo") + "json" + c[3]);
            if (!expected.equalsIgnoreCase(sec.get("verifyStr").getAsString()))
                return result("0", "签名错误");
            return null;
        } catch (RuntimeException e) {
            return result("0", "签名错误");
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d)
                b.append(String.format("%02X", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject cashierData(int msgcode, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("msgcode", msgcode);
        d.addProperty("message", message);
        JsonObject o = result("1", "ok");
        o.add("data", d);
        return o;
    }

    private JsonObject checkCommon(Map<String, String> p) {
        if (isEmpty(p.get("passport")) || isEmpty(p.get("gameId")))
            return result("0", "账号或游戏信息不完整");
        if (!p.getOrDefault("passport", "").equals(p.getOrDefault("retypePassport", "")))
            return result("0", "两次输入的账号不一致");
        String issued = captchas.get(p.get("random"));
        if (issued != null && !issued.equalsIgnoreCase(p.getOrDefault("captchaValue", "")))
            return result("0", "验证码错误");
        return null;
    }

    private JsonObject createOrder(Map<String, String> p, boolean sms) {
        JsonObject check = checkCommon(p);
        if (check != null)
            return check;
        int platformId;
        try {
            platformId = Integer.parseInt(p.get("paymentId"));
        } catch (RuntimeException e) {
            return result("0", "支付方式错误");
        }
        JsonObject card = findCard(p.get("cardTypeId"), platformId);
        if (card == null)
            return result("0", "该支付方式不支持此面值");
        int amount;
        try {
            amount = Integer.parseInt(p.getOrDefault("amount", "1"));
        } catch (NumberFormatException e) {
            return result("0", "数量错误");
        }
        if (amount < 1 || amount > 10)
            return result("0", "数量错误");
        BigDecimal price = card.get("PRICE").getAsBigDecimal().multiply(new BigDecimal(amount));
        String orderNo = String.valueOf(orderSeq.incrementAndGet());
        Order order = new Order(orderNo, new LinkedHashMap<>(p), platformId, price);
        orders.put(orderNo, order);

        JsonObject o = result("1", sms ? smsMessage(card, orderNo) : "下单成功");
        JsonObject imprest = new JsonObject();
        imprest.addProperty("orderNo", orderNo);
        imprest.addProperty("aid", 1000 + orders.size());
        imprest.addProperty("money", card.get("MONEY").getAsInt() * amount);
        imprest.addProperty("price", price.toPlainString());
        o.add("imprestOrder", imprest);
        o.add("paymentParams", paymentParams(platformId, orderNo, card, price));
        o.addProperty("payUrl", "http://" + getHost() + "/pay/" + orderNo);
        return o;
    }

    /**
     * Game card (newest SDK): the card is taken for the card issuer's check and the order is kept,
     * but no issuer is reachable here, so the order stays unpaid.
     */
    private JsonObject gameCardOrder(Map<String, String> p) {
        JsonObject check = checkCommon(p);
        if (check != null)
            return check;
        if (isEmpty(p.get("cardNo")) || isEmpty(p.get("cardPassword")))
            return result("0", "请输入卡号和密码");
        int platformId;
        try {
            platformId = Integer.parseInt(p.get("paymentId"));
        } catch (RuntimeException e) {
            return result("0", "支付方式错误");
        }
        JsonObject card = findCard(p.get("cardTypeId"), platformId);
        if (card == null)
            return result("0", "该支付方式不支持此面值");
        String orderNo = String.valueOf(orderSeq.incrementAndGet());
        orders.put(orderNo, new Order(orderNo, new LinkedHashMap<>(p), platformId, card.get("PRICE").getAsBigDecimal()));
        JsonObject o = result("success", "充值卡已提交，等待发卡方确认");
        JsonObject imprest = new JsonObject();
        imprest.addProperty("orderNo", orderNo);
        imprest.addProperty("money", card.get("MONEY").getAsInt());
        o.add("imprestOrder", imprest);
        return o;
    }

    private String smsMessage(JsonObject card, String orderNo) {
        return "CZ" + card.get("ID").getAsInt() + orderNo + ",10658" + card.get("MONEY").getAsInt();
    }

    private JsonObject paymentParams(int platformId, String orderNo, JsonObject card, BigDecimal price) {
        JsonObject pp = new JsonObject();
        String name = card.get("CARD_NAME").getAsString();
        switch (platformId) {
            case 200:
                pp.addProperty("source", "out_trade_no=\"" + orderNo + "\"&subject=\"" + name
                        + "\"&total_fee=\"" + price.toPlainString() + "\"");
                break;
            case 198:
                pp.addProperty("unionMobilePayImprestSubmit", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<upomp application=\"LanchPay.Req\"><merchantOrderId>" + orderNo
                        + "</merchantOrderId><merchantOrderAmt>" + price.movePointRight(2).intValue()
                        + "</merchantOrderAmt></upomp>");
                break;
            case 197:
                pp.addProperty("trade_no", "UMP" + orderNo);
                break;
            case 196:
                pp.addProperty("appid", "wx0000000000000000");
                pp.addProperty("partnerid", "1000000000");
                pp.addProperty("prepayid", "wx" + orderNo);
                pp.addProperty("noncestr", Long.toHexString(random.nextLong()));
                pp.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pp.addProperty("sign", "");
                break;
            case 224:
                pp.addProperty("tokenId", String.format("%032d", Long.parseLong(orderNo)));
                break;
            case 446:
                pp.addProperty("unionMobilePayImprestSubmit", "orderNo=" + orderNo + "&tn=TN" + orderNo + "&mode=00");
                break;
            case 201:
                pp.addProperty("orderId", orderNo);
                pp.addProperty("amt", price.movePointRight(2).toPlainString());
                pp.addProperty("merchantName", "snail");
                pp.addProperty("productName", name);
                pp.addProperty("unitPrice", card.get("PRICE").getAsBigDecimal().toPlainString());
                pp.addProperty("total", price.toPlainString());
                pp.addProperty("merchantOrderTime", "20150101000000");
                pp.addProperty("orderSign", "");
                pp.addProperty("querySign", "");
                pp.addProperty("mebCode", "");
                pp.addProperty("merchantId", "");
                break;
            case 202:
            case 203:
                pp.addProperty("MerId", "9000");
                pp.addProperty("goodsId", card.get("ID").getAsInt() % 1000);
                pp.addProperty("orderId", orderNo);
                pp.addProperty("merDate", "20150101");
                pp.addProperty("amount", price.movePointRight(2).intValue());
                pp.addProperty("merPriv", "");
                pp.addProperty("expand", "");
                pp.addProperty("goodsInf", name);
                break;
            default:
                pp.addProperty("orderNo", orderNo);
        }
        return pp;
    }

    private JsonObject findCard(String cardTypeId, int platformId) {
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(c.get("ID").getAsInt()).equals(cardTypeId) && hasPlatform(c, platformId))
                return c;
        }
        return null;
    }

    private JsonObject findCard(String cardTypeId) {
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(c.get("ID").getAsInt()).equals(cardTypeId))
                return c;
        }
        return null;
    }

    private static boolean hasPlatform(JsonObject card, int platformId) {
        for (JsonElement p : card.getAsJsonArray("platforms"))
            if (p.getAsInt() == platformId)
                return true;
        return false;
    }

    private JsonObject cards(int platformId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (hasPlatform(c, platformId)) {
                JsonObject copy = c.deepCopy();
                copy.remove("platforms");
                copy.addProperty("PLATMENT_ID", String.valueOf(platformId));
                list.add(copy);
            }
        }
        JsonObject o = result("1", "ok");
        o.add("cards", list);
        return o;
    }

    /** Face values of the given cards ("1001_1002"), for the SMS screen. */
    private JsonObject cardTypes(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split("_")) {
            JsonArray one = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("id", id.isEmpty() ? 0 : Integer.parseInt(id));
            // the carriers a card sells through (2 mobile, 3 telecom, 4 unicom), from the card list
            JsonObject card = id.isEmpty() ? null : findCard(id);
            t.addProperty("properties", card != null && card.has("PROPERTIES") ? card.get("PROPERTIES").getAsString() : "");
            one.add(t);
            list.add(one.toString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", "ok");
        o.add("card", list);
        return o;
    }

    private synchronized byte[] captcha(String accountId) throws IOException {
        String text = String.valueOf(1000 + random.nextInt(9000));
        if (accountId != null)
            captchas.put(accountId, text);
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        try {
            g.drawString(text, 20, 20);
        } catch (RuntimeException | Error e) {
            // no font on this machine: the image stays plain
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static JsonObject result(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null || query.isEmpty())
            return m;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
