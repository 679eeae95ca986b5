/*
 * Lets the user pay the amount in the shared PaymentParams with a prepaid card. initView fills a
 * single-choice grid from DataCache.snailCardList, shows the formatted price and loads a captcha
 * image. pay checks the card type, password and captcha, then snailCardPayment sends a
 * SnailCardPaymentSession through the HttpApp created in initData. The card type, password and
 * captcha are written into the PaymentParams held by DataCache rather than passed to the session.
 * A global layout listener scrolls the root view so the other-payment link stays above the soft
 * keyboard; it is added in initView and removed in onDestroy.
 */
package com.cyrorel.cashier.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.cashier.adapter.SnailCardGridAdapter;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.MobileCardParams;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.PaymentPlatform;
import com.cyrorel.cashier.net.session.SnailCardPaymentSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.LoadCaptchaPicture;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.ui.ClearEditText;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 点卡支付
 */
public class SnailCardPaymentFragment extends BaseFragment implements View.OnClickListener {

    private static final String CURRENT_PAGE_NAME = "SnailCardPaymentFragment";

    private SnailCardGridAdapter snailCardGridAdapter;// 点卡Adapter

    /**
     * Looked up once when the class loads; initView fills it with the formatted price and renders
     * the result as HTML.
     */
    private static final String TITLE_FORMAT = ResUtil.getString("snailcashier_title_mobile_card_payment");

    private View payBtn;// 确定支付

    private ClearEditText pwdEditText;// 密码输入框

    private ClearEditText captchaEditText;// 验证码输入框

    private TextView captchaTv;// 验证码点击更换

    private View captchaIv;// 验证码图片

    private View otherPayTv;// 其他支付方式

    private HttpApp httpApp;

    private LoadCaptchaPicture loadCaptchaPicture = new LoadCaptchaPicture();

    /**
     * Built from DataCache.snailCardList in initView and shared with the grid adapter; the check
     * flag on each entry marks the selected card, which pay reads.
     */
    private ArrayList<MobileCardParams> cardList = new ArrayList<MobileCardParams>();// 卡的类型

    private View rootView; // 主视图

    /**
     * Window Y of the other-payment link, captured on the first layout pass; 0 means it has not
     * been captured yet, so that pass only records it.
     */
    private int targetViewY = 0;// 底下的布局初始高度

    /**
     * 键盘显示时调整视图位置
     */
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            // The part of the root view covered by the keyboard: the root height minus the bottom
            // of the visible frame.
            int rootInVisibleHeight = rootView.getRootView().getHeight() - rect.bottom;
            int h = otherPayTv.getHeight();

            int[] location = new int[2];

