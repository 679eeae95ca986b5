/*
 * Abstract swipe-back base activity that reads a boolean intent extra once at creation and exposes
 * it to subclasses.
 */
package com.tortetro.cjg.scorewall;

import android.content.Intent;
import android.os.Bundle;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class JobDetailActivity extends SwipeBackActivity {
    private boolean privilegeData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to false.
        privilegeData = intent.getBooleanExtra("user_privilege_item_data", false);
    }

    protected boolean isPrivilegeData() {
        return privilegeData;
    }
}
