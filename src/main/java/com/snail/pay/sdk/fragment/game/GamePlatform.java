/*
 * Lists the payment platforms in a grid and, when one is tapped, records it in the shared
 * RechargeDataCache and opens that platform's payment fragment. The platform list and grid come
 * from PlatformBaseFragment; this class adds the click handling, attached in onActivityCreated
 * after the base setup has run.
 */
package com.snail.pay.sdk.fragment.game;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.snail.pay.sdk.core.entry.PaymentParams;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.base.PlatformBaseFragment;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

public class GamePlatform extends PlatformBaseFragment implements
        AdapterView.OnItemClickListener {

    private static String TAG = "SNAILSDK_GamePlatform";

    public GamePlatform() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Platform plat = platforms.get(position);
        LogUtil.i(TAG, String.format("渠道 —— %s id：%d", plat.getName(), plat.getPlatformId()));

        // A new PaymentParams replaces any earlier one, so values from a previously picked
        // platform do not carry over; later screens such as the web payment page read the name
        // stored here.
        RechargeDataCache.getInstance().paymentParams = new PaymentParams();

        platformId = plat.getPlatformId();
        platformName = plat.getName();

        // remember_platform_id and currentPlatform keep the choice apart from paymentParams, which
        // is rebuilt on each tap.
        RechargeDataCache.getInstance().remember_platform_id = platformId;
        RechargeDataCache.getInstance().currentPlatform = plat;
        RechargeDataCache.getInstance().paymentParams.platformId = platformId;//临时缓存当前参数
        RechargeDataCache.getInstance().paymentParams.platformName = platformName;//临时缓存
        RechargeDataCache.getInstance().paymentParams.platformTelephone = plat.getPlatformTelephone();//临时缓存
        RechargeDataCache.getInstance().paymentParams.platPosition = position;//临时缓存

        PayBaseFragment toFrag = SDKUtil.getFragmentForPlatformId(platformId);

        // When no fragment is mapped to the id, an alert is shown and the user stays on the list.
        if (toFrag != null)
            startFragment(toFrag);
        else
            AlertUtil.show(_mContext, "暂不支持该充值方式");
    }
}
