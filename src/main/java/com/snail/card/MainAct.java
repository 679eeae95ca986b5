/*
 * Main screen with four pages (home, custom package, publish video, mine) in a ViewPager2 that
 * only the bottom radio group and EventBus events can change. start checks the phone number,
 * clears the stored user when it differs from the saved one, and launches this activity. init
 * saves the number and wires tabs to pages. On a background thread it then reads the last known
 * location, reverse-geocodes it, uploads province and city when they differ from the saved ones,
 * and asks the server to update the user. isEdit is set by an EventInfo with code 2, so that
 * switch to the publish page skips the 10010 message the tab listener otherwise posts.
 */
package com.snail.card;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.base.BaseFragmentActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.base.entity.EventInfo;
import com.snail.card.custompackage.CustomPackageFm;
import com.snail.card.databinding.ActMainBinding;
import com.snail.card.home.HomeFm;
import com.snail.card.mine.fragment.MineFm;
import com.snail.card.publishvideo.PublishVideoFm;
import com.snail.card.util.SPUtils;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainAct extends BaseFragmentActivity<ActMainBinding> {
    private static final String MOBILE = "mobile";
    /**
     * True only between an EventInfo with code 2 and the tab callback it triggers; every tab
     * callback resets it.
     */
    private boolean isEdit;
    /**
     * Last geocoded city and province; upLocation sends these and saves them after a successful
     * upload.
     */
    private String locality;
    private String adminArea;

    //按事件中的页码切换底部选项和页面
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(EventInfo eventInfo) {
        // Sticky means the most recent EventInfo posted is also delivered when this activity
        // registers. Checking a radio button fires the group listener, which moves the pager. The
        // direct setCurrentItem below covers a button that is already checked, since setChecked on
        // a checked button fires no change callback.
        if (eventInfo != null) {
            switch (eventInfo.code) {
                case 0:
                    vb.rbHome.setChecked(true);
                    break;
                case 1:
                    vb.rbCustomPackage.setChecked(true);
                    break;
                case 2:
                    // Set before checking, so the publish tab callback sees it and does not post
                    // 10010. Example: code 2 while home is shown sets isEdit true, and the
                    // callback moves to page 2, skips the post and resets isEdit. If publish was
                    // already checked, no callback runs and isEdit stays true until the next tab
                    // change.
                    isEdit = true;
                    vb.rbPublishVideo.setChecked(true);
                    break;
                case 3:
                    vb.rbMine.setChecked(true);
                    break;
                default:
                    break;
            }
            vb.viewpager.setCurrentItem(eventInfo.code, false);
        }
    }

    //切换到发布页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        // Checking the publish tab here runs the group listener, which posts 10010 unless isEdit
        // is set.
        if (message.what == 10011) {
            vb.rbPublishVideo.setChecked(true);
            vb.viewpager.setCurrentItem(2, false);
        }
    }

    public static void start(Context context, String mobile) {
        // For an empty or null number this only shows a toast and logs; nothing starts.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请登录后重试");
            LogUtils.d("fansCard: " + "手机号为空退出当前页");
            return;
        }
        // The saved number defaults to "0", so a first login always clears the user, as does
        // switching to another number.
        if (!App.getApp().getMobile().equals(mobile)) {
            //清除之前的token
            App.getApp().clearUserInfo();
        }
        Intent intent = new Intent(context, MainAct.class);
        intent.putExtra(MOBILE, mobile);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //点击登录传递过来
        String mobile = getIntent().getStringExtra(MOBILE);
        //后续进入都是走sp里面的mobile
        App.getApp().setMobile(mobile);
        // Radio ids map to pages 0 to 3, matching the fragment order below and the codes handled
        // in onDataEvent.
        vb.mainRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home) {
                isEdit = false;
                vb.viewpager.setCurrentItem(0, false);
            } else if (checkedId == R.id.rb_custom_package) {
                isEdit = false;
                vb.viewpager.setCurrentItem(1, false);
            } else if (checkedId == R.id.rb_publish_video) {
                vb.viewpager.setCurrentItem(2, false);
                if (!isEdit) {
                    Message messageCallBack = Message.obtain();
                    messageCallBack.what = 10010;
                    EventBus.getDefault().post(messageCallBack);
                }
                isEdit = false;
            } else if (checkedId == R.id.rb_mine) {
                isEdit = false;
                vb.viewpager.setCurrentItem(3, false);
            }
        });

        // The list order fixes each fragment's page index; reordering it would put the tabs and
        // event codes on the wrong pages.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFm());
        fragments.add(new CustomPackageFm());
        fragments.add(new PublishVideoFm());
        fragments.add(new MineFm());
        MainAdapter mainAdapter = new MainAdapter(this, fragments);
        // Swiping is disabled, so pages change only through the tab listener and the event
        // handlers.
        vb.viewpager.setUserInputEnabled(false);
        vb.viewpager.setOffscreenPageLimit(1);
        vb.viewpager.setAdapter(mainAdapter);

        // Checked after the adapter is set, so the listener's move to page 0 lands on a populated
        // pager.
        vb.rbHome.setChecked(true);
        // Location lookup and Geocoder calls block, so they run off the main thread, followed by
        // the user update, whose callbacks both do nothing.
        new Thread(() -> {
            getLocal();
            //更新用户信息
            AbsRequestCallback<CommonInfo> callback = new AbsRequestCallback<CommonInfo>() {
                @Override
                public void onSuccess(CommonInfo result) {

                }

                @Override
                public void onError(String error) {

                }
            };
            NetRequest.updateUser("updateUser", callback);
        }).start();
    }

    // 获取位置信息
    private void getLocal() {
        LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();//创建对象
        criteria.setAltitudeRequired(false);//不需要海拔
        criteria.setBearingRequired(false);//不需要方向
        criteria.setCostAllowed(false);   //不允许付费
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);   //中等电量消耗
        criteria.setAccuracy(Criteria.ACCURACY_COARSE); //粗略精度
        if (mLocationManager == null) {
            return;
        }
        // With enabledOnly true, only providers currently switched on qualify; null or empty means
        // none matched, and a toast is shown.
        String mBestProvider = mLocationManager.getBestProvider(criteria, true); //获取对应标准的
        //如果当前 标准对应的provider字符串不为空
        if (!StringUtils.isEmpty(mBestProvider)) {
            //如果权限没被允许
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Either fine or coarse permission is enough; with neither granted, the method
                // stops before reading any location.
                ToastUtils.showShort("权限未授权，请先授权定位权限");
                return;
            }

            // 需要获取的 标准 Loaction
            Location mLocation = mLocationManager.getLastKnownLocation(mBestProvider);
            // getLastKnownLocation requests no new fix; it returns null when the provider has none
            // cached, which ends in the failure toast.
            if (mLocation != null) {
                double longitude = mLocation.getLongitude();
                double latitude = mLocation.getLatitude();
                try {
                    List<Address> list;
                    Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                    // Asks for at most one address.
                    list = geocoder.getFromLocation(latitude, longitude, 1);
                    String userCity = sp.getString("user_city", "未知");
                    String userProvince = sp.getString("user_province", "未知");
                    // An empty list makes get(0) throw IndexOutOfBoundsException, which is caught
                    // below, so no upload happens. A null list leaves both fields at their earlier
                    // values (null on the first run), and since equals(null) is false, an upload
                    // still follows.
                    if (list != null) {
                        adminArea = list.get(0).getAdminArea();
                        locality = list.get(0).getLocality();
                    }
                    // Both defaults are "未知", so the first successful geocode always uploads.
                    // Example: with saved province P and city C, a geocode of P and D fails the
                    // province test, passes the city test and uploads; a geocode of P and C
                    // uploads nothing.
                    if (!userProvince.equals(adminArea)) {
                        //上传位置
                        upLocation();
                    } else if (!userCity.equals(locality)) {
                        upLocation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort("定位失败");
            }
        } else {
            ToastUtils.showShort("位置获取失败");
        }
    }

    //上传位置
    private void upLocation() {
        AbsRequestCallback<CommonInfo> callback = new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo result) {
                // Only code 0 saves the values, so after a failure the next getLocal compares
                // against the old ones and uploads again.
                if (result.code == 0) {
                    // The fields are read when the response arrives, not when the request was
                    // sent.
                    SPUtils.put(sp, "user_city", locality);
                    SPUtils.put(sp, "user_province", adminArea);
                    LogUtils.i("位置更新成功");
                } else {
                    LogUtils.i(result.msg);
                }
            }

            @Override
            public void onError(String error) {
                LogUtils.e(error);
            }
        };
        NetRequest.upLocation("upLocation", adminArea, locality, callback);
    }

    @Override
    protected void onDestroy() {
        // Removes every sticky event on the default bus, so a later MainAct does not replay an old
        // page switch, then unregisters this subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones in createFragment;
     * the item count is the list size, four here.
     */
    private static class MainAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;

        public MainAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    public static String getSdkVersion() {
        // Returns the fixed SDK version string from BuildConfig.
        return BuildConfig.SDK_VERSION_NAME;
    }
}
