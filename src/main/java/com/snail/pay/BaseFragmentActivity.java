/*
 * Base activity that hosts payment fragments in one frame layout and tracks how deep the fragment
 * stack is. Fragments are shown through StartFragmentTask and removed through PopFragmentTask. On
 * a back press it uses the depth count and the current fragment to choose between popping a
 * fragment, reporting a result code through PaymentListener, or finishing.
 */
package com.snail.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.snail.pay.fragment.PaymentOkFragment;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.os.MyEngine;
import com.snail.util.util.ResUtil;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Depth counter that subclasses read after back handling; onBackPressed decrements it before
     * it chooses to pop or to finish.
     */
    int backStackSize;

    protected Fragment currentFragment;
    
    private HttpApp httpApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must run before setContentView, because the platform rejects window features that are
	// requested after the content is set.
	requestWindowFeature(Window.FEATURE_NO_TITLE);

	backStackSize = 0;

	MyEngine.getEngine().setApplicationContext(getApplicationContext());

	setContentView(ResUtil.getLayoutId("snailpay_activity_frame"));

	httpApp = new HttpApp(this);
    }

    public HttpApp getHttpApp() {
        return httpApp;
    }

    public int getFragmentBackStackSize() {
	return backStackSize;
    }

    public void startFragment(Fragment fragment) {
	StartFragmentTask task = new StartFragmentTask(this, fragment);
	task.execute("");
    }

    @Override
    public void onBackPressed() {
	if (currentFragment instanceof PaymentOkFragment) {
	    PaymentListener.finishPayProcess(1);
	    finish();
	    overridePendingTransition(ResUtil.getAnimId("snailpay_empty"), ResUtil.getAnimId("snailpay_empty"));
	} else {
	    // Example: at depth 2 a press leaves 1 and pops one fragment; at depth 1 it leaves 0 and
	    // closes the activity with the empty animation.
	    backStackSize--;
	    if (backStackSize > 0) {
		PopFragmentTask task = new PopFragmentTask(this);
		task.execute("");
	    } else {
		finish();
		overridePendingTransition(ResUtil.getAnimId("snailpay_empty"), ResUtil.getAnimId("snailpay_empty"));
	    }
	}
    }

}
