/*
 * Builds the recharge screen where the user either picks a card from a grid or types a custom
 * amount. The base-class fields isCustomMode, cardsPosition and num record which of the two the
 * next order uses. Focus on the amount box turns custom mode on and clears the grid highlight.
 * Focusing or clicking a grid card turns it off, stores the position and sets num to 1. Both the
 * pay button and a grid click end in requestSubmitOrder, which sees whatever state the last event
 * left, and the pay button is wired only once notifyCardGridViewRefresh finds cards.
 */
package com.snail.pay.sdk.fragment.obox;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.base.PayOneBaseFragment;
import com.snail.pay.sdk.v.CardGridView;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class PayOneFragment extends PayOneBaseFragment {

	private static String TAG = SnailPayUtil.getLogTag(PayOneFragment.class);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_one_activity"));
		// A failed inflation returns null, so none of the view lookups below run.
		if (null == view) {
			return null;
		}

		initTitle(view, platformName);
		LogUtil.i(TAG, platformName);
		textAccount = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_account"));
		String account = String.format("充值账号: %s", RechargeDataCache.getInstance().importParams.account);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(account);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(2131099681);
		// Colors only the label up to and including the colon: in "充值账号: abc" the colon is at
		// index 4, so the span covers indices 0 to 5 (end exclusive).
		spannableStringBuilder.setSpan(foregroundColorSpan, 0, account.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textAccount.setText(spannableStringBuilder);

		custom_layout = view.findViewById(ResUtil.getViewId("snailpay_custom_layout"));
		customMoney = (EditText) view.findViewById(ResUtil.getViewId("snailpay_one_edit_amount"));
		// Five characters caps a typed amount at 99999, so Integer.parseInt in onTextChanged
		// cannot overflow.
		customMoney.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });

		Spanned tip = Html.fromHtml(no_limit_money_tip);
		// A null limit keeps the no-limit hint; otherwise the limit is formatted into
		// limit_money_tip.
		String money = getPlatformLimit(platformId);
		if (money != null) {
			tip = Html.fromHtml(String.format(limit_money_tip, money));
		}
		customMoney.setHint(tip);
		customMoney.setOnFocusChangeListener(this);
		customMoney.addTextChangedListener(this);

		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		buttonPay = (Button) view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
		return view;
	}

	@Override
	public void notifyCardGridViewRefresh() {
		// The pay button gets its listener only in the else branch, so with no card list pressing
		// it does nothing.
		if (payCards.getCards() == null) {
			SnailPayUtil.showToast("没有面值卡信息");
		} else {
			layout.setVisibility(View.VISIBLE);
			gridView.setOboxAdapter(_mContext, cardsPosition, isCustomMode, payCards.getCards(), this);
			buttonPay.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonPay)) {
			// The pay button always submits in custom mode; submitting a card goes through
			// onItemClick instead.
			isCustomMode = true;
			requestSubmitOrder();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (isCustomMode) {
			// Resets to 0 first, so empty or non-numeric text such as "" or "-" leaves 0 instead
			// of the previous amount.
			num = 0;
			try {
				num = Integer.parseInt(s.toString());
			} catch (Exception e) {

			}
			CharSequence text = customMoney.getText();
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				// Keeps the cursor at the end of the text after each change.
				Selection.setSelection(spanText, text.length());
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			isCustomMode = true;
			// -1 removes the grid highlight while the amount box is in use.
			gridView.setSelection(-1);
		} else if (gridView != null) {
			// Restores the last chosen card highlight only when focus moved to the grid.
			if (gridView.isFocused()) {
				gridView.setSelection(cardsPosition);
			}
		}
	}

	@Override
	public void onItemFocus(int cardsPosition) {
		// A negative position stands for the custom-amount cell: the grid is cleared and focus
		// moves to the amount box, whose focus listener then turns custom mode on.
		if (cardsPosition < 0) {
			gridView.clearAllSelected();
			customMoney.requestFocus();
		} else {
			isCustomMode = false;
			this.cardsPosition = cardsPosition;
			num = 1;
			if(isKeyboardShowing){
				hideKeyboard();
			}
		}
	}

	@Override
	public void onItemClick(int cardsPosition) {
		isCustomMode = false;
		this.cardsPosition = cardsPosition;
		num = 1;
		if(isKeyboardShowing){
			hideKeyboard();
		}
		requestSubmitOrder();
	}
	
}
