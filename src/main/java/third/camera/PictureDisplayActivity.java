/*
 * Shows a just-taken picture and lets the user keep it or discard it. The image bytes come from
 * the static data field, not from the intent, which carries only the rotation and an
 * ImageParameters. handleIntent decodes and rotates the bytes into mBitmap. onCreate then shows
 * the bitmap, or shows a toast and closes when it is null. sure writes the bitmap to a timestamped
 * JPEG path and posts a TakePictureEvent on the main-thread bus.
 */
package third.camera;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.event.TakePictureEvent;
import com.tortetro.cjg.util.FileUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.util.ResUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureDisplayActivity extends BaseFSActivity {

    public static final String BITMAP_KEY = "bitmap_byte_array";
    public static final String ROTATION_KEY = "rotation";
    public static final String IMAGE_INFO = "image_info";
    ImageView mImageView;
    /**
     * Shared across instances and read in handleIntent, so it must hold the picture before this
     * activity starts.
     */
    static byte[] data;
    private Bitmap mBitmap;

    public static Intent newIntent(Context context, int rotation, ImageParameters parameters) {
        Intent intent = new Intent(context, PictureDisplayActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(ROTATION_KEY, rotation);
        extras.putParcelable(IMAGE_INFO, parameters);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_display;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void handleIntent() {
        int rotation = getIntent().getExtras().getInt(ROTATION_KEY);
        ImageParameters mImageParameters = getIntent().getExtras().getParcelable(IMAGE_INFO);

        // Without parameters nothing is decoded, so mBitmap stays null and onCreate shows
        // no_picture and finishes.
        if (mImageParameters ==  null) {
            return;
        }

        mImageParameters.mIsPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        mBitmap = ImageUtility.decodeSampledBitmapFromByte(this, data);

        // Rotation is in degrees, so a 640x480 bitmap with rotation 90 becomes 480x640. The
        // unrotated bitmap is recycled once the rotated one exists.
        if (rotation != 0 && mBitmap != null) {
            Bitmap oldBitmap = mBitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            mBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(),
                    matrix, false);
            oldBitmap.recycle();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowFullScreen();

        // mBitmap is read after super.onCreate, so this check relies on handleIntent having
        // already run by then.
        if (mBitmap == null) {
            ToastUtils.showMsg(this, R.string.no_picture);
            finish();
        } else {
            mImageView.setImageBitmap(mBitmap);
        }
    }

    void retryTakePicture() {
        finish();
    }

    void sure() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String path = FileUtil.SD_IMAGE_PATH + "IMG_" + time + ".jpg";
        ImageUtility.saveBitmap(mBitmap, path, 90);
        // Success is judged only by whether the file exists afterwards. The event also closes the
        // camera screen, which finishes when it receives it, and this screen finishes either way.
        if (FileUtil.isExists(path)) {
            MainThreadBus.getInstance().post(new TakePictureEvent(path));
        } else {
            ToastUtils.showMsg(this, ResUtil.getString(R.string.no_save_permission));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBitmap = null;
    }
}
