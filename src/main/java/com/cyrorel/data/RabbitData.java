/*
 * Singleton cache for three session responses, rabbit, rabbitAll and amount, which callers store
 * through the setters and which are then read to pick payment options. isSms, getRabbitAmountData
 * and getAllAmountData dereference these fields directly, so the matching setters must have run
 * first or they throw NullPointerException. clear does nothing, so cached responses stay until
 * replaced. Entries are matched by pay type id, with "o" handled as a special id.
 */
package com.cyrorel.data;

import com.cyrorel.session.PaymentRabbitQueryAllSession;
import com.cyrorel.session.PaymentRabbitQueryAmountSession;
import com.cyrorel.session.PaymentRabbitQuerySession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RabbitData {

    private static RabbitData instance;

    public static final RabbitData getInstance() {
        if (instance == null)
            instance = new RabbitData();
        return instance;
    }

    private RabbitData() {
    }

    public void clear() {

    }

    private PaymentRabbitQuerySession.Response rabbit;
    private PaymentRabbitQueryAllSession.Response rabbitAll;
    private PaymentRabbitQueryAmountSession.Response amount;

    public void setRabbit(PaymentRabbitQuerySession.Response rabbit) {
        this.rabbit = rabbit;
    }

    public PaymentRabbitQuerySession.Response getRabbit() {
        return rabbit;
    }

    public void setRabbitAll(PaymentRabbitQueryAllSession.Response rabbitAll) {
        this.rabbitAll = rabbitAll;
    }

    public PaymentRabbitQueryAllSession.Response getRabbitAll() {
        return rabbitAll;
    }

    public void setAmount(PaymentRabbitQueryAmountSession.Response amount) {
        this.amount = amount;
    }

    /**
     * Returns true for a pay type "o" when rabbit.isSms() is true, or for any pay type id equal to
     * the currency id of a rabbitAll entry whose isSms() is true; otherwise false. An "o" type
     * whose rabbit check fails still goes through the currency scan. A map without payTypeId gives
     * null and throws NullPointerException. Example: types ["5"] with rabbitAll holding currency
     * "5" flagged sms returns true.
     */
    public boolean isSms(List<Map<String, String>> paytypes) {
        boolean result = false;
        for (Map<String, String> paytype : paytypes) {
            String tmp = paytype.get("payTypeId");
            if (tmp.equals("o") && rabbit.isSms()) {
                result = true;
                break;
            }

            List<PaymentRabbitQueryAllSession.Response.Data> rrr = rabbitAll.getList();
            for (PaymentRabbitQueryAllSession.Response.Data data : rrr) {
                if (tmp.equals(data.getCurrencyId()) && data.isSms()) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first amount entry whose pay type id is "o", or null when none matches.
     */
    public PaymentRabbitQueryAmountSession.Response.Data getRabbitAmountData() {
        PaymentRabbitQueryAmountSession.Response.Data result = null;
        List<PaymentRabbitQueryAmountSession.Response.Data> rrr = amount.getList();
        for (PaymentRabbitQueryAmountSession.Response.Data data : rrr) {
            String tmp = data.getPayTypeId();
            if (tmp.equals("o")) {
                result = data;
                break;
            }
        }

        return result;
    }

    /**
     * Keeps an amount entry only if three things hold: its pay type id equals the currency id of a
     * rabbitAll entry whose games include DataCache.gameId, its amount string is not exactly "0",
     * and its end time is today or later. The result keeps the order of amount.getList().
     */
    public List<PaymentRabbitQueryAmountSession.Response.Data> getAllAmountData() {

        // Today's date as text; the end time is compared to it lexicographically, which follows
        // date order only when getEndTime uses the same zero-padded yyyy-MM-dd form, and an end
        // time equal to today still passes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String now = simpleDateFormat.format(new Date());


        List<PaymentRabbitQueryAmountSession.Response.Data> result = new ArrayList<>();

        List<PaymentRabbitQueryAmountSession.Response.Data> rrr = amount.getList();
        for (PaymentRabbitQueryAmountSession.Response.Data data : rrr) {
            String tmp = data.getPayTypeId();
            boolean check = false;
            {
                List<PaymentRabbitQueryAllSession.Response.Data> allData = rabbitAll.getList();
                for (PaymentRabbitQueryAllSession.Response.Data data2 : allData) {
                    if (tmp.equals(data2.getCurrencyId())) {

                        List<String> webGIdList = data2.getGames();
                        // A currency qualifies once it lists the current game; the loop stops at
                        // the first such match.
                        if (webGIdList.contains(DataCache.getInstance().gameId)) {
                            check = true;
                            break;
                        }
                    }
                }
            }
            if (check) {
                if (!data.getAmount().equals("0") && data.getEndTime().compareTo(now) >= 0) {
                    result.add(data);
                }
            }

        }

        return result;
    }
}
