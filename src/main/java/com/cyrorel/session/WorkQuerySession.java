/*
 * Builds the request that lists the current user's work forms created since one month before now,
 * one page at a time. A page begins at start and holds up to count forms. Each filter is added as
 * a billing pair in a fixed order before buildParamPair, and start and count are kept for the
 * getters.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSecurity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WorkQuerySession extends BillingArrayHttpSession {
    private int count;
    public int getCount() {
        return count;
    }

    private int start;
    public int getStart() {
        return start;
    }

    public WorkQuerySession(int start, int count) {
        this.start = start;
        this.count = count;

        DataCache dataCache = DataCache.getInstance();

        setAddress(String.format("http://%s/problem/queryWorkForm.do", dataCache.hostParams.hostBusiness));
        addBillingPair("userName", BillingEncode.enCode(AccountManager.getCurrentAccount().getAccount(), "UTF-8"));
        addBillingPair("aid", "");
        addBillingPair("workformId", "");
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        Calendar today = Calendar.getInstance();
        // Calendar shortens the day of month when the previous month is shorter, so the window is
        // one calendar month, not a fixed number of days.
        today.add(Calendar.MONTH, -1);
        addBillingPair("beginTime", dateFormat.format(today.getTime()));
        addBillingPair("endTime", "");
        addBillingPair("start", String.valueOf(start));
        // Integer.MAX_VALUE means no limit and is sent as an empty string; for example, start 0
        // with count 20 sends start 0 and limit 20.
        if (count == Integer.MAX_VALUE) {
            addBillingPair("limit", "");
        } else {
            addBillingPair("limit", String.valueOf(count));
        }
        // gameId is inserted without quotes, so it appears in this JSON exactly as DataCache holds
        // it.
        addBillingPair("extparams", String.format("JSON:{\"gameId\":%s}", dataCache.gameId));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
