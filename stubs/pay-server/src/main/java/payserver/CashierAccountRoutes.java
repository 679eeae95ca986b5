package payserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The cashier's methods that rest on the payer's account, in the billing stand-in: the TTB (兔兔币)
 * balance each account holds and the phone bound to it, and the bank signing of CNY pay (2038) with
 * the identity it needs. It sends no SMS: each code is kept ({@link #getLastSmsCode()}). A balance
 * starts at 0 and grows only when a TTB top-up order is marked paid (a test's own call); a TTB
 * payment, or a web-game purchase at the store stand-in, takes from it. A signed CNY payment is
 * handed to the bank's debit, which never comes here, so its order stays unpaid unless a test marks
 * it paid.
 */
class CashierAccountRoutes {

    /** Codes one phone may be sent a day. */
    private static final int SMS_PER_DAY = 5;

    private final JsonObject data;
    private final Map<String, String> tickets;
    private final Map<String, PayServer.CashierOrder> orders;
    private final Map<String, BigDecimal> balances = new HashMap<>();
    private final Map<String, String> boundPhones = new HashMap<>();
    private final Map<String, JsonObject> certified = new HashMap<>();
    private final Map<String, String[]> approvals = new HashMap<>();
    private final Set<String> signed = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> sent = new HashMap<>();
    private final Random random = new Random();
    private String lastCode;

    /**
     * @param tickets the sign-in tickets issued, ticket → account
     * @param orders  the cashier orders, order number → order
     */
    CashierAccountRoutes(JsonObject data, Map<String, String> tickets, Map<String, PayServer.CashierOrder> orders) {
        this.data = data;
        this.tickets = tickets;
        this.orders = orders;
    }

    String getLastSmsCode() {
        return lastCode;
    }

    /** A paid TTB top-up ("w") adds its face value times its count to the topped-up account. */
    void credit(PayServer.CashierOrder order) {
        if (!isTtbTopUp(order))
            return;
        JsonObject info = JsonParser.parseString(order.params.get("dataInfo")).getAsJsonObject();
        BigDecimal value = new BigDecimal(info.get("shmoney").getAsString()).multiply(new BigDecimal(info.get("amount").getAsString()));
        add(info.get("mobileno").getAsString(), value);
    }

    /** Whether the order is a TTB top-up ("w"). */
    static boolean isTtbTopUp(PayServer.CashierOrder order) {
        return order.params.get("dataInfo") != null
                && "w".equals(JsonParser.parseString(order.params.get("dataInfo")).getAsJsonObject().get("impresttype").getAsString());
    }

    void add(String account, BigDecimal change) {
        balances.merge(account, change, BigDecimal::add);
    }

    /** The refusal of a CNY payment's SMS code, or null when it is the one sent to the signed phone. */
    String checkCnyCode(Map<String, String> p) {
        String aid = aidOf(p.get("tgt"));
        if (aid == null || !signed.contains(aid))
            return "未签约";
        if (!takeCode(certified.get(aid).get("mobile").getAsString(), p.get("fcbsmscode")))
            return "短信验证码错误";
        return null;
    }

    JsonElement route(String path, Map<String, String> p) {
        switch (path) {
            case "/ttb/paytype/query": {
                JsonObject d = data(1, "ok");
                d.addProperty("balance", balance(p.get("account")).toPlainString());
                d.add("vouchers", new JsonArray());
                d.addProperty("isSms", "1");
                return answer("1", "ok", d);
            }
            case "/payment/handlingcharge/query": {
                // no handling charge on any method: the charge of the method asked for is 0.00
                JsonObject d = new JsonObject();
                d.addProperty("paymentId", toInt(p.get("platformid")));
                d.addProperty("discountType", 2);
                d.addProperty("calcStandard", 2);
                d.addProperty("value", 0);
                return answer("1", "ok", d);
            }
            case "/ttb/mobile/query": {
                String phone = boundPhones.get(p.get("account"));
                JsonObject d = new JsonObject();
                d.addProperty("bindState", phone != null ? "1" : "0");
                d.addProperty("mobile", phone != null ? phone : "");
                return answer("1", "ok", d);
            }
            case "/ttb/mobile/bind":
                return bindPhone(p);
            case "/ttb/sms/send": {
                String phone = boundPhones.get(p.get("account"));
                if (phone == null)
                    return answer("0", "未绑定手机", data(0, "未绑定手机"));
                return sendCode(phone);
            }
            case "/ttb/payment":
                return ttbPay(p);
            case "/fbi/account/saveCertification.do":
                return certify(p);
            default:
                return path.startsWith("/bocom/sign/") ? cny(path.split("/")[3], p) : null;
        }
    }

    private JsonObject bindPhone(Map<String, String> p) {
        String phone = p.getOrDefault("mobile", "");
        if (!phone.matches("1\\d{10}"))
            return PayServer.result("0", "手机号码格式不正确");
        if ("1".equals(p.get("type")))
            return sendCode(phone);
        if (!takeCode(phone, p.get("code")))
            return PayServer.result("0", "验证码错误");
        boundPhones.put(p.get("account"), phone);
        return PayServer.result("1", "绑定成功");
    }

    /** Pays an order from the balance: "type,amount#" parts, vouchers first, the balance part last ("o"). */
    private JsonObject ttbPay(Map<String, String> p) {
        String account = p.get("account");
        String phone = boundPhones.get(account);
        if (phone == null)
            return answer("1", "ok", data(0, "未绑定手机"));
        if (!takeCode(phone, p.get("smscode")))
            return answer("1", "ok", data(56107, "短信验证码错误"));
        BigDecimal fromBalance = BigDecimal.ZERO;
        for (String part : p.getOrDefault("paytype", "").split("#")) {
            String[] kv = part.split(",");
            if (kv.length != 2 || !"o".equals(kv[0]))
                return answer("1", "ok", data(0, "代金券不可用"));
            fromBalance = fromBalance.add(new BigDecimal(kv[1]));
        }
        BigDecimal money;
        try {
            money = new BigDecimal(p.get("money"));
        } catch (RuntimeException e) {
            return answer("1", "ok", data(0, "金额错误"));
        }
        if (fromBalance.compareTo(money) != 0)
            return answer("1", "ok", data(0, "支付金额与订单金额不符"));
        if (balance(account).compareTo(fromBalance) < 0)
            return answer("1", "ok", data(0, "兔兔币余额不足"));
        add(account, fromBalance.negate());
        String orderNo = p.get("orderno");
        orders.computeIfAbsent(orderNo, n -> new PayServer.CashierOrder(n, new LinkedHashMap<>(p))).paid = true;
        JsonObject d = data(1, "ok");
        JsonObject po = new JsonObject();
        po.addProperty("orderNo", orderNo);
        po.addProperty("createDate", System.currentTimeMillis());
        d.add("paymentOrder", po);
        return answer("1", "ok", d);
    }

    /** Real name, identity and phone of an aid (signed dataInfo), which CNY signing needs. */
    private JsonObject certify(Map<String, String> p) {
        JsonObject refused = PayServer.checkCashierSign(p);
        if (refused != null)
            return refused;
        JsonObject info = JsonParser.parseString(p.get("dataInfo")).getAsJsonObject();
        String aid = info.get("aid").getAsString();
        if (account(aid) == null)
            return PayServer.result("0", "账号不存在");
        if (info.get("realName").getAsString().isEmpty() || info.get("identity").getAsString().isEmpty()
                || !info.get("mobile").getAsString().matches("1\\d{10}"))
            return PayServer.result("0", "实名信息不完整");
        certified.put(aid, info);
        return PayServer.result("1", "ok");
    }

    /** The bank signing of CNY pay, for the account signed in with the ticket. */
    private JsonObject cny(String step, Map<String, String> p) {
        String aid = aidOf(p.get("tgt"));
        if (aid == null)
            return PayServer.result("0", "请先登录");
        JsonObject identity = certified.get(aid);
        String phone = identity == null ? "" : identity.get("mobile").getAsString();
        JsonObject d = data(1, "ok");
        switch (step) {
            case "query":
                d.addProperty("state", signed.contains(aid) ? "1" : "0");
                d.addProperty("mobileNo", phone);
                return answer("1", "ok", d);
            case "approve": {
                // the bank sends its signing code to the phone of the identity on file
                if (identity == null || !phone.equals(p.get("mobile_no")))
                    return PayServer.result("0", "请先完成实名认证");
                String approveNo = "AP" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                String msgNo = String.valueOf(100000 + random.nextInt(900000));
                approvals.put(approveNo, new String[] {aid, msgNo});
                sendCode(phone);
                d.addProperty("approve_no", approveNo);
                d.addProperty("msg_no", msgNo);
                d.addProperty("mobileNo", phone);
                d.addProperty("state", "0");
                return answer("1", "ok", d);
            }
            case "apply": {
                String[] approval = approvals.get(p.get("approve_no"));
                if (approval == null || !approval[0].equals(aid) || !approval[1].equals(p.get("msg_no")))
                    return PayServer.result("0", "签约申请已失效");
                if (!takeCode(phone, p.get("msg_text")))
                    return PayServer.result("0", "验证码错误");
                approvals.remove(p.get("approve_no"));
                signed.add(aid);
                d.addProperty("state", "1");
                d.addProperty("mobileNo", phone);
                return answer("1", "ok", d);
            }
            case "sms":
                if (!signed.contains(aid))
                    return PayServer.result("0", "未签约");
                return sendCode(phone);
            default:
                return null;
        }
    }

    private JsonObject sendCode(String phone) {
        int count = sent.getOrDefault(phone, 0);
        if (count >= SMS_PER_DAY) {
            JsonObject d = data(0, "今日发送次数已达上限");
            d.addProperty("remainderCounts", 0);
            return answer("0", "今日发送次数已达上限", d);
        }
        sent.put(phone, count + 1);
        lastCode = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, lastCode);
        JsonObject d = data(1, "验证码已发送");
        d.addProperty("remainderCounts", SMS_PER_DAY - count - 1);
        return answer("1", "验证码已发送", d);
    }

    /** Whether the code is the last one sent to the phone; a code is taken once. */
    private boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone)))
            return false;
        codes.remove(phone);
        return true;
    }

    BigDecimal balance(String account) {
        return balances.getOrDefault(account, BigDecimal.ZERO).setScale(2);
    }

    private String aidOf(String tgt) {
        String name = tgt == null ? null : tickets.get(tgt);
        for (JsonElement e : data.getAsJsonObject("cashier").getAsJsonArray("accounts"))
            if (e.getAsJsonObject().get("account").getAsString().equals(name))
                return e.getAsJsonObject().get("aid").getAsString();
        return null;
    }

    private JsonObject account(String aid) {
        for (JsonElement e : data.getAsJsonObject("cashier").getAsJsonArray("accounts"))
            if (e.getAsJsonObject().get("aid").getAsString().equals(aid))
                return e.getAsJsonObject();
        return null;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject data(int msgcode, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("msgcode", msgcode);
        d.addProperty("message", message);
        return d;
    }

    private static JsonObject answer(String code, String message, JsonObject d) {
        JsonObject o = PayServer.result(code, message);
        o.add("data", d);
        return o;
    }
}
