package com.rennetro.android.hybrid.engine.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.rennetro.android.hybrid.engine.HttpWrapper;
import com.rennetro.android.hybrid.util.MD5Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServiceTest {
    private HttpServer server;
    private byte[] zip;
    private String md5;
    private String lastQuery;
    private volatile String configJson;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("shop/index.html"));
            out.write("<p>offline shop</p>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        zip = bytes.toByteArray();
        File tmp = File.createTempFile("pkg", ".zip");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(zip);
        }
        md5 = MD5Util.fileMD5(tmp.getAbsolutePath());
        tmp.delete();

        // stand-in of the package update server, on loopback
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pkg/shop.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        server.createContext("/api/1.0/pkg/local", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            byte[] body = configJson.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HttpWrapper.getInstance().setServer("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        HttpWrapper.getInstance().setServer(null);
    }

    private void serveConfig(String packageMd5, String version) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String json = "{\"code\":0,\"data\":[{\"name\":\"shop\",\"host\":\"shop.app.example\",\"version\":\"" + version
                + "\",\"url\":\"" + base + "/pkg/shop.zip\",\"md5\":\"" + packageMd5 + "\"}]}";
        configJson = json;
    }

    private void runUpdate(String version) {
        Application app = RuntimeEnvironment.getApplication();
        LocalService.startUpdate(app, version, "cjg");
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        LocalService service = Robolectric.buildService(LocalService.class, intent).create().get();
        service.onHandleIntent(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void packageIsDownloadedCheckedUnpackedAndServed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        serveConfig(md5.toUpperCase(), "1.2");
        runUpdate("3");
        assertEquals("version=3&app=cjg", lastQuery);
        assertEquals("1.2", LocalConfig.getInstance(app).getLocalHtmlVersion("shop"));

        SHResourceApi.Result result = new SHResourceApi(app).getResource("https://shop.app.example/shop/index.html?x=1");
        assertFalse(result.status);
        result = new SHResourceApi(app).getResource("https://shop.app.example/index.html?x=1");
        assertTrue(result.status);
        assertEquals("text/html", result.mimeType);
        assertEquals("<p>offline shop</p>", new Scanner(result.inputStream, "UTF-8").useDelimiter("\\A").next());
        assertFalse(new SHResourceApi(app).getResource("https://other.example/index.html").status);
    }

    @Test
    public void packageWithWrongMd5OrOlderVersionIsNotInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        serveConfig("00000000000000000000000000000000", "1.2");
        runUpdate("3");
        assertEquals("0", LocalConfig.getInstance(app).getLocalHtmlVersion("shop"));
        assertFalse(new File(Local.getInstance(app).getWebRootPath(), "shop/index.html").exists());

        LocalConfig.getInstance(app).updateConfig(zipEntry("1.5"));
        serveConfig(md5, "1.2");
        runUpdate("3");
        assertEquals("1.5", LocalConfig.getInstance(app).getLocalHtmlVersion("shop"));
        assertFalse(new File(Local.getInstance(app).getWebRootPath(), "shop/index.html").exists());
    }

    private static com.rennetro.android.hybrid.model.HtmlZip zipEntry(String version) {
        com.rennetro.android.hybrid.model.HtmlZip zip = new com.rennetro.android.hybrid.model.HtmlZip();
        zip.name = "shop";
        zip.version = version;
        return zip;
    }
}
