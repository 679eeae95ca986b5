package com.tortetro.cjg;

import android.app.Application;
import android.preference.PreferenceManager;

import com.tortetro.cjg.global.GlobalVar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The store root setting that every store call goes through (GlobalVar.resolveUrl).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRootTest {

    @After
    public void clearProperty() {
        System.clearProperty(GlobalVar.PREF_STORE_ROOT);
    }

    private static void setRoot(String root) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(GlobalVar.PREF_STORE_ROOT, root).commit();
    }

    @Test
    public void storeHostsAndPathsMoveToTheRootAndOtherHostsStay() {
        setRoot("http://127.0.0.1:4000");
        assertEquals("http://127.0.0.1:4000/store/platform/center/check/version?cVersionCode=1",
                GlobalVar.resolveUrl("https://api.appstore.example/store/platform/center/check/version?cVersionCode=1"));
        assertEquals("http://127.0.0.1:4000/cms/appstore/banner/record_1.json",
                GlobalVar.resolveUrl("http://static.gamestore.example/cms/appstore/banner/record_1.json"));
        assertEquals("http://127.0.0.1:4000/appSpace/0/0/1/1001.json", GlobalVar.resolveUrl("/appSpace/0/0/1/1001.json"));
        assertEquals("https://api.weibo.com/2/statuses/update.json",
                GlobalVar.resolveUrl("https://api.weibo.com/2/statuses/update.json"));
    }

    @Test
    public void withoutTheSettingTheHostPropertyStandsInAndWithoutBothUrlsStay() {
        String url = "http://api.app.example/store/platform/game/down/list";
        assertEquals(url, GlobalVar.resolveUrl(url));
        System.setProperty(GlobalVar.PREF_STORE_ROOT, "http://127.0.0.1:5000");
        assertEquals("http://127.0.0.1:5000/store/platform/game/down/list", GlobalVar.resolveUrl(url));
        setRoot("http://127.0.0.1:6000");
        assertEquals("http://127.0.0.1:6000/store/platform/game/down/list", GlobalVar.resolveUrl(url));
    }
}
