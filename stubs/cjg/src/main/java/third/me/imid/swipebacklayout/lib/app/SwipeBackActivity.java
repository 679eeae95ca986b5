// Replacement (see SwipeBackLayout): an activity whose content can be swiped away from the
// left edge to finish it. It is an AppCompatActivity of the support library, as the
// screens that extend it use its support action bar and fragment manager.
package third.me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v7.app.AndroidxNamesViewInflater;
import android.support.v7.app.AppCompatActivity;

import third.me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidxNamesViewInflater.applyTo(this);
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
