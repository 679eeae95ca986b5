/*
 * Presents a dialog page where the user picks a card operator, enters a prepaid phone card number,
 * a card password and a captcha, and then submits a card payment. onCreate binds the views, shows
 * the formatted amount from the cached payment params and loads a first captcha image. onClick
 * routes every tap; pay() checks the input, writes it into the shared PaymentParams held by
 * DataCache, and phoneCardPayment() sends the request. A success result opens PaymentResultPage,
 * while a failure refreshes the captcha and reports the error. A global-layout listener scrolls
 * the root view while the soft keyboard is shown.
 */
package com.cyrorel.cashier.page.mobilecard;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ImportParams;
import com.cyrorel.cashier.net.PaymentParams;
import com.cyrorel.cashier.net.session.PhoneCardPaymentSession;
import com.cyrorel.cashier.page.PaymentResultPage;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.LoadCaptchaPicture;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.os.DialogPage;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

/*
 * 手机充值卡充值页面
 */
public class MobileCardPaymentPage extends DialogPage implements android.view.View.OnClickListener
{
    /**
     * needMoney is already formatted when it fills the %s slot, and the result goes through
     * Html.fromHtml so the amount is drawn in the font color.
     */
    private static final String TITLEFORMAT = "需付金额：<font color='#ff5843'>" + "%s" + "</font>"; //金额格式
    private View ydBtn, ltBtn, dxBtn;
    private ImageView ydSelect, ltSelect, dxSelect;
    private View buttonClose, buttonPay;
    private TextView cashText; //顶部的应付金额显示区域
    private EditText cardEditText, pwdEditText, captchaEditText; //卡号、卡密、验证码输入框
    private View cardDelView, pwdDelView, captchaDelView;
    private View rootView;//整个界面
    private TextView captchaTv;//验证码点击获取区域
    private View captchaImg;//验证码图片
    private RelativeLayout captchaRl;//整个验证码显示区域
    /**
     * whichOperator stays null until one of the three operator rows is tapped, and pay() will not
     * submit while it is null. cardNo, cardPwd and captchaNum are read again from the inputs on
     * each pay() call.
     */
    private String whichOperator, cardNo, cardPwd, captchaNum, needMoney;
    private HttpApp httpApp;
    private static final String CURRENT_PAGE_NAME=MobileCardPaymentPage.class.getSimpleName();

    /**
     * Window Y of otherPayText, captured on the first layout pass. A value of 0 means it has not
     * been captured yet, so the first callback only records it and does not scroll.
     */
    private int targetViewY = 0;
    /**
     * One loader serves every captcha refresh point and always fills the same captchaImg and
     * captchaTv pair.
     */
    private LoadCaptchaPicture loadCaptchaPicture = new LoadCaptchaPicture();

    private View otherPayText;

    @Override
    public int createLayoutId()
    {
        return ResUtil.getLayoutId("snailcashier_activity_card_mobile");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 软键盘弹出时调整窗口大小，界面才能随软键盘平移
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);


        // HttpApp's own error toasts are turned off because the listener in phoneCardPayment shows
        // its own message for each HttpError.
        httpApp = new HttpApp(getContext());
        httpApp.setShowErrorToast(false);

        rootView = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rootview"));

        needMoney = DataCache.getInstance().importParams.paymentParams.money; //从支付参数里面获取交易金额
        // Expects money to parse as a double; CommonUtil.NumberFormat then turns it into the
        // display string used in the title.
        needMoney = CommonUtil.NumberFormat(Double.valueOf(needMoney)); //格式化金额

        buttonClose = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        buttonPay = findViewById(ResUtil.getViewId("cyrorel_card_mobile_pay_btn"));
        buttonClose.setOnClickListener(this);
        buttonPay.setOnClickListener(this);
        cashText = (TextView) findViewById(ResUtil.getViewId("cyrorel_card_mobile_tv_needmoney"));
        cashText.setText(Html.fromHtml(String.format(TITLEFORMAT, needMoney))); //显示交易金额

        ydBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_yd"));
        ltBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_lt"));
        dxBtn = findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_dx"));

        ydSelect = (ImageView) findViewById(ResUtil.getViewId("cyrorel_card_mobile_ck_yd"));

