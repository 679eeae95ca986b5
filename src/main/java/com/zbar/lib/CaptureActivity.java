package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tortetro.cjg.R;

import butterknife.Unbinder;

/**
 * QR code scanner screen (layout activity_capture). Preview frames (NV21, as the camera gives
 * them) are decoded by ZXing; the first code found is shown and handed back as the "result"
 * extra. The camera is a device: frames reach onPreviewFrame only where one delivers them.
 */
public class CaptureActivity extends Activity {
    public static final String EXTRA_RESULT = "result";

    RelativeLayout mContainer;
    RelativeLayout mCropLayout;
    ImageView mQrLineView;
    ImageView topMask;
    ImageView bottomMask;
    ImageView leftMask;
    ImageView rightMask;
    SurfaceView surfaceView;

    private Unbinder unbinder;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        unbinder = new CaptureActivity_ViewBinding<>(this, getWindow().getDecorView());
    }

    /**
     * Decodes one preview frame; true when it held a code.
     */
    public boolean onPreviewFrame(byte[] data, int width, int height) {
        if (decoded) {
            return false;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            decoded = true;
            handleDecode(result.getText());
            return true;
        } catch (NotFoundException e) {
            return false;
        } finally {
            reader.reset();
        }
    }

    protected void handleDecode(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
