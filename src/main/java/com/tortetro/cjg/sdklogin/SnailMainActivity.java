/*
 * Activity that hosts the login SDK screens as fragments. Static entry methods put a fragment
 * class name under KEY, and optionally a Bundle under DATA, into the intent; onCreate instantiates
 * that class by reflection and commits it into fragmentContainer. Fragments call setMyTitle and
 * setCurrentFragment on this activity to retitle the bar and push further screens, each as a new
 * back stack entry. Back presses from the system key or the action bar both go through
 * snailFragmentOnBack, which pops one entry or finishes at the last one.
 */
package com.tortetro.cjg.sdklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.fastdev.util.LogUtils;

/**
 * Description:登录SDK的Activity容器
 *
 */
public class SnailMainActivity extends BaseFSActivity {

    /**
     * Intent extra holding the fully qualified fragment class name; without it onCreate finishes
     * at once.
     */
    public static final String KEY = "FRA_CLASS";
    /**
     * Intent extra for an optional Bundle passed on as the fragment's arguments.
     */
    public static final String DATA = "DATA_BUNDLE";

    private TextView mTitleView;
    private TextView tvAbRight;
    private ActionBar mActionBar;

    private FragmentManager fragmentManager;

    @Override
    protected void initView() {
        // The action bar's click listener uses the same back handling as the system back key.
        ActionBarUtils.makeLoginSDKActionbar(this, (mActionBar = getSupportActionBar()), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snailFragmentOnBack();
            }
        });
        View customView = mActionBar.getCustomView();

        mTitleView = ButterKnife.findById(customView, R.id.tv_title);
        LogUtils.d("mTitleView id is" + mTitleView.getId());
        tvAbRight = ButterKnife.findById(customView, R.id.tv_ab_right_tv);

    }

    /**
     * Posts to the main looper, so callers on any thread can set the title; the text changes on a
     * later main-thread pass, not immediately.
     */
    public void setMyTitle(final String title) {
        LogUtils.d("mTitleView id is" + mTitleView.getId());
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mTitleView.setText(title);
            }
        });
    }

    public View getBarRightView() {
        return tvAbRight;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    public static void actionStartForLogin(Context context) {
        startFragment(context, SnailFragmentLaunch.class);
    }

    /**
     * Uses startActivityForResult so the caller gets a result under requestCode; unlike
     * startFragment it adds no NEW_TASK flag.
     */
    public static void actionStartForLogin(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SnailMainActivity.class);
        intent.putExtra(KEY, SnailFragmentLaunch.class.getName());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionStartForBindPhone(Context context) {
        startFragment(context, SnailFragmentBindMobile.class);
    }

    public static void actionStartForBindPhone(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SnailMainActivity.class);
        intent.putExtra(KEY, SnailFragmentBindMobile.class.getName());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionStartForChangePwd(Context context) {
        startFragment(context, SnailFragmentChangePwd.class);
    }

    /***
     * 最主要的入口函数
     *
     * @param context       当前的Activity或者Application
     * @param fragmentClass 对应当前Fragment的类
     */
    private static void startFragment(Context context, Class<?> fragmentClass) {
        startFragment(context, fragmentClass, null);
    }

    private static void startFragment(Context context, Class<?> fragmentClass, Bundle data) {
        Intent intent = new Intent(context, SnailMainActivity.class);
        intent.putExtra(KEY, fragmentClass.getName());
        if (data != null) {
            intent.putExtra(DATA, data);
        }
        // NEW_TASK lets a non-Activity Context, such as the Application, start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String loadClass = getIntent().getStringExtra(KEY);
        LogUtils.d(" loading class is" + loadClass);

        // An intent without a class name closes the activity immediately.
        if (TextUtils.isEmpty(loadClass)) {
            finish();
        } else {
            fragmentManager = getSupportFragmentManager();
            // After recreation the FragmentManager restores its own fragments and back stack, so
            // committing again would add a duplicate screen.
            if (savedInstanceState == null) {
                setCurrentFragment(getIntent().getStringExtra(KEY), getIntent().getBundleExtra(DATA));
            }
        }
    }

    /**
     * The named class must be a SnailFragment with a public no-argument constructor. Missing
     * classes and failed instantiation are only printed, leaving the current screen unchanged, or
     * the container empty on first launch; a class of another type throws ClassCastException. An
     * empty Bundle is not set as arguments.
     */
    public void setCurrentFragment(final String fraClass, final Bundle data) {
        try {
            LogUtils.d("class name is " + fraClass);
            Class<?> clazz = Class.forName(fraClass);
            SnailFragment fragment = (SnailFragment) clazz.newInstance();
            if (data != null && data.size() > 0) {
                fragment.setArguments(data);
            }
            commitFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void setCurrentFragment(final Class<?> fraClass) {
        setCurrentFragment(fraClass, null);
    }

    /**
     * Same as the string variant, but the Class is already resolved, so ClassNotFoundException
     * cannot arise.
     */
    public void setCurrentFragment(final Class<?> fraClass, final Bundle data) {
        try {
            LogUtils.d("from class name is " + fraClass.getName());
            SnailFragment fragment = (SnailFragment) fraClass.newInstance();
            if (data != null && data.size() > 0) {
                fragment.setArguments(data);
            }
            commitFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is finishing.
     */
    private void commitFragment(SnailFragment fragment) {
        if (!isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
            transaction.replace(R.id.fragmentContainer, fragment);
            // Every committed screen, including the first, becomes a back stack entry;
            // snailFragmentOnBack relies on a count of 1 meaning only the first screen is left.
            transaction.addToBackStack(null);
            // Allows committing after state was saved, at the cost of the transaction being lost
            // if the activity is later restored from that state.
            transaction.commitAllowingStateLoss();
        }
    }

    public void snailPopBackStack() {
        fragmentManager.popBackStack();
    }

    /**
     * Does not call super, so the default back handling never runs; snailFragmentOnBack decides
     * between popping and finishing.
     */
    @Override
    public void onBackPressed() {
        snailFragmentOnBack();
    }

    /**
     * The current fragment is told first, then the stack is checked. For example, the launch
     * screen followed by the reset screen gives 2 entries, so back pops to launch; at 1 entry the
     * activity finishes instead of popping to an empty container.
     */
    private void snailFragmentOnBack() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof SnailFragment) {
            ((SnailFragment) fragment).snailFragmentBackPressed();
        }

        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            snailPopBackStack();
        }
    }
}
