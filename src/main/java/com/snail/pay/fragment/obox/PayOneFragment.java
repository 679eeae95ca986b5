/*
 * Shows a fixed-amount payment page for one platform and switches it between a typed custom amount
 * and a chosen face-value card. onCreateView builds the account line, the amount box and the grid,
 * and notifyCardGridViewRefresh fills the grid once card data exists. The inherited fields
 * isCustomMode, cardsPosition and num hold the current choice, which the focus, text and grid
 * callbacks keep in step. The pay button sets custom mode before submitting, while a card click
 * submits at once.
 */
package com.snail.pay.fragment.obox;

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

import com.snail.pay.fragment.base.PayOneBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;
import com.tortetro.cjg.R;

/**
 * OBOX专用固定金额
 */
public class PayOneFragment extends PayOneBaseFragment {
	private static String logTag = SnailPayUtil.getLogTag(PayOneFragment.class);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_one_activity"));
		if (null == view) {
			return null;
		}
		
		// Title
		initTitle(view, platformName);
		LogUtil.i(logTag,platformName);
		
		// 账号
		textAccount = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_account"));
		// For an account "abc" the title is "充值账号: abc", where the colon sits at index 4.
		String title = String.format("充值账号: %s", DataCache.getInstance().importParams.account);
		SpannableStringBuilder style = new SpannableStringBuilder(title);
		// The span runs from 0 to indexOf(":") + 1, so in the example above it covers indexes 0 to
		// 4, the label and its colon, and leaves the account itself unstyled.
		style.setSpan(new ForegroundColorSpan(R.string.account_safe), 0, title.indexOf(":") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textAccount.setText(style);

		// 充值自定义金额输入框
		custom_layout = view.findViewById(ResUtil.getViewId("snailpay_custom_layout"));
		customMoney = (EditText) view.findViewById(ResUtil.getViewId("snailpay_one_edit_amount"));
		// Five characters at most, so a typed amount can't parse to more than 99999.
		customMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});// 限制输入最大字符长度
		Spanned htmlTxt = Html.fromHtml(no_limit_money_tip);
		// A null limit keeps the no-limit hint; otherwise the limit is formatted into
		// limit_money_tip.
		String limitMoney = getPlatformLimit(platformId);
		if (null != limitMoney) {
			htmlTxt = Html.fromHtml(String.format(limit_money_tip, limitMoney));
		}
		customMoney.setHint(htmlTxt);
		customMoney.setOnFocusChangeListener(this);
		customMoney.addTextChangedListener(this);

		// 固定面值卡列表
		gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));

		// 进行支付button
		buttonPay = (Button) view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
		
		return view;
	}

	/**
	 * OBOX平台面值卡数据拉取完成
	 */
	@Override
	public void notifyCardGridViewRefresh() {
		// With no card list, only a toast shows, the layout stays as it was, and the pay button
		// gets no listener.
		if (payCards.getCards() == null) {
			SnailPayUtil.showToast("没有面值卡信息");
		} else {
			layout.setVisibility(View.VISIBLE);
			// The pay button is wired only here, after cards have arrived, so it does nothing
			// before that.
			gridView.setOboxAdapter(_mContext, cardsPosition, isCustomMode, payCards.getCards(), this);
			buttonPay.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonPay)) {
			// Custom mode is set first, so a submit from the button always counts as a
			// typed-amount order.
			isCustomMode = true;
			requestSubmitOrder();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (isCustomMode) {
			// num is reset before parsing, so empty or non-numeric text, such as "" or "12a",
			// leaves num at 0.
			num = 0;
			try {
				num = Integer.parseInt(s.toString());
			} catch (Exception e) {
			}
			// 控制光标永远显示在最后
			CharSequence charSequence = customMoney.getText();
			// Moves the cursor to the end of the text after each change.
			if (charSequence instanceof Spannable) {
				Spannable spanText = (Spannable) charSequence;
				Selection.setSelection(spanText, charSequence.length());
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focusing the box enters custom mode and clears any grid selection with -1.
		if (hasFocus) {
			isCustomMode = true;
			gridView.setSelection(-1);
		} else if (null != gridView && gridView.isFocused()) {
			gridView.setSelection(cardsPosition);
		}
	}

	@Override
	public void onItemFocus(int position) {
		// A negative position means no card. It clears the grid and moves focus to the box, which
		// calls onFocusChange and turns custom mode on.
		if (position < 0) {
			gridView.clearAllSelected();
			customMoney.requestFocus();
		} else {
			isCustomMode = false;
			cardsPosition = position;
			// num is set to 1 in card mode so it is non-zero without reading the box.
			num = 1;// 此时无需处理customMoney
			if (isKeyboardShowing) {
				hideKeyboard();
			}
		}
	}

	@Override
	public void onItemClick(int position) {
		isCustomMode = false;
		cardsPosition = position;
		num = 1;// 此时无需处理customMoney
		if (isKeyboardShowing) {
			hideKeyboard();
		}
		// Unlike onItemFocus, a click goes on to submit the order straight away.
		requestSubmitOrder();
	}
}
