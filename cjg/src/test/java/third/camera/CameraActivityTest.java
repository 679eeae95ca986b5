package third.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The camera screens: the preview on the device's camera (Robolectric's shadow camera), the
 * switch to the front camera, the taken photo handed to the preview screen, and saving it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 90;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
    }

    @Test
    public void aTakenPictureGoesToThePreviewScreenTurnedUpright() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView preview = (SurfaceView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // the surface comes up and gets its size, as on a device
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 960);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertEquals(960, activity.rl_top.getLayoutParams().height);
        assertEquals(720, activity.bg_cover.getLayoutParams().width);

        activity.findViewById(R.id.image_change_camera).performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // the buttons take the next click once the main thread has moved on
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_take_picture).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureDisplayActivity.class.getName(), next.getComponent().getClassName());
        // the front camera's picture is mirrored: it turns the other way to stand upright
        assertEquals(270, next.getIntExtra(PictureDisplayActivity.ROTATION_KEY, -1));
        assertNotNull(next.getParcelableExtra(PictureDisplayActivity.IMAGE_INFO));
        assertNotNull(PictureDisplayActivity.data);

        // without the picture's parameters the preview screen has nothing to show
        Intent bare = new Intent(activity, PictureDisplayActivity.class).putExtra(PictureDisplayActivity.ROTATION_KEY, 0);
        PictureDisplayActivity display = Robolectric.buildActivity(PictureDisplayActivity.class, bare).setup().get();
        assertTrue(display.isFinishing());
        assertEquals(display.getString(R.string.no_picture), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedPictureIsTurnedUprightWrittenAsJpegAndClosesTheCamera() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureDisplayActivity.data = jpeg.toByteArray();

        PictureDisplayActivity display = Robolectric.buildActivity(PictureDisplayActivity.class,
                PictureDisplayActivity.newIntent(camera, 90, new ImageParameters())).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) display.findViewById(R.id.image_show)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(40, shown.getHeight());

        display.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(FileUtil.SD_IMAGE_PATH).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(saved[0].length() > 0);
        assertTrue(display.isFinishing());
        assertTrue(camera.isFinishing());
    }
}