        ltSelect = (ImageView) findViewById(ResUtil.getViewId("cyrorel_card_mobile_ck_lt"));
        dxSelect = (ImageView) findViewById(ResUtil.getViewId("cyrorel_card_mobile_ck_dx"));
        // initCheck uses the three row views and the three mark images assigned above, so it must
        // stay after them.
        initCheck();

        cardEditText = (EditText) findViewById(ResUtil.getViewId("cyrorel_card_mobile_et_cardnum"));
        pwdEditText = (EditText) findViewById(ResUtil.getViewId("cyrorel_card_mobile_et_pwdnum"));
        captchaEditText = (EditText) findViewById(ResUtil.getViewId("cyrorel_card_mobile_et_captchanum"));

        cardDelView = findViewById(ResUtil.getViewId("cyrorel_card_mobile_iv_delcard"));
        cardDelView.setOnClickListener(this);
        pwdDelView = findViewById(ResUtil.getViewId("cyrorel_card_mobile_iv_delpwd"));
        pwdDelView.setOnClickListener(this);
        captchaDelView = findViewById(ResUtil.getViewId("cyrorel_card_mobile_iv_delcaptcha"));
        captchaDelView.setOnClickListener(this);
        // CommonUtil ties each clear icon to its input, while the clicks on these icons are
        // handled in onClick.
        CommonUtil.editTextDeleteListener(cardEditText, (ImageView) cardDelView);
        CommonUtil.editTextDeleteListener(pwdEditText, (ImageView) pwdDelView);
        CommonUtil.editTextDeleteListener(captchaEditText, (ImageView) captchaDelView);

        captchaRl = (RelativeLayout) findViewById(ResUtil.getViewId("cyrorel_card_mobile_rl_captchanum"));
        captchaTv = (TextView) findViewById(ResUtil.getViewId("cyrorel_card_mobile_tv_captchanum"));

        captchaTv.setText(Html.fromHtml("<u>点击获取验证码</u>"));

