/*
 * Base activity that sets its content from a layout id in a two-argument onCreate and keeps a
 * reference to itself in context; setWindowFeature removes the window title.
 */
package snail.platform.realname.lib;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    protected BaseActivity  context;

    protected void onCreate(Bundle savedInstanceState, int layoutResID) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(layoutResID);
    }

    protected void setWindowFeature() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }
}
