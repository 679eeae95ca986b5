/*
 * Handles taps on the in-game platform grid built by PlatformBaseFragment. A tap replaces
 * DataCache's paymentParams with a fresh object describing the chosen platform and remembers its
 * id. It then opens the fragment SDKUtil maps to that id, or shows an unsupported-method alert
 * when there is none.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.snail.pay.entry.PaymentParams;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.base.PlatformBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SDKUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

/**
 * @desc 游戏中的充值方式选择界面
 */

public class GamePlatform extends PlatformBaseFragment implements
        AdapterView.OnItemClickListener {

    private static String logTag = "SNAILSDK_GamePlatform";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Platform p = platforms.get(position);
        LogUtil.i(logTag, String.format("渠道 —— %s id：%d", p.getName(),
                p.getPlatformId()));
        // A new PaymentParams drops anything left from an earlier choice, such as a selected card,
        // before the fields below are filled.
        DataCache.getInstance().paymentParams = new PaymentParams();

        platformId = p.getPlatformId();
        platformName = p.getName();

        // The choice is held in both remember_platform_id and paymentParams.platformId;
        // GamePayment reads paymentParams.platformId to skip this grid on its next start.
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
