/*
 * Lets the user pay with a prepaid mobile card. It loads the card face values and an optional
 * captcha, shows the values in a grid and submits the card number, password and captcha through
 * PayMobileCardSession. All requests go through one HttpApp, and onHttpCallback tells replies
 * apart by comparing each session with the cardsSession, captchaSession and paySession fields, so
 * those fields must hold the latest request objects. The chosen grid index in cardsPosition drives
 * both the price text and the Card stored in DataCache before paying. On success PaymentOkActivity
 * is opened with request 88, and its RESULT_OK is passed back as this screen's result.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.net.HttpSession;
import com.android.net.OnHttpCallbackListener;
import com.android.net.app.HttpApp;
import com.android.util.AlertUtil;
import com.android.util.ResUtil;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.json.JsonCards;
import com.snail.pay.session.http.CaptchaSession;
import com.snail.pay.session.CardsHttpSession;
import com.snail.pay.session.PayMobileCardSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayMobileCardActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnHttpCallbackListener {

    private TextView textTitle;
    private View buttonBack;
    private View layout;
    private TextView textAccount;
    private GridView gridView;
    private EditText inputCard;
    private EditText inputPassword;
    private EditText inputCaptcha;
    private ImageButton imageCaptcha;
    private TextView textPrice;
    private View buttonPay;

    /**
     * Created once in onCreate and shared by all three request kinds.
     */
    private HttpApp app;
    private SimpleAdapter adapter;
    /**
     * Backing rows for the grid; MyAdapter reads colour and background from this field at bind
     * time.
     */
    private List<Map<String, Object>> data;
    private CardsHttpSession cardsSession;
    private CaptchaSession captchaSession;
    private PayMobileCardSession paySession;

    private JsonCards jsonCards;
    /**
     * Index into jsonCards.getCards() of the selected card; it must stay below the list size
     * because setPriceView and the pay click index with it.
     */
    private int cardsPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResUtil.getLayoutId(this, "snailpay_mobile_card_activity"));

        initViewIds();

        textTitle.setText("手机充值卡充值");

        buttonBack.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        imageCaptcha.setOnClickListener(this);
        buttonPay.setOnClickListener(this);

        app = new HttpApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The card form stays hidden until the card list arrives, and the captcha stays hidden
        // until its session reports that a captcha is used.
        layout.setVisibility(View.GONE);

        inputCaptcha.setVisibility(View.GONE);
        imageCaptcha.setVisibility(View.GONE);

        // Runs on every resume, so coming back from another screen reloads the cards and gets a
        // new captcha.
        requestCards();
    }

    private void initViewIds() {
        textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
        buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
        layout = findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_layout"));

        textAccount = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_text_account"));

        gridView = (GridView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_grid_view"));

        inputCard = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_input_card"));
        inputPassword = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_input_password"));
        inputCaptcha = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_input_captcha"));
        imageCaptcha = (ImageButton) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_image_captcha"));

        textPrice = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_text_price"));
        buttonPay = findViewById(ResUtil.getViewId(this, "snailpay_mobile_card_button_pay"));
    }

    @Override
    public void onClick(View v) {
        if (v.equals(buttonBack)) {
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (v.equals(imageCaptcha)) {
            requestCaptcha();
        }
        else if (v.equals(buttonPay)) {
            String strCard = inputCard.getText().toString();
            String strPassword = inputPassword.getText().toString();
            String strCaptcha = inputCaptcha.getText().toString();

            if (TextUtils.isEmpty(strCard)) {
                AlertUtil.show(this, "请输入卡号");
            }
            else if (TextUtils.isEmpty(strPassword)) {
                AlertUtil.show(this, "请输入密码");
            }
            else {
                // Needs jsonCards to be loaded, since it is indexed by the current selection.
                JsonCards.Card card = jsonCards.getCards().get(cardsPosition);

                DataCache dataCache = DataCache.getInstance();
                dataCache.card = card;
                dataCache.cardTypeId = String.valueOf(card.getId());
                dataCache.cardNo = strCard;
                dataCache.cardPassword = strPassword;
                dataCache.captchaValue = strCaptcha;
                // The uuid of the current captcha session ties the typed text to the image shown;
                // requestCaptcha replaces the session, so it is always the latest image's id.
                dataCache.random = captchaSession.getUuid();

                // DataCache is filled before requestPay creates the session.
                requestPay();
            }
        }
    }

    private void requestCards() {
        cardsSession = new CardsHttpSession();
        captchaSession = new CaptchaSession(0);

        app.setOnHttpCallbackListener(this);
        // Both sessions go in one call, so one callback may carry both replies.
        app.request(cardsSession, captchaSession);
    }

    private void requestCaptcha() {
        captchaSession = new CaptchaSession(0);

        app.setOnHttpCallbackListener(this);
        app.request(captchaSession);
    }

    private void requestPay() {
        paySession = new PayMobileCardSession();

        app.setOnHttpCallbackListener(this);
        app.request(paySession);
    }

    @Override
    public void onHttpCallback(HttpSession... sessions) {
        for (HttpSession session : sessions) {
            if (session.equals(cardsSession)) {
                JsonBase json = JsonBase.parseObject((String) cardsSession.getResponseData());

                // Only code "1" counts as success. The return also ends the loop, so any other
                // session in the same callback, such as the captcha, is not handled.
                if (!json.getCode().equals("1")) {
                    Toast.makeText(this, json.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // A parse failure is only logged and leaves jsonCards unchanged, so a first
                    // failed load falls through to the message below.
                    jsonCards = JsonCards.parseObject_2((String) cardsSession.getResponseData());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonCards == null) {
                    Toast.makeText(this, "没有面值卡信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                textAccount.setText("账号: " + DataCache.getInstance().account);

                gridView.setAdapter(createAdapter());
                setPriceView();

                layout.setVisibility(View.VISIBLE);
            }
            else if (session.equals(captchaSession)) {
                // When no captcha is used, the input stays hidden and an empty captcha string is
                // sent with the payment.
                if (captchaSession.isUseCaptcha()) {
                    Bitmap bitmap = (Bitmap) captchaSession.getResponseData();
                    imageCaptcha.setImageBitmap(bitmap);

                    inputCaptcha.setVisibility(View.VISIBLE);
                    imageCaptcha.setVisibility(View.VISIBLE);
                }
            }
            else if (session.equals(paySession)) {
                JsonBase json = JsonBase.parseObject((String) paySession.getResponseData());
                
                if (!json.getCode().equals("1")) {
                    Toast.makeText(this, json.getMessage(), Toast.LENGTH_SHORT).show();
                }
                else {
                    startActivityForResult(new Intent(this, PaymentOkActivity.class), 88);
                }
            }
        }
    }

    /**
     * 
     * 自定的适配器,用于设置某一项的颜色
     * 
     */
    private class MyAdapter extends SimpleAdapter {

        /**
         * Map keys shared by createAdapter, onItemClick and getView.
         */
        private static final String TEXT_COLOR = "color";
        private static final String BACK_GROUND = "bg";
        private static final String TEXT = "text";

        public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass binds the TEXT value into snailpay_one_text; colour and background
            // are then applied from the row's map.
            View view = super.getView(position, convertView, parent);

            TextView textView = (TextView) view.findViewById(ResUtil.getViewId(PayMobileCardActivity.this,
                    "snailpay_one_text"));

            Object textColor = data.get(position).get(TEXT_COLOR);
            // instanceof is already false for null, so only Integer values are applied.
            if (textColor != null && textColor instanceof Integer) {
                int color = ((Integer) textColor).intValue();
                textView.setTextColor(color);
            }

            Object background = data.get(position).get(BACK_GROUND);
            if (background != null && background instanceof Integer) {
                int backgroundId = ((Integer) background).intValue();
                textView.setBackgroundResource(backgroundId);
            }

            return view;
        }

    }

    /**
     * 默认选中价格为100的面值卡,没有则选中第一个
     * 
     */
    private SimpleAdapter createAdapter() {

        // Rebuilt on every card load, and the selection goes back to the first card.
        data = new ArrayList<Map<String, Object>>();
        cardsPosition = 0;

        boolean isCardsTemp = false;

        for (JsonCards.Card card : jsonCards.getCards()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(MyAdapter.TEXT, card.getMoney() + card.getCurrencyName());
            // Only the first row sees an empty list, so it is highlighted by default.
            map.put(MyAdapter.TEXT_COLOR, data.size() == 0 ? Color.WHITE : Color.BLACK);
            map.put(MyAdapter.BACK_GROUND, data.size() == 0 ? ResUtil.getDrawableId(this, "snailpay_bg_price2")
                    : ResUtil.getDrawableId(this, "snailpay_bg_price1"));

            // compareTo ignores scale, so a price of 100.00 also matches. If several cards match,
            // each is highlighted and the last one becomes the selection.
            if (card.getPrice().compareTo(new BigDecimal(100)) == 0) {
                map.put(MyAdapter.TEXT_COLOR, Color.WHITE);
                map.put(MyAdapter.BACK_GROUND, ResUtil.getDrawableId(this, "snailpay_bg_price2"));
                isCardsTemp = true;
                // data.size() before the add is this card's index; e.g. with prices 30, 50, 100 it
                // is 2.
                cardsPosition = data.size();
            }

            data.add(map);
        }

        // When a 100-priced card other than the first was chosen, the default highlight on the
        // first row is removed so that only one row looks selected.
        if (isCardsTemp && cardsPosition != 0) {
            Map<String, Object> map = data.get(0);
            map.put(MyAdapter.TEXT_COLOR, Color.BLACK);
            map.put(MyAdapter.BACK_GROUND, ResUtil.getDrawableId(this, "snailpay_bg_price1"));
        }
        int resource = ResUtil.getLayoutId(this, "snailpay_one_item");
        String[] from = new String[] { MyAdapter.TEXT };
        int[] to = new int[] { ResUtil.getViewId(this, "snailpay_one_text") };

        adapter = new MyAdapter(this, data, resource, from, to);

        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row maps are updated so that later binds draw the new selection, and the visible
        // children are repainted directly because the adapter is not told of the change. Each
        // child must be a TextView for the casts below.
        cardsPosition = position;

        for (int i = 0; i < data.size(); i++) {
            data.get(i).put(MyAdapter.TEXT_COLOR, i == position ? Color.WHITE : Color.BLACK);
            data.get(i).put(MyAdapter.BACK_GROUND,
                    ResUtil.getDrawableId(this, i == position ? "snailpay_bg_price2" : "snailpay_bg_price1"));
        }

        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView textView = (TextView) group.getChildAt(i);
            textView.setBackgroundResource(ResUtil.getDrawableId(this, "snailpay_bg_price1"));
            textView.setTextColor(Color.BLACK);
        }

        TextView textView = (TextView) view;
        textView.setBackgroundResource(ResUtil.getDrawableId(this, "snailpay_bg_price2"));
        textView.setTextColor(Color.WHITE);

        setPriceView();
    }

    private void setPriceView() {
        // Uses the current cardsPosition, so it must run after any change to the selection.
        JsonCards.Card card = jsonCards.getCards().get(cardsPosition);

        String price = String.valueOf(card.getPrice());
        textPrice.setText("需支付的RMB金额:  " + price + "元");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes RESULT_OK back so the caller knows the payment succeeded.
        if (requestCode == 88 && resultCode == RESULT_OK) { //支付成功
            setResult(RESULT_OK);
            finish();
        }
    }

}
