package com.snail.card.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.MainAct;
import com.snail.card.home.HomeClassFm;
import com.snail.card.home.HomeFm;
import com.snail.card.mine.fragment.MineFm;

import org.junit.Test;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The main screen after the simulated login: tabs, the home feed by channel, the location upload. */
public class MainJobsTest extends JobTest {

    private MainAct main() {
        Intent intent = new Intent(app, MainAct.class).putExtra("mobile", "13800000000");
        return open(MainAct.class, intent);
    }

    @Test
    public void homeShowsFollowedChannelsAndTheirAds() {
        MainAct main = main();
        HomeFm home = fragment(main, HomeFm.class);
        // The channel tabs come from the followed channels, after the fixed recommend tab.
        waitFor("channel pages", () -> home.vb.viewpagerHome.getAdapter() != null
                && home.vb.viewpagerHome.getAdapter().getItemCount() == 4);
        layout(main);
        HomeClassFm recommend = fragment(main, HomeClassFm.class);
        RecyclerView list = recommend.vb.rvHomeClass;
        // banner header + the five running videos; a picture ad (shown by its H5 page) is no feed item
        waitFor("recommended ads", () -> list.getAdapter().getItemCount() == 6);
        layout(main);
        assertTrue(texts(list).contains("新款手机上手体验"));
        assertFalse(texts(list).contains("数码好物清单"));

        // The 数码 tab lists that channel's video only.
        home.vb.viewpagerHome.setCurrentItem(2, false);
        layout(main);
        waitFor("channel ads", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.isResumed() && f instanceof HomeClassFm && f != recommend
                        && ((HomeClassFm) f).vb.rvHomeClass.getAdapter().getItemCount() == 1));
    }

    @Test
    public void tabsSwitchPages() {
        MainAct main = main();
        main.vb.rbMine.setChecked(true);
        assertEquals(3, main.vb.viewpager.getCurrentItem());
        main.vb.rbCustomPackage.setChecked(true);
        assertEquals(1, main.vb.viewpager.getCurrentItem());
        main.vb.rbHome.setChecked(true);
        assertEquals(0, main.vb.viewpager.getCurrentItem());
    }

    /** The geocoder of this machine: every place is in 苏州. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("江苏省");
            address.setLocality("苏州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void locationIsUploaded() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.3);
        here.setLongitude(120.6);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        shadowOf(lm).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, here);

        main();
        waitFor("stored location", () -> "苏州市".equals(app.getSharedPreferences("app_config", 0).getString("user_city", null)));
        assertEquals("江苏省", app.getSharedPreferences("app_config", 0).getString("user_province", null));
    }
}
