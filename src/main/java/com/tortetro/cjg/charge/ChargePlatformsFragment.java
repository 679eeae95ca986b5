/*
 * Shows a grid of payment channels and starts a charge through ChargeUtil when one is tapped.
 * loadData hides the content and initialises ChargeUtil, then requests the channel list and fills
 * the grid; it shows an error if either step fails. A tap records the position and charges it, or
 * first opens the login screen when no user is logged in. The SdkLoginEvent handler re-initialises
 * and retries that stored position. A result code of 1 refreshes user info, posts
 * ChargeSuccessEvent and finishes the host activity.
 */
package com.tortetro.cjg.charge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.tortetro.charge.sdk.callback.ChargeResultCallback;
import com.tortetro.charge.sdk.callback.InitCallback;
import com.tortetro.charge.sdk.callback.PlatformListCallback;
import com.tortetro.charge.sdk.model.PaymentChannel;
import com.tortetro.cjg.R;
import com.tortetro.cjg.event.ChargeSuccessEvent;
import com.tortetro.cjg.event.SdkLoginEvent;
import com.tortetro.cjg.charge.adapter.PlatformAdapter;
import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.sdklogin.SnailMainActivity;
import com.tortetro.cjg.util.ChargeUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ChargePlatformsFragment extends SnailChargeFragment implements
        AdapterView.OnItemClickListener, ChargeResultCallback {

    @BindView(R.id.snail_charge_grid_view)
    GridView gridView;

    @BindView(R.id.snail_charge_content)
    LinearLayout contener;
    @BindView(R.id.snail_charge_empty_listview)
    ListView emptyListView;

    /**
     * The adapter is created only once the channel list arrives, so it is null until loadData
     * succeeds.
     */
    protected PlatformAdapter adapter;

    /**
     * The position is kept so the charge can be resumed with the same channel after login.
     */
    private int selectedPosition;

    @Override
    protected void prepareViews() {

    }

    @Override
    protected void bindListeners() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // The content stays hidden behind the loading state until both init and the channel
        // request succeed.
        hideContent();
        ChargeUtil.init(activity, new InitCallback() {

            @Override
            public void onSuccess() {
                LogUtils.d("初始化成功");
                // The channel list is requested only after initialisation succeeds, so the two
                // calls run in order.
                ChargeUtil.requestPlatforms(activity, new PlatformListCallback() {

                    @Override
                    public void onSuccess(List<PaymentChannel> platformList) {
                        LogUtils.d("获取支付渠道列表成功");
                        adapter = new PlatformAdapter(GlobalVar.getContext(), platformList);
                        adapter.notifyDataSetChanged();
                        gridView.setAdapter(adapter);
                        showContent();
                    }

                    @Override
                    public void onFailed(String result) {
                        LogUtils.d("获取支付渠道列表失败");
                        showError();
                    }
                });
            }

            @Override
            public void onFailed() {
                LogUtils.d("初始化失败");
                showError();
            }
        });
    }


    private void showContent() {
        contener.setVisibility(View.VISIBLE);
        hideLoading();
    }

    private void hideContent() {
        contener.setVisibility(View.GONE);
        showLoading();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.snail_charge_platform_fragment;
    }

    @Override
    protected ListView getEmptyListView() {
        return emptyListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        startCharge();
    }

    private void startCharge() {
        // Without a login the charge is not started here; onSdkLogin calls this again after the
        // login event.
        if (!ChargeUtil.isLogin()) {
            SnailMainActivity.launch(activity);
            return;
        }
        ChargeUtil.charge(activity, adapter.getPlatform(selectedPosition), this);
    }

    @Override
    public void onChargeResult(int code) {
        if (code == 1) {// 充值成功
            //启动UserInfoGetService
            Intent data = new Intent();
            data.putExtra("RESULT_CODE_KEY", code);
            activity.startService(UserInfoGetService.newIntent(getActivity(), "com.tortetro.cjg.action.update.usr.info"));
            MainThreadBus.getInstance().post(new ChargeSuccessEvent());
            // The result code is stored on a new intent that replaces the activity's intent before
            // it finishes.
            activity.setIntent(data);
            activity.finish();
        }

        // Codes other than 1 are only logged, and the screen stays open.
        LogUtils.d("charge result is " + code);
    }

    @Subscribe
    public void onSdkLogin(SdkLoginEvent event) {
        hideContent();

        ChargeUtil.init(activity, new InitCallback() {

            @Override
            public void onSuccess() {
                showContent();
                // This reuses the position chosen before login.
                startCharge();
            }

            @Override
            public void onFailed() {
                LogUtils.d("初始化失败");
                showError();
            }
        });
    }

}
