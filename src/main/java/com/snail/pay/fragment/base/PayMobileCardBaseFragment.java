/*
 * Base for mobile recharge card payment screens. onCreateView inflates the form and fills the
 * input hints and price text by formatting the layout's hint templates with title and "0.00".
 * onActivityCreated requests the card list for platformId through requestPayCards. When cards are
 * ready, notifyCardGridViewRefresh fills the grid with this fragment as focus listener and only
 * then enables the pay button. Focusing a grid item updates the price text. A pay click checks
 * card, number and password, stores them in DataCache and opens the captcha dialog.
 */
package com.snail.pay.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.entry.Cards.Card;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.listener.OnGridViewFocuslistener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * 手机点卡页面基类 
 *
 */
public class PayMobileCardBaseFragment extends PayBaseFragment implements View.OnClickListener, OnGridViewFocuslistener {
	//页面名称
	protected String title = "手机充值卡";
	protected EditText inputCard;
	protected EditText inputPassword;
	protected View buttonPay;
	protected View view;
	
    protected CardGridView gridView;
    protected TextView textPrice;
    
	/**
	 * -1 means no item is selected yet; the value goes to setAdapter and onItemFocus replaces it.
	 */
	protected int cardsPosition = -1;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_mobile_card_activity"));
		if (view == null) {
			return null;
		}

		//标题
		initTitle(view, title);
		initFloatBottom(view);
        
        gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
        
        inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
        String cardHint = inputCard.getHint().toString();
        // The layout hint is a format template; title is substituted into it, so a template
        // containing %s gets the page name.
        inputCard.setHint(String.format(cardHint, title));
        
        inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
        String passwordHint = inputPassword.getHint().toString();
        inputPassword.setHint(String.format(passwordHint, title));

        textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
        buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
        
        String centerHint = textPrice.getHint().toString();
        // The price line starts at "0.00" and is parsed as HTML, so the template may carry markup.
        textPrice.setText(Html.fromHtml(String.format(centerHint, "0.00")));

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestPayCards(platformId);
	}

    @Override
    public void notifyCardGridViewRefresh() {
    	//设置默认显示第一个页
    	displayMyPage(0);
        // The pay button gets its listener only here, so taps before the cards arrive do nothing.
        gridView.setAdapter(_mContext, cardsPosition, false, CardGridView.Pattern.select, CardGridView.PriceMode.rmb, payCards.getCards(), this);
        buttonPay.setOnClickListener(this);
    }
    
    
    /**
     * Reformats the same hint template with getChargePrice(card, 1). With no selected card, the
     * text stays as it was.
     */
    private void updatePriceText() {
    	Card card = gridView.getCard();
		if (card != null) {
			//显示支付面额和实际扣款
			String centerHint = textPrice.getHint().toString();
			centerHint = String.format(centerHint, getChargePrice(card, 1));
			textPrice.setText(Html.fromHtml(centerHint));
		}
    }

	@Override
	public void onClick(View v) {
		//输入的卡号和密码
    	String cardNo = inputCard.getText().toString();
    	String cardPassword = inputPassword.getText().toString();
		//选中的面额
    	Card card = gridView.getCard();
        //验证
    	if (card == null) {
			// Checks run in the order card, number, password, and only the first failure is shown;
			// the input messages reuse the formatted hints.
			AlertUtil.show(_mContext, "请选择面额卡");
		} else if (TextUtils.isEmpty(cardNo)) {
			AlertUtil.show(_mContext, inputCard.getHint().toString());
		} else if (TextUtils.isEmpty(cardPassword)) {
			AlertUtil.show(_mContext, inputPassword.getHint().toString());
		} else {
			// Unlike the game card screen, no minimum-charge check is made before the dialog.
			DataCache cache = DataCache.getInstance();
	    	cache.paymentParams.card = card;
	    	cache.paymentParams.cardNo = cardNo;
	    	cache.paymentParams.cardPassword = cardPassword;
			
			//显示确认界面
			showCaptchaDialog(_mContext, 1, new MobileCardCaptchaCallback(this));
		}
	}

	/**
	 * Clicks are ignored; selection is tracked in onItemFocus.
	 */
	@Override
	public void onItemClick(int position) {
	}

	@Override
	public void onItemFocus(int position) {
		cardsPosition = position;
		//修改充值信息，支付面额及实际金额
		updatePriceText();
	}

	
}
