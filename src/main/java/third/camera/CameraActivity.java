/*
 * Full-screen camera screen that puts a CameraFragment into the container view and passes its
 * button actions to that fragment or to finish. It listens on the shared main-thread bus from
 * onCreate to onDestroy. A TakePictureEvent closes the screen. A CameraPreviewChangeEvent resizes
 * the top bar and the cover to the preview's size. The views rl_top and bg_cover are set from
 * outside this class, so both handlers check them for null.
 */
package third.camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.snail.card.R;
import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.event.TakePictureEvent;
import com.tortetro.cjg.util.MainThreadBus;
import com.squareup.otto.Subscribe;

public class CameraActivity extends BaseFSActivity {

    RelativeLayout rl_top;
    View bg_cover;

    private CameraFragment fragment = null;
    /**
     * Read once, when the instance is built; with one camera or none, changeCamera does nothing.
     */
    private boolean hasTwoCameras = (Camera.getNumberOfCameras() > 1);

    @Subscribe
    public void finsh(TakePictureEvent takePictureEvent) {
        finish();
    }

    @Subscribe
    public void LayoutChange(CameraPreviewChangeEvent event) {
        if (event == null) {
            return;
        }
        if (rl_top != null) {
            rl_top.getLayoutParams().height = event.getHeight();
            rl_top.requestLayout();
        }
        // The top bar takes only the preview height, while the cover takes both sides, e.g. a 1080
        // by 1440 preview makes bg_cover 1080 wide and 1440 tall.
        if (bg_cover != null) {
            bg_cover.getLayoutParams().height = event.getHeight();
            bg_cover.getLayoutParams().width = event.getWidth();
            bg_cover.requestLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowFullScreen();

        fragment = CameraFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        MainThreadBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainThreadBus.getInstance().unregister(this);
    }

    void changeCamera() {

        if (!hasTwoCameras) {
            return;
        }

        if (fragment != null) {
            fragment.swapCamera();
        }
    }

    void takePicture() {
        if (fragment != null) {
            fragment.takePicture();
        }
    }

    void back() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return com.tortetro.cjg.R.layout.activity_camera;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

}
