package com.tortetro.cjg.common.inter;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.tortetro.cjg.common.ui.WebViewInterface;
import com.tortetro.cjg.h5game.H5GameServerUtil;
import com.tortetro.cjg.h5game.model.SnailBuy;
import com.tortetro.mobilesdk.OnPayProcessListener;

/**
 * The bridge of a web game's page (H5GameWebViewActivity): besides WebViewInterface's members,
 * the game's purchases.
 */
public class FreeStoreInterface extends WebViewInterface {

    /**
     * Instantiates a new Free store interface.
     *
     * @param activity the activity
     * @param wv       the wv
     */
    public FreeStoreInterface(Activity activity, WebView wv) {
        super(activity, wv);
    }

    /**
     * The game asks to buy a product: the order as JSON with SnailBuy's fields (serial, appId,
     * productId, productName, productPrice, payDescription, clientVersion, appChannel). The store
     * has the user confirm paying it from the balance, or top the balance up first
     * (H5GameServerUtil.snailUniPay); the result code reaches the page's onSnailUniPay(code)
     * (0 paid, -2002 cancelled, else the store's code).
     */
    @JavascriptInterface
    public void snailUniPay(String order) {
        final SnailBuy buy = JSON.parseObject(order, SnailBuy.class);
        final Activity screen = activity;
        if (screen == null || buy == null) {
            return;
        }
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                H5GameServerUtil.snailUniPay(buy, screen, new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int payResultCode) {
                        callPage("javascript:onSnailUniPay(" + payResultCode + ")");
                    }
                }, true);
            }
        });
    }
}
