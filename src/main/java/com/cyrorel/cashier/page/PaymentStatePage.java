/*
 * Lists the payment platforms from DataCache.platformList in a grid beneath the order number,
 * product name and amount, and hands the chosen platform id to DataCache's
 * showPaymentStateCallback. On creation the page stores its context in a static field and
 * registers itself as DataCache's pageFinishListener, so other code can reach that context and
 * close the page through onFinish. Grid rows are built in platformList order, so a clicked
 * position indexes that list directly. Repeated taps on a bar view show a version alert, and a
 * limit view opens a payment-limit tip dialog.
 */
package com.cyrorel.cashier.page;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyrorel.cashier.BillingLogic;
import com.cyrorel.cashier.callback.ShowPaymentStateCallback;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentConst;
import com.cyrorel.cashier.data.PaymentPlatform;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.os.DialogPage;
import com.cyrorel.utils.AlertUtil;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付状态界面
 */
public class PaymentStatePage extends DialogPage implements View.OnClickListener, AdapterView.OnItemClickListener, BillingLogic.PageFinishListener {
    /**
     * This static field holds the context of the most recently created page. onCreate sets it,
     * getStatePageContext returns it, and onDestroy does not clear it.
     */
    public static Context context;

    private View buttonClose;
    private RelativeLayout bar_rl;

    private TextView textOrder;
    private TextView textName;
    private TextView textMoney;
    private GridView gridView;

    private SimpleAdapter adapter;

    /**
     * These are the adapter rows, one map per platform with the keys image and text, bound to
     * views in createAdapter.
     */
    private List<Map<String, Object>> data;
    private View limit_tv;
    private View bar_Tv;

    /**
     * Counts taps on bar_Tv; the threshold is checked in onClick.
     */
    private int buttonVersionClickCount;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_state");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Registering here lets code that holds DataCache close this page by calling onFinish.
        DataCache.getInstance().pageFinishListener = this;
        bar_Tv = findViewById(ResUtil.getViewId("cyrorel_bar_click"));
        bar_Tv.setOnClickListener(this);
        buttonClose = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        buttonClose.setVisibility(View.VISIBLE);
        buttonClose.setOnClickListener(this);

        limit_tv = findViewById(ResUtil.getViewId("cyrorel_limit_tv"));
        limit_tv.setOnClickListener(this);

        textOrder = (TextView) findViewById(ResUtil.getViewId("cyrorel_state_text_order"));
        textName = (TextView) findViewById(ResUtil.getViewId("cyrorel_state_text_name"));
        textMoney = (TextView) findViewById(ResUtil.getViewId("cyrorel_state_text_money"));

        textOrder.setText(DataCache.getInstance().importParams.paymentParams.orderno);
        textName.setText(DataCache.getInstance().importParams.paymentParams.productname);
        textMoney.setText(DataCache.getInstance().importParams.paymentParams.money);

        gridView = (GridView) findViewById(ResUtil.getViewId("cyrorel_state_grid_view"));
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(createAdapter());
    }

    @Override
    public void onClick(View p) {
        if (p.equals(buttonClose)) {
            getActivity().finish();
        } else if (p.equals(limit_tv)) {
            DialogManage.getInstance().payLimitTipDialog(getContext()).show();
        } else if (p.equals(bar_Tv)) {
            // The first three taps only raise the count from 0 to 3; the fourth tap shows the
            // alert and resets it, so the alert appears on every fourth tap.
            if (buttonVersionClickCount < 3) {
                buttonVersionClickCount++;
            } else {
                buttonVersionClickCount = 0;
                String versionName = "version: 2.1.3f";
                AlertUtil.show(getContext(), versionName);
            }

        }
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    private SimpleAdapter createAdapter() {
        List<PaymentPlatform> list = DataCache.getInstance().platformList;
        data = new ArrayList<>();
        for (PaymentPlatform platform : list) {
            Map<String, Object> item = new HashMap<>();
            int res = 0;
            // An empty id skips the lookup and leaves res at 0, which leads to the placeholder
            // icon.
            if (platform.getPlatformId().length() > 0) {
                try {
                    // Any exception from the map lookup or the resource resolution is printed and
                    // leaves res at 0.
                    res = ResUtil.getDrawableId(PaymentConst.MAP.get(platform.getPlatformId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A value of 0 means no icon was resolved, so the placeholder drawable makes sure
            // every cell still has an image.
            if (res == 0) res = ResUtil.getDrawableId("cyrorel_pay_empty");
            item.put("image", res);
            item.put("text", platform.getPlatformName());
            data.add(item);
        }

        int resource = ResUtil.getLayoutId("snailcashier_item_state");
        String[] from = {"image", "text"};
        // The order matches from: the image key binds to the icon view and the text key binds to
        // the label.
        int[] to = {ResUtil.getViewId("cyrorel_state_payment_image"), ResUtil.getViewId("cyrorel_state_payment_text")};

        adapter = new SimpleAdapter(getContext(), data, resource, from, to);
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The position is a valid index here because the adapter rows were built from platformList
        // in the same order.
        String platformId = DataCache.getInstance().platformList.get(index).getPlatformId();
        // Every platform except these two ids closes the page before the callback runs; for these
        // two, the page stays open.
        if (!platformId.equals("4001") && !platformId.equals("4013"))
            getActivity().finish();

        ShowPaymentStateCallback stateCallback = DataCache.getInstance().showPaymentStateCallback;
        if (stateCallback != null)
            stateCallback.onShowPaymentStateCallback(platformId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DialogManage.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the static context, which is null until a page has been created.
     */
    public static Context getStatePageContext() {
        return context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
