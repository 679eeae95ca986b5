package com.rennetro.android.hybrid.engine.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.rennetro.android.hybrid.engine.HttpWrapper;
import com.rennetro.android.hybrid.model.HtmlZip;
import com.tortetro.cjg.store.StoreServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The offline H5 packages, from the store stand-in's package server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServiceTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    @Before
    public void pointAtServer() {
        HttpWrapper.getInstance().setServer(store.server.getRoot());
    }

    @After
    public void tearDown() {
        HttpWrapper.getInstance().setServer(null);
    }

    private static String read(InputStream in) {
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void packagesAreDownloadedCheckedUnpackedAndServedOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalService.startUpdate(app, "3", "cjg");
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(LocalService.class, intent).create().get().onHandleIntent(intent);

        // the shop's page comes from its package, as the shop serves it online
        SHResourceApi.Result page = new SHResourceApi(app).getResource("https://shop.example/mobile/index.html?x=1");
        assertTrue(page.status);
        assertEquals("text/html", page.mimeType);
        assertEquals(read(new URL(store.server.getRoot() + "/mobile/index.html").openStream()), read(page.inputStream));
        assertFalse(new SHResourceApi(app).getResource("https://shop.example/shop/mobile/index.html").status);
        assertFalse(new SHResourceApi(app).getResource("https://other.example/mobile/index.html").status);
    }

    private static void update(Application app) {
        LocalService.startUpdate(app, "3", "cjg");
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(LocalService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void packageInstalledWithAThreePartVersionIsUpdatedToTheNewerOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an older shop package, recorded as version 0.9.1 (the store offers 1.0)
        HtmlZip old = new HtmlZip();
        old.name = "shop";
        old.version = "0.9.1";
        LocalConfig.getInstance(app).updateConfig(old);

        update(app);

        assertEquals("1.0", LocalConfig.getInstance(app).getLocalHtmlVersion("shop"));
        assertTrue(new SHResourceApi(app).getResource("https://shop.example/mobile/index.html").status);
    }

    @Test
    public void pageAskedWithAVersionInItsQueryIsServedAsHtml() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        update(app);

        SHResourceApi.Result page = new SHResourceApi(app).getResource("https://shop.example/mobile/index.html?v=1.2");
        assertTrue(page.status);
        assertEquals("text/html", page.mimeType);
        assertEquals(read(new URL(store.server.getRoot() + "/mobile/index.html").openStream()), read(page.inputStream));
    }
}
