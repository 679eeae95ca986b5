package snail.platform.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.tortetro.sdkcore.AccountServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import snail.platform.realname.lib.RealNameData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnailRNSKitTest {
    @Rule
    public AccountServerRule account = new AccountServerRule();
    /** the key the real-name service issued to the game "app-7" */
    private String key;

    @Before
    public void setUp() throws Exception {
        // the kit's state is a process singleton: start each test without it
        Field data = RealNameData.class.getDeclaredField("snailData");
        data.setAccessible(true);
        data.set(null, null);
        key = account.server.realNameKey("app-7");
    }

    /** The kit's screen as a game opens it, with the verification of the listed type (0 photo, 1 face) chosen. */
    private snail.platform.realname.lib.FragmentContainerActivity openVerification(int type) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(host, "app-7", key);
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
    public void aKeyTheServiceDidNotIssueClosesTheScreenWithAServerError() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(host, "app-7", "key-9");
        SnailRNSKit.getInstance().startRealNameActivity(host, "ticket-1", 7);
        Activity screen = Robolectric.buildActivity(snail.platform.realname.lib.FragmentContainerActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        waitFor(screen::isFinishing);
        assertEquals(SnailRNSActivityResult.SERVER_ERROR, shadowOf(screen).getResultCode());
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
        SnailRNSKit.getInstance().init(activity, "app-7", key);
        SnailRNSKit.getInstance().startFaceIdVerify(activity, 1, 1001);
        waitFor(() -> "暂时无法进行人脸识别，请退出后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void realNameScreenListsTheServersVerificationTypes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SnailRNSKit.getInstance().init(host, "app-7", key);
        SnailRNSKit.getInstance().startRealNameActivity(host, "ticket-1", 7);
        android.content.Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        snail.platform.realname.lib.FragmentContainerActivity screen = Robolectric
                .buildActivity(snail.platform.realname.lib.FragmentContainerActivity.class, intent).setup().get();
        android.widget.ListView list = (android.widget.ListView) screen.findViewById(R.id.realname_main_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        assertEquals(screen.getString(R.string.realname_main_title),
                ((android.widget.TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("上传照片", ((android.widget.TextView) first.findViewById(R.id.realname_main_item_title)).getText().toString());
        assertEquals("手持身份证拍照", ((android.widget.TextView) first.findViewById(R.id.realname_main_item_info)).getText().toString());
    }

    @Test
    public void photoVerificationChecksTheIdThenSendsThePhotosForReview() throws Exception {
        // the photo type (type 1) asks for name and ID number; the submit text is off until both are there
        snail.platform.realname.lib.FragmentContainerActivity screen = openVerification(0);
        android.widget.TextView submit = (android.widget.TextView) screen.findViewById(R.id.txt_right);
        android.widget.EditText name = (android.widget.EditText) screen.findViewById(R.id.realname_verification_name_edit);
        android.widget.EditText idNo = (android.widget.EditText) screen.findViewById(R.id.realname_verification_persion_no_edit);
        name.setText("张三");
        assertTrue(!submit.isEnabled());
        idNo.setText("11010119900307001X");
        assertTrue(submit.isEnabled());

        // the service checks the ID (sent encrypted with the app's key), then asks for the photos it names
        submit.performClick();
        waitFor(() -> screen.findViewById(R.id.realname_upload_photo_listview) != null);
        android.widget.ListView photos = (android.widget.ListView) screen.findViewById(R.id.realname_upload_photo_listview);
        assertEquals(3, photos.getAdapter().getCount());
        android.view.View hand = photos.getAdapter().getView(2, null, photos);
        assertEquals("手持身份证", ((android.widget.TextView) hand.findViewById(R.id.realname_upload_photo_item_text)).getText().toString());

        // each photo is picked from the gallery and uploaded; the submit is on once all are
        java.io.File picture = picture("id.png");
        android.widget.TextView photoSubmit = (android.widget.TextView) screen.findViewById(R.id.txt_right);
        for (int i = 0; i < 3; i++) {
            assertTrue(!photoSubmit.isEnabled());
            photos.performItemClick(photos.getAdapter().getView(i, null, photos), i, i);
            android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(choice.isShowing());
            choice.findViewById(R.id.photo_choose_pic).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(android.content.Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
            ShadowLooper.idleMainLooper();
        }
        waitFor(photoSubmit::isEnabled);

        // the submit ends the screen with "verifying" (1); the game's query then finds the order in review
        photoSubmit.performClick();
        waitFor(screen::isFinishing);
        assertEquals(SnailRNSActivityResult.VERRIFYING, shadowOf(screen).getResultCode());
        AtomicInteger status = new AtomicInteger(-1);
        SnailRNSKit.getInstance().queryAuthStatus(screen, "ticket-1", status::set);
        waitFor(() -> status.get() != -1);
        assertEquals(SnailRNSKitAuthStatus.REVIEWING, status.get());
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
        SnailRNSKit.getInstance().init(host, "app-7", key);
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
