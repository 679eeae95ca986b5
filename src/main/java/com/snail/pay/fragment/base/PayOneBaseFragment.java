/*
 * Builds a single-purchase payment screen with a grid of card denominations, a box for a custom
 * amount and a price label; platform ids 229 and 304 also get a row of tabs, and each tab switches
 * platformId. The two modes share num, cardsPosition and isCustomMode. Focusing the amount box
 * enters custom mode and clears the grid selection; tapping a grid item leaves custom mode and
 * resets num to 1; each change recomputes the price. On pay, requestSubmitOrder picks the card and
 * amount, checks them against the least charge and the platform limits, and stores them in the
 * DataCache singleton. It then opens a follow-up fragment for the tab platforms, or shows a
 * captcha dialog for the others.
 */
package com.snail.pay.fragment.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.snail.pay.entry.Cards;
import com.snail.pay.entry.Tabs;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.common.ChooseBankFragment;
import com.snail.pay.fragment.common.PayPhoneFragment;
import com.snail.pay.listener.OnGridViewFocuslistener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.Map;

public class PayOneBaseFragment extends PayBaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, OnGridViewFocuslistener {

    private static String logTag = "SNAILSDK_PayOneBaseFragment";

    /**
     * 所有内容总的布局view
     */
    protected View view;

    /**
     * 购买多个tab布局view
     */
    protected View tab_layout;
    /**
     * 面值view
     */
    protected View custom_layout;
    /**
     * 面值输入框
     */
    protected EditText customMoney;
    /**
     * 显示价格
     */
    protected TextView textPrice;
    /**
     * 购买按钮
     */
    protected View buttonPay;
    /**
     * 购买多个卡的点卡列表
     */
    protected CardGridView gridView;

    //多个合集tab标题
    protected final Map<String, Tabs> tabs = new TabsMap(this);

    /**
     * 当前操作的分组
     */
    protected String selectTag = "quick";
    /**
     * 充值数量
     */
    protected int num = 1;
    /**
     * 选择的卡的位置
     */
    protected int cardsPosition = -1;

    /**
     * 软键盘是否显示
     */
    protected boolean isKeyboardShowing;

    /**
     * 是否自定义模式
     */
    protected boolean isCustomMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置布局view
        view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_one_activity"));
        // When inflation fails, returning null leaves the fragment without a view.
        if (view == null) return null;
        //初始化头部
        initTitle(view, platformName);
        //初始化底部
        initFloatBottom(view);

        LogUtil.i(logTag, platformName);

        custom_layout = view.findViewById(ResUtil.getViewId("snailpay_custom_layout"));

        //============== 提示限制金额 ================//
        customMoney = (EditText) view.findViewById(ResUtil.getViewId("snailpay_one_edit_amount"));
        // Caps input at five characters, so the largest typed amount is 99999 and Integer.parseInt
        // cannot overflow.
        customMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        //默认没有限制金额
        Spanned spanned = Html.fromHtml(no_limit_money_tip);
        //如果有限制金额显示限制金额，反之显示没有限制金额
        String moneyString = getPlatformLimit(platformId);
        // A null result from getPlatformLimit means no limit; otherwise the limit text is inserted
        // into limit_money_tip.
        if (null != moneyString) {
            spanned = Html.fromHtml(String.format(limit_money_tip, moneyString));
        }
        customMoney.setHint(spanned);
        customMoney.setOnFocusChangeListener(this);
        customMoney.addTextChangedListener(this);

        //设置卡种信息
        gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
        //设置tab标签
        tab_layout = view.findViewById(ResUtil.getViewId("snailpay_tab_layout"));

        // Only these two platform ids show the tab row, and each tab's platform id replaces
        // platformId when that tab is selected.
        if (platformId == 229 || platformId == 304) {
            for (String key : tabs.keySet()) {
                // Views are found by name from the key, e.g. key "quick" looks up
                // snailpay_tab_tabs_layout_quick, snailpay_tab_tabs_quick_image and
                // snailpay_tab_tabs_quick_name.
                View itemView = view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_layout_%s", key)));
                // The tag is read back in onClick to tell which tab was tapped.
                itemView.setTag(key);
                itemView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(this);
                view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", key))).setVisibility(View.GONE);
                TextView textName = (TextView) view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", key)));
                textName.setText(tabs.get(key).getName());
                textName.setTextColor(Color.BLACK);
                tabs.get(key).setView(itemView);
            }
            // Highlights the initial tab and takes platformId from it, before onActivityCreated
            // requests cards for that platform.
            selectTab(selectTag);
        }

