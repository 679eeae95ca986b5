package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.MyVoucherActivity;
import com.tortetro.cjg.personal.VoucherDetailActivity;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * The later version's personal screens against the store stand-in: the user's vouchers and
 * what each one paid for.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
        BenefitJobsTest.logIn("5002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListView list(FragmentActivity activity, int id) throws Exception {
        BenefitJobsTest.waitFor(() -> {
            ListView list = (ListView) activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount();
        });
        return (ListView) activity.findViewById(id);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vouchersShowTheirDeadlineAndWhatTheyPaidFor() throws Exception {
        Intent start = MyVoucherActivity.newIntent(RuntimeEnvironment.getApplication(), 0);
        FragmentActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, start).setup().get();
        ListView list = list(vouchers, R.id.my_voucher_list);

        // The voucher that ran out last month is gone; the one ending in 3 days counts as running out.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        String overtime = vouchers.getString(R.string.my_voucher_overtime, "1");
        assertEquals(overtime, ((TextView) vouchers.findViewById(R.id.headerTitle)).getText().toString());

        View sum = row(list, 0);
        assertEquals(vouchers.getString(R.string.my_voucher_deadline, LocalDate.now().plusDays(3).toString()),
                text(sum, R.id.tv_voucher_validity));
        assertEquals("50 less the 35 it paid", "15", text(sum, R.id.tv_voucher_amount));
        View discount = row(list, 1);
        assertEquals("8.5", text(discount, R.id.tv_voucher_amount));
        assertEquals(View.VISIBLE, discount.findViewById(R.id.tv_amount_footer).getVisibility());
        assertEquals(View.GONE, discount.findViewById(R.id.tv_amount_header).getVisibility());

        sum.performClick();
        Intent detail = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        FragmentActivity records = Robolectric.buildActivity(VoucherDetailActivity.class, detail).setup().get();
        ListView uses = list(records, R.id.voucher_cooper_list);
        assertEquals(2, uses.getAdapter().getCount());
        assertEquals("-30", text(row(uses, 0), R.id.tv_record_consume));
        assertEquals("Dragon Quest Mobile", text(row(uses, 0), R.id.tv_record_desc));
    }
}
