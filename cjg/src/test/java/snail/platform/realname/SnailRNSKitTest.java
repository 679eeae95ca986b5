package snail.platform.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import snail.platform.realname.ende.Md5;
import snail.platform.realname.lib.RealNameData;
import snail.platform.realname.util.Const;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnailRNSKitTest {
    private HttpServer server;
    private volatile String seenPath;
    private volatile String seenId;
    private volatile String seenSign;

    @Before
    public void setUp() throws Exception {
        // the kit's state is a process singleton: start each test without it
        Field data = RealNameData.class.getDeclaredField("snailData");
        data.setAccessible(true);
        data.set(null, null);

        // stand-in of the real-name server, on loopback
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/verify/status/", exchange -> {
            seenPath = exchange.getRequestURI().getPath();
            seenId = exchange.getRequestHeaders().getFirst("X-WN-Id");
            seenSign = exchange.getRequestHeaders().getFirst("X-WN-Sign");
            byte[] body = "{\"code\":0,\"message\":\"\",\"data\":\"{\\\"audit_status\\\":3,\\\"verify_status\\\":1}\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/sdk/init", exchange -> {
            String types = "[{\"type\":1,\"config\":{\"photos\":[{\"type\":1,\"description\":\"身份证正面\"},"
                    + "{\"type\":3,\"description\":\"手持身份证\"}]}}]";
            String init;
            try {
                init = new org.json.JSONObject().put("token", "tok-1").put("types", types).toString();
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            reply(exchange, init);
        });
        server.createContext("/verify/types", exchange -> {
            seenToken = exchange.getRequestURI().getQuery();
            reply(exchange, "[{\"id\":1,\"name\":\"上传照片\",\"description\":\"手持身份证拍照\",\"status\":0,\"type\":1},"
                    + "{\"id\":2,\"name\":\"人脸识别\",\"description\":\"活体检测\",\"status\":0,\"type\":2}]");
        });
        server.createContext("/verify/face", exchange -> {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = exchange.getRequestBody().read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            verifyForm = body.toString("UTF-8");
            reply(exchange, "");
        });
        server.createContext("/verify/photo", exchange -> {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = exchange.getRequestBody().read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            photoRequests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            reply(exchange, "");
        });
        server.start();
        Const.ApiUrl.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    private volatile String seenToken;
    private volatile String verifyForm;
    private final java.util.List<String> photoRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The kit's parameter encryption undone, as its server does (DES/CBC, key and IV from the app key). */
    private static String decrypt(String appKey, String text) throws Exception {
        byte[] key = Md5.toMd5(appKey).toUpperCase().substring(0, 8).getBytes(StandardCharsets.UTF_8);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "DES"),
                new javax.crypto.spec.IvParameterSpec(key));
        return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static java.util.Map<String, String> form(String body) throws Exception {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    /** Answers {code 0, data} with data as a JSON string, as the kit's server does. */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String data) throws java.io.IOException {
        String body;
        try {
            body = new org.json.JSONObject().put("code", 0).put("message", "").put("data", data).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The kit's screen as a game opens it, with the verification of the listed type (0 photo, 1 face) chosen. */
    private static snail.platform.realname.lib.FragmentContainerActivity openVerification(int type) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(host, "app-7", "key-9");
        SnailRNSKit.getInstance().startRealNameActivity(host, "ticket-1", 7);
        snail.platform.realname.lib.FragmentContainerActivity screen = Robolectric
                .buildActivity(snail.platform.realname.lib.FragmentContainerActivity.class,
                        shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        android.widget.ListView types = (android.widget.ListView) screen.findViewById(R.id.realname_main_listview);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.performItemClick(types.getAdapter().getView(type, null, types), type, type);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** A small PNG in the app's cache, as a gallery hands a photo back. */
    private static java.io.File picture(String name) throws java.io.IOException {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 12, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initSignsAndQueryAuthStatusAsksTheServerWithTheSign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SnailRNSKit.getInstance().init(app, "app-7", "key-9");
        String sign = RealNameData.getInstance().getAppSign();
        String ts = sign.substring(sign.indexOf(',') + 1);
        assertEquals(Md5.toMd5(ts + "key-9") + "," + ts, sign);

        AtomicInteger status = new AtomicInteger(-1);
        SnailRNSKit.getInstance().queryAuthStatus(app, "ticket-1", status::set);
        waitFor(() -> status.get() != -1);
        assertEquals(3, status.get());
        assertEquals("/verify/status/ticket-1", seenPath);
        assertEquals("app-7", seenId);
        assertEquals(sign, seenSign);
    }

    @Test
    public void callsWithoutTicketOrInitOnlyTellTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().startRealNameActivity(activity, "", 5);
        assertEquals(activity.getString(R.string.realname_ticket_is_null), ShadowToast.getTextOfLatestToast());
        SnailRNSKit.getInstance().startRealNameActivity(activity, "ticket-1", 5);
        assertEquals(activity.getString(R.string.realname_no_init), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void faceVerificationStaysClosedWithoutALicence() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(activity, "app-7", "key-9");
        SnailRNSKit.getInstance().startFaceIdVerify(activity, 1, 1001);
        waitFor(() -> "暂时无法进行人脸识别，请退出后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void realNameScreenListsTheServersVerificationTypes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(host, "app-7", "key-9");
        SnailRNSKit.getInstance().startRealNameActivity(host, "ticket-1", 7);
        android.content.Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        snail.platform.realname.lib.FragmentContainerActivity screen = Robolectric
                .buildActivity(snail.platform.realname.lib.FragmentContainerActivity.class, intent).setup().get();
        android.widget.ListView list = (android.widget.ListView) screen.findViewById(R.id.realname_main_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        assertEquals(screen.getString(R.string.realname_main_title),
                ((android.widget.TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("token=tok-1", seenToken);
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("上传照片", ((android.widget.TextView) first.findViewById(R.id.realname_main_item_title)).getText().toString());
        assertEquals("手持身份证拍照", ((android.widget.TextView) first.findViewById(R.id.realname_main_item_info)).getText().toString());
    }

    @Test
    public void photoVerificationSendsTheEncryptedIdThenAsksForThePhotos() throws Exception {
        // the photo type (type 1) asks for name and ID number; the submit text is off until both are there
        snail.platform.realname.lib.FragmentContainerActivity screen = openVerification(0);
        android.widget.TextView submit = (android.widget.TextView) screen.findViewById(R.id.txt_right);
        android.widget.EditText name = (android.widget.EditText) screen.findViewById(R.id.realname_verification_name_edit);
        android.widget.EditText idNo = (android.widget.EditText) screen.findViewById(R.id.realname_verification_persion_no_edit);
        name.setText("张三");
        assertTrue(!submit.isEnabled());
        idNo.setText("11010119900307001X");
        assertTrue(submit.isEnabled());

        submit.performClick();
        waitFor(() -> screen.findViewById(R.id.realname_upload_photo_listview) != null);

        java.util.Map<String, String> sent = form(verifyForm);
        assertEquals("11010119900307001X", decrypt("key-9", sent.get("idcard")));
        assertEquals("张三", decrypt("key-9", sent.get("realname")));
        assertEquals("ticket-1", sent.get("ticket"));
        assertEquals("tok-1", sent.get("token"));
        android.widget.ListView photos = (android.widget.ListView) screen.findViewById(R.id.realname_upload_photo_listview);
        assertEquals(2, photos.getAdapter().getCount());
        android.view.View hand = photos.getAdapter().getView(1, null, photos);
        assertEquals("手持身份证", ((android.widget.TextView) hand.findViewById(R.id.realname_upload_photo_item_text)).getText().toString());

        // each photo is picked from the gallery and uploaded; the submit sends the check and ends with result 1
        java.io.File picture = picture("id.png");
        android.widget.TextView photoSubmit = (android.widget.TextView) screen.findViewById(R.id.txt_right);
        for (int i = 0; i < 2; i++) {
            photos.performItemClick(photos.getAdapter().getView(i, null, photos), i, i);
            android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(choice.isShowing());
            choice.findViewById(R.id.photo_choose_pic).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(android.content.Intent.ACTION_PICK, pick.intent.getAction());
            assertTrue(!photoSubmit.isEnabled());
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
            final int uploads = i + 1;
            waitFor(() -> photoRequests.size() == uploads);
        }
        java.util.Map<String, String> upload = form(photoRequests.get(1).substring(photoRequests.get(1).indexOf(' ') + 1));
        assertEquals("3", upload.get("type"));
        assertTrue(upload.get("photo").length() > 0);
        assertTrue(photoSubmit.isEnabled());

        photoSubmit.performClick();
        waitFor(screen::isFinishing);
        assertEquals("/verify/photo", photoRequests.get(2).substring(0, photoRequests.get(2).indexOf(' ')));
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void idCardPhotoThatTheEngineCannotReadClosesTheAnalysisWithTheFailure() throws Exception {
        snail.platform.realname.lib.FragmentContainerActivity screen = openVerification(0);

        java.io.File picture = picture("card.png");
        // first the OCR engine does not start here, then (kept) it reads nothing: each time the
        // "analysing" dialog closes with the failure
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            screen.findViewById(R.id.realname_verification_name_takephoto).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_pic).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
            android.app.Dialog analysing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(analysing.isShowing());
            waitFor(() -> "很抱歉，本次分析身份证信息失败！".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(!analysing.isShowing());
        }
    }

    @Test
    public void faceVerificationScreenWantsTheAddressAndStaysClosedWithoutALicence() throws Exception {
        snail.platform.realname.lib.FragmentContainerActivity screen = openVerification(1);
        android.widget.TextView submit = (android.widget.TextView) screen.findViewById(R.id.txt_right);
        ((android.widget.EditText) screen.findViewById(R.id.realname_verification_name_edit)).setText("张三");
        ((android.widget.EditText) screen.findViewById(R.id.realname_verification_persion_no_edit)).setText("11010119900307001X");
        assertTrue(!submit.isEnabled());
        ((android.widget.EditText) screen.findViewById(R.id.realname_verification_address_edit)).setText("北京市");
        assertTrue(submit.isEnabled());

        submit.performClick();
        waitFor(() -> "暂时无法进行人脸识别，请退出后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void idCardReadOverNfcFailsWithoutAReaderAndOffersARetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        android.nfc.NfcAdapter nfc = android.nfc.NfcAdapter.getDefaultAdapter(app);
        shadowOf(nfc).setEnabled(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(host, "app-7", "key-9");
        SnailRNSKit.getInstance().startRealNameActivity(host, "ticket-1", 7);
        org.robolectric.android.controller.ActivityController<snail.platform.realname.lib.FragmentContainerActivity> controller =
                Robolectric.buildActivity(snail.platform.realname.lib.FragmentContainerActivity.class,
                        shadowOf(host).getNextStartedActivityForResult().intent).setup();
        snail.platform.realname.lib.FragmentContainerActivity screen = controller.get();
        android.widget.ListView types = (android.widget.ListView) screen.findViewById(R.id.realname_main_listview);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ShadowLooper.idleMainLooper();

        // the ID entry offers the NFC reader while the phone has NFC turned on
        screen.findViewById(R.id.realname_verification_name_nfc_img).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.nfc_reader_btn).performClick();
        assertEquals(screen, shadowOf(nfc).getEnabledActivity());

        // a card is laid on the phone; no reader service answers here, so the read fails
        controller.newIntent(new android.content.Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED));
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && "读取身份信息失败！".contentEquals(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        android.app.AlertDialog failed = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        failed.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the retry waits for the card again
        android.app.Dialog waiting = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(waiting != failed && waiting.isShowing());
        assertTrue(!screen.isFinishing());
    }
}
