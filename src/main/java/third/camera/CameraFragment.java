package third.camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tortetro.cjg.util.MainThreadBus;

import java.io.IOException;

/**
 * The camera preview with the back or the front camera; a taken photo goes to the preview screen
 * (PictureDisplayActivity).
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {

    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera camera;
    private SurfaceHolder holder;
    private final ImageParameters imageParameters = new ImageParameters();

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(getActivity());
        preview.getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        MainThreadBus.getInstance().post(new CameraPreviewChangeEvent(width, height));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCamera();
        this.holder = null;
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (holder != null && camera == null) {
            startCamera();
        }
    }

    private void startCamera() {
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        imageParameters.mDisplayOrientation = displayOrientation();
        camera.setDisplayOrientation(imageParameters.mDisplayOrientation);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            stopCamera();
            return;
        }
        camera.startPreview();
    }

    private void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** How far the preview turns to stand upright on the screen. */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** Turns to the other camera. */
    public void swapCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        stopCamera();
        if (holder != null) {
            startCamera();
        }
    }

    /** Takes a photo and shows it on the preview screen, turned upright. */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                PictureDisplayActivity.data = data;
                startActivity(PictureDisplayActivity.newIntent(getActivity(), imageParameters.mDisplayOrientation, imageParameters));
                camera.startPreview();
            }
        });
    }
}
