/*
 * Hosts one full-screen fragment at a time and also holds the identity details (name, card number,
 * address) that fragments fill in and read back. startRealNameMainFragment launches it for a
 * result with the request code from RealNameData, naming the first fragment by class name in the
 * intent; onCreate creates that class reflectively, and every later screen is pushed onto the back
 * stack. A back press first notifies the visible BaseFragment, then finishes with RESULT_OK when
 * one entry remains, otherwise pops one. NFC intents reaching the activity are forwarded to an
 * NFCReaderFragment when it is the one shown.
 */
package snail.platform.realname.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import snail.platform.realname.util.LogUtils;
import snail.platform.realname.util.ResUtil;

public class FragmentContainerActivity extends BaseActivityWithToolBar {
  /**
   * KEY holds the fragment's fully qualified class name; DATA holds an optional Bundle of
   * arguments for it.
   */
  public final static String KEY = "FRA_CLASS";
  public final static String DATA = "DATA_BUNDLE";
  private FragmentManager fragmentManager;
  //实名姓名信息
  private String mName;
  //实名身份证
  private String mCardNo;
  //实名地址
  private String mAddress;

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    this.mName = name;
  }

  public String getCardNo() {
    return mCardNo;
  }

  public void setCardNo(String id) {
    this.mCardNo = id;
  }

  public String getAddress() {
    return mAddress;
  }

  public void setAddress(String address) {
    this.mAddress = address;
  }

  public static void startRealNameMainFragment(Activity ctx) {
    startFragment(ctx, RealNameMainFragment.class, null);
  }

  private static void startFragment(Activity activity, Class<?> clazz, Bundle bundle) {
    Intent intent = new Intent(activity, FragmentContainerActivity.class);
    intent.putExtra(KEY, clazz.getName());
    if (bundle != null) {
      intent.putExtra(DATA, bundle);
    }
    // Started for a result so the caller receives RESULT_OK when the last screen is left with
    // back.
    activity.startActivityForResult(intent, RealNameData.getInstance().getRnsRequestCode());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, ResUtil.getLayoutId(this, "activity_fragment_container"));
    // Without a class name the activity finishes at once and fragmentManager is never set.
    if (TextUtils.isEmpty(getIntent().getStringExtra(KEY))) {
      finish();
      return;
    }
    fragmentManager = getSupportFragmentManager();
    setCurrentFragment(getIntent().getStringExtra(KEY), getIntent().getBundleExtra(DATA));
  }

  /**
   * 采用反射的方式，方便后期直接通过全路径来显示指定的Fragment
   */
  public void setCurrentFragment(String fragmentName, Bundle args) {
    try {
      // The class must have a public no-argument constructor and extend BaseFragment. Any failure,
      // including an unknown name or a failed cast, is only printed, and no fragment is shown.
      BaseFragment f = (BaseFragment) Class.forName(fragmentName).newInstance();
      // An empty Bundle is treated like null, so no arguments are set.
      if (args != null && args.size() > 0) {
        f.setArguments(args);
      }
      commitFragment(f);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 不带参数跳转页面
   */
  public void setCurrentFragment(Class<?> cls) {
    setCurrentFragment(cls, null);
  }

  /**
   * 带参数跳转页面
   */
  public void setCurrentFragment(Class<?> cls, Bundle args) {
    // Unlike the by-name variant, only instantiation and access errors are caught; a
    // ClassCastException for a class that is not a Fragment propagates to the caller.
    Fragment f = null;
    try {
      f = (Fragment) cls.newInstance();
      if (args != null && args.size() > 0) {
        f.setArguments(args);
      }
      commitFragment(f);
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  private void commitFragment(Fragment f) {
    // Skipped while the activity is finishing, so no transaction is started on a closing activity.
    if (!isFinishing()) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(ResUtil.getViewId(this, "fragmentContainer"), f);
      // Every screen, the first included, goes on the back stack, so the count is 1 while only the
      // first screen shows; snailFragmentOnBack relies on this to decide when to finish.
      fragmentTransaction.addToBackStack(null);
      getSupportFragmentManager().executePendingTransactions();
      fragmentTransaction.commit();
    }
  }

  /**
   * 手动返回栈，POP
   */
  public void snailPopBackStack() {
    fragmentManager.popBackStack();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    LogUtils.d("getActivity ======================== onNewIntent");
    Fragment fragment = fragmentManager.findFragmentById(ResUtil.getViewId(this, "fragmentContainer"));
    if (fragment instanceof NFCReaderFragment) {
      ((NFCReaderFragment) fragment).nfcCallback(intent);
    }
  }

  /**
   * 这里截获后退键，合理处理Fragment的回退
   */
  @Override public void onBackPressed() {
    snailFragmentOnBack();
  }

  /**
   * fragment 处理回退栈
   */
  private void snailFragmentOnBack() {
    Fragment fragment = fragmentManager.findFragmentById(ResUtil.getViewId(this, "fragmentContainer"));
    if (fragment instanceof BaseFragment) {
      ((BaseFragment) fragment).snailFragmentBackPressed();
    }
    // With one entry left, popping would leave an empty container, so the activity finishes with
    // RESULT_OK instead.
    if (fragmentManager.getBackStackEntryCount() == 1) {
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      snailPopBackStack();
    }
  }

  public void setNavTitle(int resId) {
    titlebar.setTitle(resId);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
