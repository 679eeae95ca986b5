/*
 * Hosts the in-game payment flow as a full-screen activity and picks its first fragment. onCreate
 * reads the requested orientation from the shared DataCache and forces it to 0 under Obox. It
 * starts a fragment only when the screen's current orientation code differs from the requested
 * value. That fragment is the order screen for a TO_ORDER data string, or the Obox platform list.
 * Otherwise it is the game platform list, which is skipped for the stored platform's fragment when
 * paymentParams already holds a positive platformId. onBackPressed ends the pay process once the
 * fragment back stack is empty.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.view.WindowManager;

import com.snail.pay.SnailConst;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.PayBaseFragmentActivity;
import com.snail.pay.fragment.common.OrderFragment;
import com.snail.pay.fragment.obox.OboxPlatform;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SDKUtil;
import com.snail.sdk.core.SDKType;
import com.snail.sdk.core.util.SnailUtil;

/**
 * @desc 游戏中的支付界面
 */
public class GamePayment extends PayBaseFragmentActivity {

    /**
     * Set to 1 when the current configuration is landscape and 0 when portrait; any other
     * configuration leaves the default 0.
     */
    private int orientationState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int orientation = DataCache.getInstance().importParams.orientation;
        // Obox runs always request orientation 0 and set SnailConst.curSDKType to OBOX for later
        // readers.
        if (SnailUtil.isOboxSDK() || SnailUtil.isObox()) {
            SnailConst.curSDKType = SDKType.OBOX;
            orientation = 0;

        }
        if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            this.orientationState = 1;
        } else if (this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            this.orientationState = 0;
        }
        setRequestedOrientation(orientation);

        // The codes are crossed: orientationState uses 1 for landscape, while the requested value
        // uses 0 for landscape and 1 for portrait, so inequality means the screen already matches.
        // Example: requesting 0 on a landscape screen compares 1 with 0, so a fragment starts; on
        // a portrait screen it compares 0 with 0, so nothing starts in this pass. A requested
        // value other than 0 or 1 always starts a fragment.
        if (this.orientationState != orientation) {
            String action = this.getIntent().getDataString();
            if (action != null && "TO_ORDER".equals(action)) {
                this.startFragment(new OrderFragment());
            } else if (!SnailUtil.isOboxSDK() && !SnailUtil.isObox()) {
                PayBaseFragment p = new GamePlatform();
                //游戏中的充值需要判断是否有上次充值的信息
                if (DataCache.getInstance().paymentParams != null && DataCache.getInstance().paymentParams.platformId > 0) {
                    // Skips the platform grid and reopens the fragment for the platform stored by
                    // an earlier pick in GamePlatform or OboxPlatform.
                    p = SDKUtil.getFragmentForPlatformId(DataCache.getInstance().paymentParams.platformId);
                }
                this.startFragment(p);
            } else {
                this.startFragment(new OboxPlatform());
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is checked after super has popped a fragment, so an empty stack means the first
        // screen was left and the pay process is finished with code 2.
        if (this.getFragmentBackStackSize() == 0) {
            PaymentListener.finishPayProcess(2);
        }
    }
}
