/*
 * Lists payment platforms for Obox mode and routes a pick to its fragment.
 * notifyPlatformGridViewRefresh builds the grid adapter and a layout listener on the first refresh
 * and only pushes new data on later ones. onItemClick records the pick in a fresh DataCache
 * paymentParams and opens the mapped fragment, with an alert when SDKUtil maps none. GamePayment
 * opens this screen when running under Obox.
 */
package com.snail.pay.fragment.obox;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.snail.pay.entry.PaymentParams;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.base.PlatformBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SDKUtil;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * @desc obox充值方式选择界面
 */
public class OboxPlatform extends PlatformBaseFragment implements
        AdapterView.OnItemClickListener {

    private static String logTag = SnailPayUtil.getLogTag(OboxPlatform.class);

    boolean enabled = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void notifyPlatformGridViewRefresh() {
        LogUtil.i(logTag, "刷新渠道列表");
        // The first refresh creates the adapter with the snailpay_platform_item layout and
        // registers one PlatformLayoutListener. Later refreshes reuse both, so the listener is not
        // added again on each refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged(platforms);
        } else {
            int layoutId = ResUtil.getLayoutId("snailpay_platform_item");
            if (adapter == null) {
                adapter = new PlatformAdapter(this, _mContext, platforms, layoutId);
            }
            PlatformLayoutListener pLayoutChange = new PlatformLayoutListener(this);
            gridView.getViewTreeObserver().addOnGlobalLayoutListener(pLayoutChange);
        }
        // The adapter is set on every refresh, including when it already existed.
        gridView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Platform p = platforms.get(position);
        LogUtil.i(logTag, String.format("渠道 —— %s id：%d", p.getName(), p.getPlatformId()));
        // Replacing paymentParams drops a card or other state from an earlier pick, so the fields
        // below describe only this platform.
        DataCache.getInstance().paymentParams = new PaymentParams();
        platformId = p.getPlatformId();
        platformName = p.getName();
        DataCache.getInstance().remember_platform_id = platformId;
        DataCache.getInstance().paymentParams.platformId = platformId;
        DataCache.getInstance().paymentParams.platformName = platformName;
        DataCache.getInstance().paymentParams.platformTelephone = p.getPlatformTelephone();
        DataCache.getInstance().paymentParams.platPosition = position;
        PayBaseFragment f = SDKUtil.getFragmentForPlatformId(platformId);
        if (f != null) {
            startFragment(f);
        } else {
            AlertUtil.show(_mContext, "暂不支持该充值方式");
        }
    }
}