        //设置pay按钮
        buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
        //设置价格
        textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
        //显示对应的需要支付的金额
        textPrice.setText(Html.fromHtml(String.format(textPrice.getHint().toString(), "0.00")));

        return view;
    }

    /**
     * Recolors every tab so that only the chosen one is red with its marker image shown. It then
     * switches platformId to that tab's platform and refreshes the limit hint. It does not request
     * cards, which onClick does afterwards. Each tab must already have its view set by
     * onCreateView.
     */
    private void selectTab(String tag) {
        if (!tabs.containsKey(tag)) return;
        for (String key_id : tabs.keySet()) {
            TextView textName = (TextView) tabs.get(key_id).getView().findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", key_id)));
            View imageView = tabs.get(key_id).getView().findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", key_id)));
            if (key_id.equals(tag)) {
                textName.setTextColor(0xFFFF363F);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textName.setTextColor(Color.BLACK);
                imageView.setVisibility(View.GONE);
            }
        }
        // From here on, platformId drives requestPayCards, getPlatformLimit and
        // checkPlatformLimit.
        platformId = tabs.get(tag).getPlatformId();

        //============== 提示限制金额 ================//
        //默认没有限制金额
        Spanned spanned = Html.fromHtml(no_limit_money_tip);
        //如果有限制金额显示限制金额，反之显示没有限制金额
        String moneyString = getPlatformLimit(platformId);
        if (null != moneyString) {
            spanned = Html.fromHtml(String.format(limit_money_tip, moneyString));
        }
        customMoney.setHint(spanned);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Cards are requested only after the views exist, so the response can fill gridView.
        super.onActivityCreated(savedInstanceState);
        //请求所有卡种信息
        requestPayCards(platformId);

        //自定义模式时请求输入焦点
        if (isCustomMode)
            customMoney.requestFocus();
    }


    /**
     * 刷新卡种列表
     * 相当于请求服务后的事件响应
     * 卡种数量大于0时向gridView添加相关数据
     */
    @Override
    public void notifyCardGridViewRefresh() {

        //如果卡种大于0，显示卡种信息
        if (payCards.getCards().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            // This fragment is passed as the listener, so grid taps arrive in onItemFocus.
            gridView.setAdapter(_mContext, cardsPosition, isCustomMode, payCards.getCards(), this);
        } else {
            // An empty card list clears the selection and hides the grid; the grid's card of the
            // previous tab is then no longer read.
            gridView.clearAllSelected();
            gridView.setVisibility(View.GONE);
        }

        //是否要自定义面值显示
        if (payCards.getOneCard() == null) {
            // Without a one-card, neither updatePrice nor requestSubmitOrder has a card for custom
            // mode, so the amount entry is hidden.
            custom_layout.setVisibility(View.GONE);
        }

        // The pay button reacts to clicks only after the first card response has arrived.
        buttonPay.setOnClickListener(this);
    }

    /**
     * 刷新支付价格
     */
    private void updatePrice() {
        // A hidden grid counts as no selection. Custom mode, or an empty grid selection, falls
        // back to the one-card; e.g. custom mode with num 50 formats getChargePrice(oneCard, 50)
        // into the hint template. If neither card exists, the label keeps its last text.
        Cards.Card card = gridView.getVisibility() == View.VISIBLE ? gridView.getCard() : null;
        if (card == null || isCustomMode) {
            card = payCards.getOneCard();
        }

        if (card != null) {
            String price = String.format(textPrice.getHint().toString(), getChargePrice(card, num));
            textPrice.setText(Html.fromHtml(price));
        }
    }

    /**
     * Hides the soft keyboard through the amount box's window token and records that it is closed,
     * so onItemFocus skips hiding it again.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) _mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(customMoney.getWindowToken(), 0);
        isKeyboardShowing = false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing changes num only in custom mode; empty or non-numeric text leaves num at 0, so
        // the price is computed for amount 0.
        if (isCustomMode) {
            num = 0;
            try {
                num = Integer.parseInt(s.toString());
            } catch (Exception e) {
            }

            updatePrice();
            // Keeps the cursor at the end of the text, including after onFocusChange puts the same
            // text back.
            Editable etext = customMoney.getText();
            if (etext instanceof Spannable) {
                Spannable spanText = (Spannable) etext;
                Selection.setSelection(spanText, etext.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus on the amount box switches to custom mode: the grid selection is cleared and the
        // keyboard is counted as open. Setting the current text again fires onTextChanged with
        // isCustomMode already true, so num and the price follow the typed amount at once. Losing
        // focus changes nothing.
        if (view.equals(customMoney) && hasFocus) {
            gridView.clearAllSelected();
            isKeyboardShowing = true;
            isCustomMode = true;
            customMoney.setText(customMoney.getText());
        }
    }

    @Override
    public void onClick(View v) {
        // Tab views carry their key as tag; any FrameLayout click counts as a tab switch, which
        // drops the grid selection, switches the platform and requests its cards.
        if (v instanceof FrameLayout) {
            selectTag = v.getTag().toString();
            cardsPosition = -1;
            selectTab(selectTag);
            requestPayCards(platformId);
        } else if (v.equals(buttonPay)) {
            requestSubmitOrder();
        }
    }

    /**
     * Chooses the card and amount for the order, validates them, caches them in DataCache and
     * starts the next step; every failed check shows an alert and returns without a request.
     */
    protected void requestSubmitOrder() {
        // Starts from the one-card; outside custom mode the grid's card replaces it, and num keeps
        // the value onItemFocus set.
        Cards.Card card = payCards.getOneCard();
        //判断是否为自定义面值
        if (!isCustomMode) {
            card = gridView.getVisibility() == View.VISIBLE ? gridView.getCard() : null;
        } else {
            // In custom mode num is read again from the trimmed box text, and unparseable text
            // gives 0.
            try {
                num = Integer.valueOf(customMoney.getText().toString().trim());
            } catch (Exception e) {
                num = 0;
            }
        }

        // A missing card and a non-positive amount stop here with the same alert.
        if (card == null || num <= 0) {
            AlertUtil.show(_mContext, "充值金额必须大于1");
            return;
        }

        //数据缓存
        DataCache data = DataCache.getInstance();
        Cards.Card realCard = card;
        data.paymentParams.card = realCard;
        data.paymentParams.amount = num;
        data.paymentParams.productName = data.paymentParams.card.getCardName();
        // For a card whose money is 1, the product name is built from the amount; e.g. amount 30
        // gives "免商店  30 元".
        if (data.paymentParams.card.getMoney() == 1) {//说明是免商店
            data.paymentParams.productName = String.format("免商店  %s 元", data.paymentParams.amount);
        }

        // The total is card money times amount; e.g. money 10 and amount 3 give 30, which is
        // rejected when leastCharge is 50.
        if (data.paymentParams.card.getMoney() * data.paymentParams.amount < data.importParams.leastCharge) {
            String msg = String.format("您至少要选择充值  %s %s", data.importParams.leastCharge, data.paymentParams.card.getCurrencyName());
            LogUtil.i(logTag, msg);
            AlertUtil.show(_mContext, msg);
            return;
        }

        //额外限制直接message提示不能购买，不可请求
        String msgLimit = checkPlatformLimit(platformId, num);
        // checkPlatformLimit returns null when the amount is allowed, or else the message to show.
        if (null != msgLimit) {
            AlertUtil.show(_mContext, msgLimit);
            return;
        }

        //多个卡种tab逻辑
        if (platformId == 229 || platformId == 304) {
            // Only this path writes paymentParams.platformId, taking it from the selected tab.
            data.paymentParams.platformId = tabs.get(selectTag).getPlatformId();

            // Platform 229 continues in ChooseBankFragment and 304 in PayPhoneFragment, both
            // started with the order data already in DataCache.
            if (platformId == 229) {
                startFragment(new ChooseBankFragment());
            } else {
                startFragment(new PayPhoneFragment());
            }
            return;
        }
        // All other platforms go through a captcha dialog, whose CaptchaCallback2 is given this
        // fragment.
        showCaptchaDialog(_mContext, 0, new CaptchaCallback2(this));
    }

    @Override
    public void onItemFocus(int position) {
        // A grid tap leaves custom mode: one unit of the card, an empty amount box, the keyboard
        // closed if open, then a refreshed price. Clearing the box fires onTextChanged, but with
        // isCustomMode already false it changes nothing.
        cardsPosition = position;

        isCustomMode = false;
        num = 1;
        customMoney.setText("");

        if (isKeyboardShowing) {
            hideKeyboard();
        }
        updatePrice();
    }

    /**
     * Empty; grid selection is handled in onItemFocus.
     */
    @Override
    public void onItemClick(int position) {
    }

}
