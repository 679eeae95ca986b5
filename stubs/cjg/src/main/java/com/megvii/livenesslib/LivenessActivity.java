// Stand-in for the face liveness SDK's camera screen: the camera and the detection engine are a
// device here, so it finishes at once as cancelled (no resultcode/delta/image_best).
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
