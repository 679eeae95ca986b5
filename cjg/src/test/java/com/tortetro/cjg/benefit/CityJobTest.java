package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.city.CitySelectActivity;
import com.tortetro.cjg.common.db.daoHelper.CityDAOHelper;
import com.tortetro.cjg.global.GlobalVar;

import cjgserver.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

/** City selection: the list comes from the server, is kept in the city table and read back from it. */
@RunWith(RobolectricTestRunner.class)
public class CityJobTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(0).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GlobalVar.PREF_STORE_ROOT, server.getRoot()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListView open() throws Exception {
        ActivityController<CitySelectActivity> city = Robolectric.buildActivity(CitySelectActivity.class,
                CitySelectActivity.newIntent(RuntimeEnvironment.getApplication())).create();
        ListView list = (ListView) city.get().findViewById(R.id.lv_city);
        // a list that comes from the server fills on the main thread
        boolean kept = list.getAdapter().getCount() > list.getHeaderViewsCount();
        AtomicReference<Thread> filledOn = new AtomicReference<>();
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                filledOn.set(Thread.currentThread());
            }
        });
        city.start().postCreate(null).resume().visible();
        BenefitJobsTest.waitFor(() -> (kept || filledOn.get() != null)
                && list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertTrue(kept || filledOn.get() == Looper.getMainLooper().getThread());
        return list;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void citiesAreListedByLetterKeptAndPicked() throws Exception {
        ListView list = open();
        assertEquals(5, list.getAdapter().getCount() - list.getHeaderViewsCount());
        View first = row(list, 0);
        assertEquals("B", ((TextView) first.findViewById(R.id.catalogTv)).getText().toString());
        assertEquals("Beijing", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Shanghai and Suzhou share the letter S: one header.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.catalogTv).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.catalogTv).getVisibility());
        assertEquals(5, CityDAOHelper.getInStance(RuntimeEnvironment.getApplication()).getCities().size());

        // The server gone, the next visit lists the kept cities.
        server.stop();
        ListView again = open();
        TextView chengdu = (TextView) row(again, 1).findViewById(R.id.title);
        assertEquals("Chengdu", chengdu.getText().toString());
        chengdu.performClick();
        assertEquals("Chengdu", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("current_city", null));
        assertTrue(((android.app.Activity) again.getContext()).isFinishing());
        server = new StoreServer(0).start();
    }
}
