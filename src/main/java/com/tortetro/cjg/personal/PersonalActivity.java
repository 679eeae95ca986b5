/*
 * Shows the signed-in user's personal center: a header with nickname, account, balance, points and
 * avatar above a tabbed pager of fragments. onCreate goes on only for a logged-in user; otherwise
 * it starts the login flow and closes. init binds the views, hides the header behind a progress
 * bar and requests the account from the server. GetUserInfoData fills the header when the reply
 * arrives, or shows a dialog on failure. Result code 1 on return reloads the account, and result
 * code 2 with data is handed to the collection tab.
 */
package com.tortetro.cjg.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.snail.pay.Payment;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PagerSlideEventInterface;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.common.widget.SharePopupWindow;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.personal.adapter.PersonalFragmentAdapter;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.image.BitmapManager;
import com.tortetro.mobilesdk.SnailCommplatform;

import org.json.JSONException;
import org.json.JSONObject;

import third.me.imid.swipebacklayout.lib.app.SwipeBackFragmentActivity;
import third.volley.toolbox.ImageLoader;

/**
 * 个人中心页面
 */
public class PersonalActivity extends SwipeBackFragmentActivity {
    private ViewPager mViewPager;
    private PersonalFragmentAdapter mAdapter;
    private RelativeLayout layoutUserHolder;
    private ProgressBar progressBar;
    private ImageView imageAvatar;
    private TextView tvNickname;
    private TextView tvAccount;
    private TextView tvMoney;
    private TextView tvPoint;
    private ImageView imageIsFree;
    private Button btnCharge;
    private SharePopupWindow menuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a login there is nothing to show, so the activity hands off to ComUtil.userLogin
        // and finishes before init assigns any view.
        if (SnailCommplatform.getInstance().isLogined(this)) {
            init();
        } else {
            ComUtil.userLogin(this);
            finish();
        }
    }

    /**
     * All view fields are assigned only here, so this must run before any other method touches
     * them.
     */
    private void init() {
        setContentView(R.layout.personal_activity);
        layoutUserHolder = (RelativeLayout) findViewById(R.id.layoutUserHolder);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageAvatar = (ImageView) findViewById(R.id.imageAvatar);
        tvNickname = (TextView) findViewById(R.id.tvNickname);
        tvAccount = (TextView) findViewById(R.id.tvAccount);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvPoint = (TextView) findViewById(R.id.tvPoint);
        imageIsFree = (ImageView) findViewById(R.id.imageIsFree);
        btnCharge = (Button) findViewById(R.id.btnCharge);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mAdapter = new PersonalFragmentAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mAdapter);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(mViewPager, 2, new ViewPagerSelectedEvent());
        ActionBarUtils.makeLoginActionbar(this, getSupportActionBar(), R.string.actionbar_personal_center);
        setControlEvent();
        // The header stays hidden and the spinner shown until a successful reply swaps them in
        // bindDataToControls.
        layoutUserHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getDataFromNewwork();
    }


    private class ViewPagerSelectedEvent implements PagerSlideEventInterface {

        @Override
        public void viewPagerPageSelected(int position) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, whatever the request code was; the header is hidden
        // again and reloaded so it reflects fresh server data.
        if (resultCode == 1) {
            layoutUserHolder.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            getDataFromNewwork();
        }

        // Result code 2 is forwarded only when an Intent came back; the adapter's collection
        // fragment reference is kept current in its instantiateItem.
        if(data != null){
            if(resultCode == 2){
                mAdapter.getCollectionFragment().onResult(data);
            }
        }
    }

    private void createPopUpTip() {
        View popupView = getLayoutInflater().inflate(R.layout.personal_popup, null);
        // 对话框有焦点,并且可以在外面触发
        PopupWindow menuPopupWindow = new PopupWindow(popupView, // 菜单布局
                LayoutParams.WRAP_CONTENT, // 宽
                LayoutParams.WRAP_CONTENT, // 高
                true); // 可以获取焦点
        // A background drawable is set, even one with no bitmap, so the popup can be dismissed by
        // touching outside it.
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menuPopupWindow.setTouchable(true);
        menuPopupWindow.setOutsideTouchable(true);

        // 显示菜单
        menuPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, ComUtil.dpToPx(100), ComUtil.dpToPx(70));
    }

    /**
     * 获取网络数据
     */
    private void getDataFromNewwork() {

        // The account endpoint gets the user's login parameters appended; the reply goes to
        // GetUserInfoData.bindDataToControls or one of its error callbacks.
        String strUrl = "https://api.appstore.example/store/platform/center/user/account" + ComUtil.getLoginParams();
        new GetUserInfoData(strUrl).getNewData(false);
    }

    private class GetUserInfoData extends BaseGetData {

        public GetUserInfoData(String urlArgs) {
            super(urlArgs);
        }

        /**
         * Code 0 fills the header, 1008 shows the expiry message through
         * ComUtil.createDialogAndLogin, and any other code shows an error through
         * ComUtil.createDialogAndClose. A missing key or malformed body throws JSONException,
         * which is only printed, so the spinner stays up.
         */
        @Override
        protected void bindDataToControls(String resultStr) {
            try {
                JSONObject jsonObject = new JSONObject(resultStr);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    progressBar.setVisibility(View.GONE);
                    layoutUserHolder.setVisibility(View.VISIBLE);
                    JSONObject itemObject = jsonObject.getJSONObject("item");
                    tvNickname.setText(itemObject.getString("sNickName"));
                    tvAccount.setText(getString(R.string.personal_account) + itemObject.getString("cAccount"));
                    tvMoney.setText(itemObject.getString("iCurrency"));
                    tvPoint.setText(itemObject.getString("iPoints"));
                    // The badge is set both ways because a reload after result code 1 can change
                    // the flag.
                    boolean isFree = itemObject.getBoolean("bFreeFlow");
                    if (isFree) {
                        imageIsFree.setVisibility(View.VISIBLE);
                    } else {
                        imageIsFree.setVisibility(View.GONE);
                    }
                    String cPhoto = itemObject.getString("cPhoto");
                    if (cPhoto.startsWith("http://")) {
                        // The Volley listener shows avatar_bg both while loading and if the load
                        // fails.
                        BitmapManager.getInstance().getImageLoader().get(cPhoto, ImageLoader.getImageListener(imageAvatar, R.drawable.avatar_bg, R.drawable.avatar_bg));
                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
                        sharedPreferencesHelper.putValue("avatarUrl_" + IdentityHelper.getUid(GlobalVar.getInstance()), cPhoto);
                        sharedPreferencesHelper.commitValue();
                    } else {
                        imageAvatar.setImageResource(R.drawable.avatar_bg);
                    }
                    SharedPreferencesHelper sharedPre = new SharedPreferencesHelper();
                    // The tip flag defaults to true, so the popup appears on the first successful
                    // load only; it is cleared and committed right after showing.
                    boolean isShowPerTip = sharedPre.getValue("isPersonalShowTip", Boolean.valueOf(true));
                    if (isShowPerTip) {
                        createPopUpTip();
                        sharedPre.putValue("isPersonalShowTip", Boolean.valueOf(false));
                        sharedPre.commitValue();
                    }

                    // This broadcast goes out on every successful load, including reloads after
                    // result code 1.
                    GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
                } else if (code == 1008) {
                    ComUtil.createDialogAndLogin(PersonalActivity.this, getString(R.string.personal_expire_tip));
                } else {
                    ComUtil.createDialogAndClose(PersonalActivity.this, getString(R.string.personal_non_error));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void bindNetworkErrorMsg(String networkErrorMsg) {
            // Network and server failures both show the same error dialog; neither retries the
            // request.
            ComUtil.createDialogAndClose(PersonalActivity.this, getString(R.string.personal_network_error));
        }

        @Override
        protected void bindServerErrorMsg(String serverErrorCode) {
            ComUtil.createDialogAndClose(PersonalActivity.this, getString(R.string.personal_network_error));
        }
    }

    private void setControlEvent() {
        imageAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with request code 1; onActivityResult reloads the header when result
                // code 1 comes back.
                Intent intent = new Intent(PersonalActivity.this, EditUserInfoActivity.class);
                startActivityForResult(intent, 1);
                ActivityTrans.rightInAnimation(PersonalActivity.this);
            }
        });

        btnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment screen with the snailpay URI and fixed extras through plain
                // startActivity, so the header is not reloaded after a charge.
                Intent intent = new Intent(PersonalActivity.this, Payment.class);
                Uri uri = Uri.parse("snailpay");
                intent.setData(uri);
                intent.putExtra("gameid", "36");
                intent.putExtra("account", IdentityHelper.getAccount(GlobalVar.getInstance()));
                intent.putExtra("leastCharge", 0);
                intent.putExtra("extraChecking", "");
                PersonalActivity.this.startActivity(intent);
                ActivityTrans.rightInAnimation(PersonalActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        // Every close, including the early one from onCreate, plays the right-out transition after
        // the normal finish.
        super.finish();
        ActivityTrans.rightOutAnimation(this);
    }
}
