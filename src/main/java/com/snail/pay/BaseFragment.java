/*
 * Serves as a base for payment fragments. initTitle finds the main and bottom layouts in the given
 * view and hides them, sets up the title bar and back button, and tints the account line.
 * displayMyPage only acts on those layouts after initTitle has found them. The class also checks
 * per-platform amount limits from PayConst.Platform.TYPE_AMOUNT_LIMITS and computes charge prices
 * as BigDecimal. Orders and payments go to PayService, and onAttach stores the host activity as
 * the FragmentCallBack.
 */
package com.snail.pay;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.snail.pay.entry.Cards$Card;
import com.snail.pay.entry.Order;
import com.snail.pay.util.DataCache;
import com.snail.sdk.core.BaseFragmentActivity;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.listener.FragmentCallBack;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

public class BaseFragment extends Fragment {

    private static String TAG = "PAYSDK_BaseFragment";

    protected View layout;
    protected View bottomLayout;
    protected View titleLayout;
    protected TextView textTitle;
    protected TextView textAccount;
    protected View btnBack;
    /**
     * Reset to 500 at the start of both limit methods, so it only reflects the platform most
     * recently queried.
     */
    protected int limit = 500;

    public int platformId;// 支付平台编号
    public FragmentCallBack fragmentCallActivity;

    protected int platPosition;// 选择平台位置编号
    protected String platformName;// 选择平台名

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "初始化BaseFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every saved state gets this fixed key and value written before the superclass saves its
        // own entries.
        outState.putString("SNAILPAY_TEMP_FRAGMENT_KEY", "PAY_TEMP_FRAGMENT_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取充值支付业务对象
     */
    protected PayService getPayService() {
        // Both buildOrder and toPay go through here and pass getActivity(), so they need the
        // fragment to be attached.
        return PayService.getInstance(this.getActivity(), "YOUR_PAY_SERVICE_KEY");
    }

    /**
     * 回退按钮
     */
    public void onBack() {
        this.getActivity().onBackPressed();
    }

    /**
     * 显示与隐藏支付界面布局
     */
    public void displayMyPage(int visible) {
        // Each view is null-checked because initTitle may not have run yet, or the layout may lack
        // that id.
        if (this.layout != null) {
            this.layout.setVisibility(visible);
        }
        if (this.bottomLayout != null) {
            this.bottomLayout.setVisibility(visible);
        }
    }

    /**
     * 初始化标题栏
     */
    protected void initTitle(View view, String title) {
        // The layouts are found by resource name and hidden right away. Any lookup can yield null,
        // which is why every view below is checked before use.
        this.layout = view.findViewById(ResUtil.getViewId("sanilpay_layout_main"));
        this.bottomLayout = view.findViewById(ResUtil.getViewId("snailpay_bottom_tab_layout"));
        this.displayMyPage(View.GONE);

        this.titleLayout = view.findViewById(ResUtil.getViewId("snailpay_title_layout"));
        if (this.titleLayout != null) {
            this.titleLayout.setBackgroundColor(0xffeb413d);
        }

        this.textTitle = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
        if (this.textTitle != null) {
            this.textTitle.setText(title);
        }

        this.btnBack = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(new BackClickListener(this));
        }

        // 价格栏
        textAccount = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_account"));
        // The label's existing text serves as a format pattern filled with the cached account.
        // Both the view and DataCache's importParams must be present.
        if (null != textAccount && null != DataCache.getInstance().importParams) {
            String priceStr = String.format(textAccount.getText().toString(), DataCache.getInstance().importParams.account);
            SpannableStringBuilder style = new SpannableStringBuilder(priceStr);
            // The full-width colon is replaced only to locate the split. The span goes on the
            // builder made beforehand; both colons are one char, so the index still matches. For
            // "Account：abc", end is 8 and "Account：" turns black.
            if (priceStr.contains("：")) {
                priceStr = priceStr.replace("：", ":");
            }
            if (priceStr.contains(":")) {
                int end = priceStr.indexOf(":") + 1;
                int start = 0;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textAccount.setText(style);
            } else {
                // Text with no colon of either kind is drawn fake-bold as a whole instead.
                textAccount.getPaint().setFakeBoldText(true);
                textAccount.setText(style);
            }
        }
    }

