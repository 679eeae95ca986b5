/*
 * Bridge object exposed to page JavaScript under the name JsAndroid; its one method opens the
 * company homepage screen for a given company id.
 */
package com.snail.card.base;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.snail.card.mine.activity.HomepageAct;

public class JavaScriptInterface {

    Context mContext;

    public JavaScriptInterface(Context mContext) {
        this.mContext = mContext;
    }

    //javascript注入对象名称
    public static final String NAME = "JsAndroid";

    @JavascriptInterface
    public void toAdvertiserAct(String companyId) {
        // A non-numeric id throws NumberFormatException; numeric text is normalised, so "007" is
        // passed on as "7".
        int id = Integer.parseInt(companyId);
        Intent intent = new Intent();
        intent.putExtra("companyId", String.valueOf(id));
        intent.setClass(mContext, HomepageAct.class);
        mContext.startActivity(intent);
    }

}
