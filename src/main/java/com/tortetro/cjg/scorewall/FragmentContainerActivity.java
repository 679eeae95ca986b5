/*
 * Hosts one fragment, chosen by an integer type carried in the launching intent, under an action
 * bar titled from the same intent. createIntent writes both extras, e() reads the type, and
 * onCreate builds the fragment for it and adds it to the container. onResume and onPause report
 * matching page start and end events to Umeng analytics for types 1 and 2.
 */
package com.tortetro.cjg.scorewall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FixedSupportV4BugFragment;
import android.support.v4.app.Fragment;

import com.tortetro.cjg.R;
import com.tortetro.cjg.home.AppAppointmentFragment;
import com.tortetro.cjg.seekapp.SeekAppFragment;
import com.tortetro.cjg.util.ActionBarHelper;
import com.umeng.analytics.MobclickAgent;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class FragmentContainerActivity extends SwipeBackActivity {

    private int containerType;

    /**
     * The extra keys here must match those read in e() and onCreate.
     */
    public static Intent createIntent(Context context, int activityType, String title) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("activity_type", activityType);
        intent.putExtra("activity_title", title);
        return intent;
    }

    @Override
    protected int h() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void e() {
        // A missing type reads as -1, which createFragment maps to its default case.
        containerType = getIntent().getIntExtra("activity_type", -1);
    }

    @Override
    protected void f() {
        //do nothing
    }

    @Override
    protected void g() {
        //do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.initActionBar(this, getIntent().getStringExtra("activity_title"), true, false, false);
        // containerType is assigned only in e(), so its value here depends on e() having run
        // before this line.
        Fragment fragment = createFragment(containerType);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();

    }

    private Fragment createFragment(int containerType) {
        FixedSupportV4BugFragment fragment;
        // Type 1 gives the award exchange list, 2 AppAppointmentFragment and 3 SeekAppFragment;
        // any other value yields null.
        switch (containerType) {
            case 1:
                fragment = new ExchangeListFragment();
                break;
            case 2:
                fragment = AppAppointmentFragment.newInstance();
                break;
            case 3:
                fragment = new SeekAppFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page names must match those in onPause so each start has an end; type 3 reports no page.
        switch (containerType) {
            case 1:
                MobclickAgent.onPageStart("ExchangeScreen");
                break;
            case 2:
                MobclickAgent.onPageStart(" AppAppointment");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        switch (containerType) {
            case 1:
                MobclickAgent.onPageEnd("ExchangeScreen");
                break;
            case 2:
                MobclickAgent.onPageEnd(" AppAppointment");
                break;
            default:
                break;
        }
    }
}
