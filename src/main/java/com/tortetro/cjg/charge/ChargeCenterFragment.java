/*
 * Shows the signed-in account and balance above a grid of top-up face values, and submits the
 * selected value through LoginSDKUtil. Face values arrive asynchronously in initView, so the
 * adapter stays null until then, and both toCharge and onPause check for it. Header text is
 * rebuilt from GlobalVar on each login, logout and user-info event.
 */
package com.tortetro.cjg.charge;

import android.widget.TextView;

import com.cyrorel.cashier.callback.MobileDataCallback;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.data.MobileContentParams;
import com.tortetro.cjg.R;
import com.tortetro.cjg.charge.adapter.ChargeDenominationAdapter;
import com.tortetro.cjg.common.server.UserInfoGetService;
import com.tortetro.cjg.common.widget.FullGridView;
import com.tortetro.cjg.event.UserInfoChangeEvent;
import com.tortetro.cjg.event.UserLoginEvent;
import com.tortetro.cjg.event.UserLogoutEvent;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.model.UserInfo;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.fastdev.util.ResUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ChargeCenterFragment extends SnailChargeFragment {

    /**
     * Package-visible so ChargeCenterFragment_ViewBinding can assign these views, which must
     * happen before initView runs.
     */
    TextView tv_charge_account;
    TextView tv_charge_balance;
    FullGridView gv_charge;
    private ChargeDenominationAdapter adapter;

    /**
     * Bound to the submit button. With no signed-in user it starts login instead, and toCharge
     * relies on this check when it calls getUsrInfo.
     */
    public void onClick() {
        if (GlobalVar.getInstance().getUsrInfo() != null) {
            toCharge();
        } else {
            AccountUtil.userLogin(getActivity());
        }
    }

    /**
     * Marks the tapped grid cell as the amount toCharge will submit.
     */
    public void onItemClick(int position) {
        adapter.setSelected(position);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.charge_center_fragment;
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected void handleIntent() {
    }


    @Override
    protected void initView() {
        refreshHeader();
        // 拿到面额信息
        LoginSDKUtil.queryTTBFaceValue(getContext(), new MobileDataCallback() {

            @Override
            public void onResult(int result, String errorText, List<MobileContentParams> data) {
                // A null list leaves the grid and the adapter untouched, so the submit button
                // keeps returning early.
                if (data == null) {
                    return;
                }
                List<String> faceValueList = new ArrayList<>();
                // Only each entry's getShmoney string is kept. The grid shows these strings, and
                // toCharge sends the selected one as the pay data.
                for (MobileContentParams params : data) {
                    faceValueList.add(params.getShmoney());
                }
                adapter = new ChargeDenominationAdapter(getActivity(), faceValueList);
                gv_charge.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshHeader() {
        // With no signed-in user both lines are set to empty strings, which is how a logout clears
        // the header.
        String available = "";
        String account = "";
        UserInfo usrInfo = GlobalVar.getInstance().getUsrInfo();
        if (usrInfo != null) {
            // The balance from getcMoney is formatted into the charge_center_denomination string
            // resource.
            available = ResUtil.getString(R.string.charge_center_denomination, GlobalVar.getInstance().getUsrInfo().getcMoney());
            account = GlobalVar.getInstance().getUsrInfo().getcAccount();
        }
        tv_charge_balance.setText(available);
        tv_charge_account.setText(account);
    }

    @Subscribe
    public void onUserLogin(UserLoginEvent userLoginEvent) {
        refreshHeader();
    }

    @Subscribe
    public void onUserInfoChange(UserInfoChangeEvent userInfoChangeEvent) {
        refreshHeader();
    }

    @Subscribe
    public void onUserLogout(UserLogoutEvent userLogoutEvent) {
        refreshHeader();
    }

    private void toCharge() {
        // 面额尚未加载
        if (adapter == null) {
            return;
        }
        // The dialog stays up on success because the activity finishes; only the failure branch
        // dismisses it.
        getProgressDialog().show();
        // 拿到所选面额

        String payData = adapter.getItem(adapter.getSelected());
        LoginSDKUtil.reChargeTTB(mActivity, payData,
                GlobalVar.getInstance().getUsrInfo().getcAccount(), new PaymentCallback() {

                    @Override
                    public void onPaymentCallback(int resultCode, String resultMessage) {
                        LogUtils.d("payment-resultCode:" + resultCode);
                        LogUtils.d("payment-resultMessage:" + resultMessage);
                        // 支付成功
                        if (resultCode == 1) {
                            // Starts a user-info refresh task with this action so the new balance
                            // is fetched, then closes the host activity.
                            UserInfoGetService.doNewTask("com.tortetro.cjg.action.update.usr.info");
                            mActivity.finish();

                        } else {// 支付失败
                            getProgressDialog().dismiss();
                            showToast(getResources().getString(R.string.charge_center_order_create_faild));
                            LogUtils.d("toBillingCashier resultMessage = " + resultMessage);
                        }

                    }
                });
    }

    @Override
    public void onPause() {
        // Soft input is hidden through the adapter only once the face values have loaded.
        if (adapter != null) {
            adapter.hideSoftInput();

        }
        super.onPause();
    }
}
