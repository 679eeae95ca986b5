package payserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bank-card payments of the pay stand-in (the banks of quick pay, 229, and the telephone
 * bank-card payment, 304, on telepay.&lt;imprest host&gt;). It lists the banks of pay.json, checks
 * a card before its order ("pre order"): a card whose holder data is on file answers "0000",
 * another one gets the fields to fill in; an order brings that data and puts the card on file.
 * The orders themselves are taken by {@link PayServer} and stay unpaid like every other.
 */
final class BankCardRoutes {

    private final JsonObject data;
    /** Cards whose holder data is on file: card number → phone number. */
    private final Map<String, String> boundCards = new LinkedHashMap<>();

    BankCardRoutes(JsonObject data) {
        this.data = data;
    }

    /**
     * Answers the bank-card paths, or refuses a bank-card order that lacks what it needs; null
     * lets the request go on to the other routes (an accepted order is taken there).
     */
    JsonElement route(String path, Map<String, String> p) {
        if (path.endsWith("/banklist_freestore_android-1.0.js")) {
            JsonObject banks = data.getAsJsonObject("banks");
            JsonObject o = new JsonObject();
            o.add("credit", banks.getAsJsonArray("credit"));
            o.add("debit", banks.getAsJsonArray("debit"));
            return o;
        }
        if (path.endsWith("/app/pre/order/create"))
            return checkCard(p);
        if (path.endsWith("/order/create")) {
            if ("304".equals(p.get("paymentId")))
                return checkPhoneOrder(p);
            if ("229".equals(p.get("paymentId")) && !knownBank(p.get("bankcd")))
                return PayServer.result("0", "不支持该银行");
        }
        return null;
    }

    /** Cards whose holder data is on file, card number → phone number. */
    synchronized Map<String, String> getBoundCards() {
        return new LinkedHashMap<>(boundCards);
    }

    private synchronized JsonObject checkCard(Map<String, String> p) {
        if (!"304".equals(p.get("paymentid")))
            return PayServer.result("0", "支付方式错误");
        JsonObject refused = checkNumbers(p.get("mobileno"), p.get("bankcardno"));
        if (refused != null)
            return refused;
        String card = p.get("bankcardno");
        if (p.get("mobileno").equals(boundCards.get(card)))
            return PayServer.result("0000", "银行卡信息完整");
        JsonObject telepay = data.getAsJsonObject("telepay");
        JsonObject o = PayServer.result("1", "请填写银行卡信息");
        try {
            o.addProperty("amount", Double.parseDouble(p.getOrDefault("orderamount", "0")));
        } catch (NumberFormatException e) {
            return PayServer.result("0", "金额错误");
        }
        o.addProperty("accountNum", "**** " + card.substring(card.length() - 4));
        o.addProperty("reference", telepay.get("reference").getAsString());
        o.addProperty("refname", telepay.get("refname").getAsString());
        return o;
    }

    /**
     * An order of the telephone payment: a card not on file needs the holder data (transdata, the
     * fields in refname order, each followed by "|") with every required field filled in.
     */
    private synchronized JsonObject checkPhoneOrder(Map<String, String> p) {
        String phone = p.get("mobileno");
        String card = p.get("bankcardno");
        JsonObject refused = checkNumbers(phone, card);
        if (refused != null)
            return refused;
        if (!phone.equals(boundCards.get(card))) {
            JsonObject telepay = data.getAsJsonObject("telepay");
            String[] names = telepay.get("refname").getAsString().split("\\|");
            String[] required = telepay.get("reference").getAsString().split("\\|");
            String transdata = p.getOrDefault("transdata", "");
            String[] values = transdata.split("\\|", -1);
            if (!transdata.endsWith("|") || values.length != names.length + 1)
                return PayServer.result("0", "银行卡信息不完整");
            for (int i = 0; i < names.length; i++)
                if ("1".equals(required[i]) && values[i].trim().isEmpty())
                    return PayServer.result("0", "银行卡信息不完整");
            boundCards.put(card, phone);
        }
        return null;
    }

    private static JsonObject checkNumbers(String phone, String card) {
        if (phone == null || !phone.matches("1\\d{10}"))
            return PayServer.result("0", "手机号码格式错误");
        if (card == null || !card.matches("\\d{12,19}"))
            return PayServer.result("0", "银行卡号格式错误");
        return null;
    }

    /** A bank code as the quick pay sends it: the bank's code, then _C (credit) or _D (debit). */
    private boolean knownBank(String bankcd) {
        if (bankcd == null || !(bankcd.endsWith("_C") || bankcd.endsWith("_D")))
            return false;
        String code = bankcd.substring(0, bankcd.length() - 2);
        JsonArray list = data.getAsJsonObject("banks").getAsJsonArray(bankcd.endsWith("_C") ? "credit" : "debit");
        for (JsonElement e : list) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("bankcd").getAsString().equals(code) && bank.get("isuser").getAsBoolean())
                return true;
        }
        return false;
    }
}
