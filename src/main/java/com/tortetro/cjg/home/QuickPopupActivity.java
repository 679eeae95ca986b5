package com.tortetro.cjg.home;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.BaseModuleImpFragment;

/**
 * A page over the current screen that offers games to download (the free page's "download now"):
 * the store's module page in its container. The caller's type and route come with the intent.
 */
public class QuickPopupActivity extends BaseFSActivity {

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_ROUTE = "key_route";

    private int mType;
    private int[] mRoute;

    public static Intent newIntent(Context context, int type, int[] route) {
        Intent intent = new Intent(context, QuickPopupActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_ROUTE, route);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_popup;
    }

    @Override
    protected void handleIntent() {
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        mRoute = getIntent().getIntArrayExtra(KEY_ROUTE);
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.quick_popup_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.quick_popup_fragment_container,
                            BaseModuleImpFragment.newInstance(BaseModuleImpFragment.FRAGMENT_TYPE_STORE))
                    .commit();
        }
    }

    @Override
    protected void loadData() {
    }
}