    /**
     * 获取相应平台限额
     */
    protected String getPlatformLimit(int platform){
        // A platform missing from the map keeps the default of 500, and a negative limit returns
        // null. Limits of 10000 or more are shown in units of 万 using integer division, so 25000
        // gives "2万".
        this.limit = 500;
        if (PayConst.Platform.TYPE_AMOUNT_LIMITS.containsKey(platform)){
            this.limit = PayConst.Platform.TYPE_AMOUNT_LIMITS.get(platform);
        }
        if (this.limit < 0){
            return null;
        }
        if (this.limit >= 10000)
            return this.limit / 10000 + "万";
        else
            return String.valueOf(this.limit);
    }

    /**
     * 检测是否超过某一平台支付额度上线
     */
    protected String checkPlatformLimit(int platform, int price) {
        // Null means the price is allowed: the limit is negative, the limit is zero, or the price
        // does not exceed it. A limit of 500 with a price of 600 returns the message quoting 500.
        this.limit = 500;
        if (PayConst.Platform.TYPE_AMOUNT_LIMITS.containsKey(platform)){
            this.limit = PayConst.Platform.TYPE_AMOUNT_LIMITS.get(platform);
        }
        if (this.limit < 0){
            return null;
        }
        if (this.limit > 0 && price > this.limit) {
            return String.format("超过单笔金额上限，单笔最大金额上限为：%s", this.limit);
        }
        return null;
    }

    /**
     * 构建订单
     */
    public void buildOrder(BaseSession<Order> params){
        LogUtil.i(TAG, "提交订单...");
        getPayService().postRequest(this.getActivity(), params);
    }

    /**
     * 跳转支付
     */
    protected void toPay(Activity activity, int payMethod, String sign, OnPlatformPayFinshListener listener) {
        try {
            // sign may be JSON holding the real value under one of three keys, tried in this
            // order; JSON without any of them passes through unchanged. If parsing throws, a
            // non-null sign is still paid as-is, while a null sign reports the exception message
            // as a failure and stops.
            JSONObject json = new JSONObject(sign);
            if (json.has("source")) {
                sign = json.getString("source");
            } else if (json.has("unionMobilePayImprestSubmit")) {
                sign = json.getString("unionMobilePayImprestSubmit");
            } else if (json.has("trade_no")) {
                sign = json.getString("trade_no");
            }
        } catch (Exception ex) {
            if (null == sign) {
                listener.onPayFailed(ex.getMessage());
                return;
            }
        }
        getPayService().toPay(activity, payMethod, sign, listener);
    }

    /**
     * Empty hooks; subclasses that show platform or card grids can override them.
     */
    public void notifyPlatformGridViewRefresh() {}

    /**
     * 通知卡列表刷新
     */
    public void notifyCardGridViewRefresh() {}

    /**
     * 获取充值价格
     */
    public BigDecimal getChargePrice(Cards$Card card, int gameBalance) {
        // Multiplies the card price by gameBalance. A whole result of at least 1 drops to scale 0,
        // so 2.50 × 2 = 5.00 becomes 5, while 0.00 or 2.5 keep their scale.
        BigDecimal priceDecimal = card.getPrice().multiply(new BigDecimal(gameBalance));
        if (priceDecimal.compareTo(new BigDecimal(1)) >= 0 && priceDecimal.remainder(BigDecimal.ONE).signum() == 0) {
            priceDecimal = priceDecimal.setScale(0);
        }
        return priceDecimal;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseFragmentActivity; attaching to any other activity
        // throws ClassCastException.
        fragmentCallActivity = (BaseFragmentActivity)activity;
    }
}
