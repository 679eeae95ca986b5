// Stand-in for the action liveness screen: it drives the camera and the native GarraDor engine,
// both a device that is not here. With no camera frames the engine sees no face, so the screen
// finishes with that outcome (check not passed, reason "1" = no face, no action reached).
package com.garrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GarraDorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle result = new Bundle();
        result.putBoolean("check_pass", false);
        result.putString("mRezion", "1");
        result.putString("mMove", "");
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