            otherPayTv.getLocationInWindow(location);
            if (targetViewY == 0) {
                targetViewY = location[1];
            } else {
                // Distance from the link's original top to the root's bottom; the scroll below is
                // keyboard height plus link height minus this, which puts the link's bottom at the
                // keyboard's top. For example, with root 1920, link at 1500, link height 60 and
                // 800 px covered: 1920 - 1500 = 420, 800 + 60 = 860, scroll 440, so the link spans
                // 1060 to 1120, and 1920 - 800 = 1120.
                int yOffset_root = rootView.getRootView().getHeight() - targetViewY;
                int addition = h + rootInVisibleHeight;
                // Coverage of 210 px or less is treated as no keyboard, and the scroll is reset.
                if (rootInVisibleHeight > 210) {
                    rootView.scrollTo(0, addition - yOffset_root);
                }else{
                    rootView.scrollTo(0, 0);
                }
            }

        }
    };

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_card_snail");
    }

    @Override
    protected void initView() {
        List<PaymentPlatform> tempCardList = DataCache.getInstance().snailCardList;
        // Every card starts unchecked; the platform name becomes the label and the platform
        // content becomes the card type sent on payment.
        for (int i = 0; i < tempCardList.size(); i++) {
            MobileCardParams mcp = new MobileCardParams();
            mcp.setCardName(tempCardList.get(i).getPlatformName());
            mcp.setCardType(tempCardList.get(i).getContent());
            mcp.setCheck(false);
            cardList.add(mcp);
        }
        snailCardGridAdapter = new SnailCardGridAdapter(getContext(), cardList);
        rootView = findViewById(ResUtil.getViewId("cyrorel_card_snail_rootview"));
        final GridView gridView = (GridView) findViewById(ResUtil.getViewId("cyrorel_card_snail_grid"));
        gridView.setAdapter(snailCardGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: all flags are cleared before the tapped position is checked,
                // then the adapter redraws.
                if (cardList.size() > 0) {
                    for (int i = 0; i < cardList.size(); i++) {
                        cardList.get(i).setCheck(false);
                    }
                    cardList.get(position).setCheck(true);
                    snailCardGridAdapter.notifyDataSetChanged();
                }

            }
        });
        // money must be a numeric string, since Double.valueOf throws NumberFormatException
        // otherwise.
        String price = CommonUtil.cashFormat(Double.valueOf(DataCache.getInstance().getPaymentParams().money));
        payBtn = findViewById(ResUtil.getViewId("cyrorel_card_snail_pay_btn"));
        payBtn.setOnClickListener(this);
        TextView tvNeedmoney = (TextView) findViewById(ResUtil.getViewId("cyrorel_card_snail_tv_needmoney"));
        tvNeedmoney.setText(Html.fromHtml(String.format(TITLE_FORMAT, price)));
        pwdEditText = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_card_snail_et_pwdnum"));
        captchaEditText = (ClearEditText) findViewById(ResUtil.getViewId("cyrorel_card_snail_et_captchanum"));
        pwdEditText.setClearTextListener(new ClearEditText.OnClearTextListener() {
            @Override
            public void finished() {
                // Clearing the password also clears the captcha field and fetches a fresh picture,
                // so a new entry starts with a new captcha.
                captchaEditText.setText("");    // 先清空CAPTCHA
                loadCaptchaPicture.getPicture((ImageView) captchaIv, captchaTv);

            }
        });
        RelativeLayout layoutCaptcha = (RelativeLayout) findViewById(ResUtil.getViewId("cyrorel_card_snail_rl_captchanum"));
        captchaTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_card_snail_tv_captchanum"));
        captchaTv.setText(Html.fromHtml("<u>" + ResUtil.getString("snailcashier_text_card_captcha_click") + "</u>"));
        captchaIv = findViewById(ResUtil.getViewId("cyrorel_card_snail_img_captchanum"));
        layoutCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptchaPicture.getPicture((ImageView) captchaIv, captchaTv);
            }
        });
        otherPayTv = findViewById(ResUtil.getViewId("cyrorel_card_snail_pay_other"));
        otherPayTv.setOnClickListener(this);
        ((TextView) otherPayTv).setText(Html.fromHtml("<u>" + ResUtil.getString("snailcashier_payment_btn_other_pay") + "</u>"));

        // Loads the first captcha image; tapping the captcha area loads another.
        loadCaptchaPicture.getPicture((ImageView) captchaIv, captchaTv);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    protected void initData() {
        httpApp = new HttpApp(getContext());
        // Error toasts from HttpApp are turned off; snailCardPayment shows its own toast when a
        // request fails.
        httpApp.setShowErrorToast(false);
    }

    @Override
    public void getArgsBundle(Bundle bundle) {
    }

    @Override
    public void onClick(View v) {
        if (v.equals(otherPayTv)) {
            backPress();
        } else if (v.equals(payBtn)) {
            pay();
        }
    }

    /**
     * 点卡支付（需要画面显示cardType，cardPwd，smsCode）
     */
    private void pay() {
        PaymentParams paramsPayment = DataCache.getInstance().getPaymentParams();
        // A grid tap leaves at most one entry checked; if none is checked, cardtype keeps the
        // value already in PaymentParams, and a null value stops the payment.
        for (MobileCardParams m : cardList) {
            if (m.getCheck()) {
                paramsPayment.cardtype = m.getCardType();
            }
        }
        if (paramsPayment.cardtype == null) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_text_select_card_type"));
            return;
        }
        String pwd = pwdEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();
        if (pwd.isEmpty()) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_pwd"));
            return;
        }else if(pwd.length() < 18){
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_pwd_1"));
            return;
        }
        if (captcha.isEmpty()) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_captcha"));
            return;
        }
        paramsPayment.cardpwd = pwd;
        paramsPayment.smscode = captcha;
        snailCardPayment();
    }

    /**
     * 点卡支付
     */
    public void snailCardPayment() {
        SnailCardPaymentSession session = new SnailCardPaymentSession();
        // Each call installs a new listener on the shared HttpApp, replacing any earlier one.
        httpApp.setOnHttpResultListener(new OnHttpResultListener() {
            @Override
            public void onHttpResult(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    String result = (String) httpResult.getHttpSession().getResponseData();
                    SnailCardPaymentSession.Response res = new SnailCardPaymentSession.Response(result);
                    // createDate is stored in DataCache whatever the data code.
                    DataCache.getInstance().createDate = res.getCreateDate();
                    // Data code 1 means success. Any other code refreshes the captcha, shows the
                    // server message after getFuckedMessage processes it, and opens the result
                    // page with that code.
                    if (res.getDataCode() == 1) {
                        goToResultPage(1, ResUtil.getString("snailcashier_payment_result_ok"));
                    } else {
                        loadCaptchaPicture.getPicture((ImageView) captchaIv, captchaTv);
                        int resultCode = res.getDataCode();
                        int code = res.getDataCode();
                        String message = res.getDataMessage();
                        message = res.getFuckedMessage(code, message);
                        T.shortShow(getContext(), message);
                        goToResultPage(resultCode, message);
                    }
                } else {
                    // A failed request only shows a generic error; the page stays and the captcha
                    // is not refreshed.
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_toast_error_unknown"));
                }
            }
        });
        httpApp.request(session);
    }

    @Override
    public void onDestroy() {
        // API 16 and lower use the older method name; both detach the listener added in initView
        // so it no longer touches rootView after the fragment is gone.
        if (Build.VERSION.SDK_INT <= 16) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        } else {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        super.onDestroy();
    }
}
