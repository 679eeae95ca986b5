/*
 * Runs the phone-card payment screen. The user picks an operator and enters a card number,
 * password and captcha. pay checks these, writes them into the shared PaymentParams and sends a
 * PhoneCardPaymentSession through HttpApp. A data code of 1 leads to the result page with the
 * success text. Other codes reload the captcha, show a toast and also go to the result page, while
 * transport failures only show a toast. A global layout listener scrolls the root view up while
 * the keyboard takes space, and onDestroy removes it.
 */
package com.cyrorel.cashier.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.session.PhoneCardPaymentSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.LoadCaptchaPicture;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.cashier.utils.ui.ClearEditText;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

public class MobileCardPaymentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 当前页面名
     */
    private static final String CURRENT_PAGE_NAME = "MobileCardPaymentFragment";
    /**
     * This field hides BaseFragment.rootView. In this class it holds the view found by the id
     * cyrorel_card_mobile_rootview, while the inherited findViewById still searches the inflated
     * root.
     */
    private View rootView;
    /**
     * Resolved when the class is initialised. initView fills it with the formatted amount through
     * String.format.
     */
    private static final String TITLE_FORMAT     = ResUtil.getString("snailcashier_title_mobile_card_payment");
    /**
     * Zero means not yet measured. The first layout pass stores otherPayTv's Y position in the
     * window here.
     */
    private              int    targetViewY      = 0;
    private              View   payBtn;
    private View ydBtn;
    private View ltBtn;
    private View dxBtn;

    private ImageView ydSelect;
    private ImageView ltSelect;
    private ImageView dxSelect;

    private ClearEditText cardEditText;
    private ClearEditText pwdEditText;
    private ClearEditText captchaEditText;

    private View otherPayTv;
    private TextView captchaTv;
    private View captchaImg;

    private LoadCaptchaPicture loadCaptchaPicture = new LoadCaptchaPicture();
    /**
     * Null until an operator row is tapped, and pay refuses to continue while it is null.
     */
    private String             whichOperator;
    private HttpApp            httpApp;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_card_mobile");
    }

    @Override
    protected void initView() {
        // The cached money string must parse as a double, otherwise Double.valueOf throws.
        String money = CommonUtil.cashFormat(Double.valueOf(DataCache.getInstance().getPaymentParams().money));
        rootView = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rootview"));
        payBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_pay_btn"));
        TextView tvMoney = findViewById(ResUtil.getViewId("cyrorel_card_mobile_tv_needmoney"));
        tvMoney.setText(Html.fromHtml(String.format(TITLE_FORMAT, money)));

        ydBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_yd"));
        ltBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_lt"));
        dxBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_dx"));
        ydSelect = findViewById(ResUtil.getViewId("cyrorel_card_mobile_ck_yd"));
        ltSelect = findViewById(ResUtil.getViewId("cyrorel_card_mobile_ck_lt"));
        dxSelect = findViewById(ResUtil.getViewId("cyrorel_card_mobile_ck_dx"));
        cardEditText = findViewById(ResUtil.getViewId("cyrorel_card_mobile_et_cardnum"));
        pwdEditText = findViewById(ResUtil.getViewId("cyrorel_card_mobile_et_pwdnum"));
        captchaEditText = findViewById(ResUtil.getViewId("cyrorel_card_mobile_et_captchanum"));
        RelativeLayout captchaRlt = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_captchanum"));
        captchaTv = findViewById(ResUtil.getViewId("cyrorel_card_mobile_tv_captchanum"));
        captchaImg = findViewById(ResUtil.getViewId("cyrorel_card_mobile_img_captchanum"));
        otherPayTv = findViewById(ResUtil.getViewId("cyrorel_card_mobile_pay_other"));
        // All three operator marks start in the normal state, so no operator is preselected.
        initCheck();

        payBtn.setOnClickListener(this);
        otherPayTv.setOnClickListener(this);

        captchaTv.setText(Html.fromHtml("<u>" + ResUtil.getString("snailcashier_text_card_captcha_click") + "</u>"));
        ((TextView) otherPayTv).setText(Html.fromHtml("<u>" + ResUtil.getString("snailcashier_payment_btn_other_pay") + "</u>"));
        //点击验证码区域刷新验证码图片
        captchaRlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // captchaImg is cast to ImageView, so the layout must declare that view as an
                // ImageView.
                loadCaptchaPicture.getPicture((ImageView) captchaImg, captchaTv);
            }
        });

        //修改卡号，刷新图片
        cardEditText.setClearTextListener(new ClearEditText.OnClearTextListener() {
            @Override
            public void finished() {
                // Clearing the card number or password also empties the captcha field and loads a
                // new picture, so the typed captcha always matches the current image.
                captchaEditText.setText("");
                loadCaptchaPicture.getPicture((ImageView) captchaImg, captchaTv);
            }
        });

        //修改密码，刷新图片
        pwdEditText.setClearTextListener(new ClearEditText.OnClearTextListener() {
            @Override
            public void finished() {
                captchaEditText.setText("");
                loadCaptchaPicture.getPicture((ImageView) captchaImg, captchaTv);
            }
        });

        // Loads the first captcha picture when the view is set up.
        loadCaptchaPicture.getPicture((ImageView) captchaImg, captchaTv);

        // Registered each time initView runs and removed in onDestroy.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * 初始化选项
     */
    private void initCheck() {
        ydBtn.setOnClickListener(this);
        ltBtn.setOnClickListener(this);
        dxBtn.setOnClickListener(this);

        CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
    }

    @Override
    protected void initData() {
        httpApp = new HttpApp(getContext());
        // Error toasts from HttpApp are turned off, because the result listener in
        // phoneCardPayment shows its own messages.
        httpApp.setShowErrorToast(false);
    }

    @Override
    public void getArgsBundle(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        // Each operator tap stores that operator's code and marks only its own row as selected,
        // resetting the other two to normal.
        if (v.equals(ydBtn)) {
            whichOperator = "YD";
            CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_select"));
            CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        } else if (v.equals(ltBtn)) {
            whichOperator = "LT";
            CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_select"));
            CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        } else if (v.equals(dxBtn)) {
            whichOperator = "DX";
            CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_select"));
        } else if (v.equals(otherPayTv)) {
            backPress();
        } else if (v.equals(payBtn)) {
            pay();
        }
    }

    /**
     * 手机卡支付
     */
    private void pay() {
        String cardnum = cardEditText.getText().toString();
        String cardpwd = pwdEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();
        // The checks run in order: operator, card number, password, captcha. Unlike the bind
        // screen, these fields are not trimmed, so whitespace counts as input.
        if (whichOperator == null) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_select"));
            return;
        }
        if (cardnum.isEmpty()) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_num"));
            return;
        }
        if (cardpwd.isEmpty()) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_pwd"));
            return;
        }
        if (captcha.isEmpty()) {
            T.shortShow(getContext(), ResUtil.getString("snailcashier_mobile_card_toast_card_captcha"));
            return;
        }
        // The inputs are stored on the shared PaymentParams object, and phoneCardPayment then
        // builds the session with no arguments.
        PaymentParams paymentParams = DataCache.getInstance().getPaymentParams();
        paymentParams.cardno = cardnum;
        paymentParams.cardpwd = cardpwd;
        paymentParams.smscode = captcha;
        paymentParams.cardtype = whichOperator;
        phoneCardPayment();
    }

    /**
     * 请求 手机卡支付
     */
    private void phoneCardPayment() {
        PhoneCardPaymentSession session = new PhoneCardPaymentSession();
        // The listener is set again before every request, replacing the one from any earlier
        // request.
        httpApp.setOnHttpResultListener(new OnHttpResultListener() {
            @Override
            public void onHttpResult(HttpResult result) {
                if (result.isSuccess()) {
                    // The response body is read as a String and parsed. createDate is stored
                    // before branching, so both outcomes record it.
                    String data = (String) result.getHttpSession().getResponseData();
                    PhoneCardPaymentSession.Response response = new PhoneCardPaymentSession.Response(data);
                    DataCache.getInstance().createDate = response.getCreateDate();
                    // Only data code 1 counts as success, and it goes to the result page with code
                    // 1 and the success message.
                    if (response.getDataCode() == 1) {
                        String message = ResUtil.getString("snailcashier_payment_result_ok");
                        goToResultPage(1, message);
                    } else {
                        //需要重新刷新验证码
                        loadCaptchaPicture.getPicture((ImageView) captchaImg, captchaTv);
                        // Any other code is shown as a toast and then passed on as is. For
                        // example, code 0 leads to goToResultPage(0, message), which with a
                        // recharge button finishes the activity.
                        int resultCode = response.getDataCode();
                        String message = response.getFuckedMessage(response.getDataCode(), response.getDataMessage());
                        T.shortShow(getContext(), message);
                        goToResultPage(resultCode, message);
                    }
                } else {
                    // The default message covers error types not matched below, and RESPONSE_ERROR
                    // maps to the same text. The screen stays open, so the user can try again.
                    String message = ResUtil.getString("snailcashier_toast_error_unknown");
                    if (result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
                        message = ResUtil.getString("snailcashier_error_http_connect_fail");
                    } else if (result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
                        message = ResUtil.getString("snailcashier_error_http_connect_timeout");
                    } else if (result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
                        message = ResUtil.getString("snailcashier_toast_error_unknown");
                    } else if (result.getHttpError() == HttpResult.HttpError.ERROR) {
                        message = ResUtil.getString("snailcashier_error_http_connect_unknown");
                    } else if (result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
                        message = ResUtil.getString("snailcashier_error_http_connect_oom");
                    }
                    T.shortShow(getContext(), message);
                }
            }
        });
        // Starts the request. The outcome arrives only through the listener set above.
        httpApp.request(session);
    }

    @Override
    public void onDestroy() {
        // API level 16 and below take the older method name. Both branches remove the same
        // listener that initView added.
        if (Build.VERSION.SDK_INT <= 16) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        } else {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * Runs on every layout pass of the window, including when the keyboard appears or hides.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前界面可视部分
            rootView.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = rootView.getRootView().getHeight();
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - r.bottom;
            // otherPayTv's height is added so that the whole view is moved above the keyboard, not
            // just its top edge.
            int baseChange = otherPayTv.getHeight();
            int[] location = new int[2];
            otherPayTv.getLocationInWindow(location);
            // The first pass only records the position. Scrolling starts from the second pass.
            if (targetViewY == 0) {
                targetViewY = location[1];
            } else {
                int screenH = rootView.getRootView().getHeight();
                // y is the distance from otherPayTv's recorded top to the bottom of the root view.
                int y = screenH - targetViewY;
                // Worked example: a screen height of 1920 and r.bottom of 1100 give a difference
                // of 820, which is over 210. With targetViewY 1500, y is 420. With a view height
                // of 60, the scroll is 60 + 820 - 420 = 460 pixels.
                if (heightDifference > 210) {
                    rootView.scrollTo(0, baseChange + heightDifference - y);
                } else {
                    // A difference of 210 or less is treated as no keyboard, and the content
                    // scrolls back to the top.
                    rootView.scrollTo(0, 0);
                }
            }
        }
    };
}