        captchaImg = findViewById(ResUtil.getViewId("cyrorel_card_mobile_img_captchanum"));
        // Tapping anywhere in the captcha area asks for a new picture, not only tapping the image
        // itself.
        captchaRl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                loadCaptchaPicture.getPicture((ImageView)captchaImg,captchaTv);
            }
        });
        otherPayText = findViewById(ResUtil.getViewId("cyrorel_card_mobile_pay_other"));
        otherPayText.setOnClickListener(this);
        ((TextView) otherPayText).setText(Html.fromHtml("<u>"
                + ResUtil.getString("snailcashier_payment_btn_other_pay") + "</u>"));//更换支付方式的textView

        // The first captcha loads as soon as the page is built, so a code is on screen before the
        // first submit.
        loadCaptchaPicture.getPicture((ImageView)captchaImg,captchaTv);
        // Registered only after otherPayText and rootView are bound, because the listener reads
        // both. onDestroy removes it again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

    }

    /*
     * 运营商选择的初始化
    */
    private void initCheck()
    {
        // All three marks start unselected and whichOperator is left null, so the user must make
        // an explicit choice.
        ydBtn.setOnClickListener(this);
        ltBtn.setOnClickListener(this);
        dxBtn.setOnClickListener(this);
        CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
    }

    /*
     * 当按钮被点击的时候执行的事件
    */
    @Override
    public void onClick(View v)
    {
        //清除按钮事件判断
        if (v.equals(cardDelView))
        {
            // Clearing the card number or the password also clears the captcha and fetches a new
            // picture. Clearing only the captcha keeps the current picture.
            cardEditText.setText("");
            captchaEditText.setText("");
            loadCaptchaPicture.getPicture((ImageView)captchaImg,captchaTv);
        }else if (v.equals(pwdDelView))
        {
            pwdEditText.setText("");
            captchaEditText.setText("");
            loadCaptchaPicture.getPicture((ImageView)captchaImg,captchaTv);
        }else if (v.equals(captchaDelView))
        {
            captchaEditText.setText("");
        //运营商选择按钮事件判断
        }else if (v.equals(ydBtn))
        {
            // Exactly one mark is set to selected and the other two are reset, which keeps the
            // images in step with whichOperator. The string becomes paymentParams.cardtype in
            // pay().
            whichOperator = "YD";
            CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_select"));
            CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        }else if (v.equals(ltBtn))
        {
            whichOperator = "LT";
            CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_select"));
            CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
        }else if (v.equals(dxBtn))
        {
            whichOperator = "DX";
            CommonUtil.setImageViewBackground(ydSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(ltSelect, ResUtil.getDrawableId("cyrorel_pay_normal"));
            CommonUtil.setImageViewBackground(dxSelect, ResUtil.getDrawableId("cyrorel_pay_select"));
        //其他支付方式按钮和顶部的返回按钮判断
        }else if (v.equals(otherPayText) || v.equals(buttonClose))
        {
            /*
             * 关闭当前页面，带着Context、PaymentParams、PlatformList、ShowPaymentStateCallback重新显示支付状态界面。
             */
            getActivity().finish();
            // The activity is finished first, then the payment state screen is requested with the
            // cached params, platform list and callback. onBackPressed repeats the same steps.
            LogUtil.d("@CyroRel", CURRENT_PAGE_NAME + ".showPaymentState("
                    + ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n"
                    + ",platformList=" + DataCache.getInstance().platformList + ",\n"
                    + ",Callback=" + DataCache.getInstance().showPaymentStateCallback + ")");
            BillingService.showPaymentState(getContext(), DataCache.getInstance().importParams.paymentParams, //导入参数中的PaymentParams
                    DataCache.getInstance().platformList, //平台列表
                    DataCache.getInstance().showPaymentStateCallback); //Callback回调
          //支付按钮判断
        }else if (v.equals(buttonPay))
        {
            pay();
        }
    }

    /*
     * 充值按钮事件
    */
    private void pay()
    {
        //获取用户输入的信息，用来做非空判断
        cardNo = cardEditText.getText().toString();
        cardPwd = pwdEditText.getText().toString();
        captchaNum = captchaEditText.getText().toString();
        // Checks run in order, and only the first one that fails shows a toast. For example, an
        // empty card number together with an empty password shows only the card number message.
        // isEmpty does not trim, so input made only of spaces passes.
        if (whichOperator == null)
        {
            Toast.makeText(getContext(),"请选择运营商类型",Toast.LENGTH_SHORT).show();
        }else if (cardNo.isEmpty())
        {
            Toast.makeText(getContext(),"请输入充值卡卡号",Toast.LENGTH_SHORT).show();
        }else if (cardPwd.isEmpty())
        {
            Toast.makeText(getContext(),"请输入充值卡密码",Toast.LENGTH_SHORT).show();
        }else if (captchaNum.isEmpty())
        {
            Toast.makeText(getContext(),"请输入验证码",Toast.LENGTH_SHORT).show();
        }else{
            // The fields are written onto the cached object itself, so anything that later reads
            // DataCache's PaymentParams sees this card input.
            PaymentParams paymentParams = DataCache.getInstance().importParams.paymentParams;

            //添加到支付参数里面
            paymentParams.cardno = cardNo;
            paymentParams.cardpwd = cardPwd;
            paymentParams.smscode = captchaNum;
            paymentParams.cardtype = whichOperator;
            //网络请求
            phoneCardPayment();
        }
    }

    /*
     * 进行手机充值卡网络请求
    */
    public void phoneCardPayment()
    {
        PhoneCardPaymentSession session = new PhoneCardPaymentSession();
        // Each call installs a new listener on httpApp, replacing the one set by the previous
        // call.
        httpApp.setOnHttpResultListener(new OnHttpResultListener()
        {
            @Override
            public void onHttpResult(HttpResult httpResult)
            {
                //如果网络请求成功
                if (httpResult.isSuccess())
                {
                    Object object = httpResult.getHttpSession().getResponseData(); //从网络信息里面把json数据拿到
                    // The response data is cast to String before parsing. createDate is cached
                    // whatever data code comes back.
                    PhoneCardPaymentSession.Response response = new PhoneCardPaymentSession.Response((String) object); //将json格式的信息换成javabean
                    DataCache.getInstance().createDate = response.getCreateDate();

                    // Data code 1 is the only success path. It finishes the activity, stores code
                    // 1 and the success message in DataCache, then opens PaymentResultPage.
                    // paymentCallback is not invoked on this path.
                    if (response.getDataCode() == 1)
                    {
                        getActivity().finish();

                        DataCache.getInstance().resultCode = 1;
                        DataCache.getInstance().resultMessage = "支付成功";
                        ImportParams importParams = DataCache.getInstance().importParams;

                        if (importParams.paymentCallback != null)
                            DataCache.getInstance().importParams.paymentCallback = importParams.paymentCallback;

                        BillingActivity.startPage(PaymentResultPage.class);

                    }else{
                        //更新验证码
                        loadCaptchaPicture.getPicture((ImageView)captchaImg,captchaTv);
                        // Any other code refreshes the captcha, stores the code and the message
                        // from the response in DataCache, and shows a toast. It also reports
                        // through paymentCallback when one is set, and the page stays open for
                        // another attempt.
                        int resultCode = response.getDataCode();
                        String resultMessage = response.fuckMsgByCode(response.getDataCode(), response.getDataMessage());

                        DataCache.getInstance().resultCode = resultCode;
                        DataCache.getInstance().resultMessage = resultMessage;

                        Toast.makeText(getContext(),resultMessage,Toast.LENGTH_SHORT).show();

                        ImportParams importParams = DataCache.getInstance().importParams;

                        if (importParams.paymentCallback != null)
                            importParams.paymentCallback.onPaymentCallback(resultCode, resultMessage);
                    }

                }else{

                    // Starts from the unknown-error string. RESPONSE_ERROR maps to that same
                    // string, and any HttpError not listed keeps it too. Transport failures only
                    // show a toast; DataCache and paymentCallback are left untouched.
                    String toast =
                            ResUtil.getString("snailcashier_toast_error_unknown");

                    if (httpResult.getHttpError() == HttpResult.HttpError.CONNECT_FAILED)
                    {
                        toast = ResUtil.getString("error_http_connect_fail");
                    } else if (httpResult.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT)
                    {
                        toast = ResUtil.getString("error_http_connect_timeout");
                    } else if (httpResult.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR)
                    {
                        toast = ResUtil.getString("snailcashier_toast_error_unknown");
                    } else if (httpResult.getHttpError() == HttpResult.HttpError.ERROR)
                    {
                        toast = ResUtil.getString("error_http_connect_unknown");
                    } else if (httpResult.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY)
                    {
                        toast = ResUtil.getString("error_http_connect_oom");
                    }

                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();

                }
            }
        });

        // The request is sent only after the listener is set, so its result reaches that listener.
        httpApp.request(session);
    }

    /*
     * 软键盘弹出时让整个界面上移，使其他支付方式文字保持可见
     */
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout()
        {
            // Keyboard height is the root view height minus the bottom of the visible frame. For
            // example, a root height of 1920 with r.bottom at 1200 gives a heightDifference of
            // 720, which is above 210 and so counts as the keyboard being shown.
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            //获取屏幕的高度
            int screenHeight = rootView.getRootView().getHeight();

            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - r.bottom;

            //其他支付方式文字的高度和在窗口中的位置
            int height = otherPayText.getHeight();
            int[] location = new int[2];
            otherPayText.getLocationInWindow(location);
            if (targetViewY == 0)
            {
                targetViewY = location[1];
            } else
            {
                //目标视图顶部到屏幕底部的距离
                int softKeyboardHeight =rootView.getRootView().getHeight() - targetViewY;

                if(heightDifference > 210) //软键盘已经弹出
                {
                    //让整个界面都向上平移指定单位
                    rootView.scrollTo(0, heightDifference + height - softKeyboardHeight);
                }
                else //软键盘没有弹出，让整个界面还原到初始状态
                {
                    // scrollTo(0, 0) puts the layout back in its unscrolled position.
                    rootView.scrollTo(0, 0);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // API level 16 and below use the older removeGlobalOnLayoutListener name; higher levels
        // call removeOnGlobalLayoutListener.
        if (Build.VERSION.SDK_INT <= 16) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        } else {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        /*
        * 关闭当前页面，带着Context、PaymentParams、PlatformList、ShowPaymentStateCallback重新显示支付状态界面。
        */
        getActivity().finish();
        // Takes the same steps as the close and other-payment taps in onClick.
        LogUtil.d("@CyroRel", CURRENT_PAGE_NAME + ".showPaymentState("
                + ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n"
                + ",platformList=" + DataCache.getInstance().platformList + ",\n"
                + ",Callback=" + DataCache.getInstance().showPaymentStateCallback + ")");
        BillingService.showPaymentState(getContext(), DataCache.getInstance().importParams.paymentParams, //导入参数中的PaymentParams
                DataCache.getInstance().platformList, //平台列表
                DataCache.getInstance().showPaymentStateCallback); //Callback回调
    }
}
