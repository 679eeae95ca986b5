/*
 * Collects a card password for the current payment platform, with the card-number box hidden. On
 * pay it stores the number and password in DataCache and shows a captcha dialog that uses a
 * SnailCardCaptchaCallback. The input hints are format strings filled with the platform name from
 * DataCache.paymentParams. The remark text is shown only when paymentParams.extra equals
 * PAY_PLATFORM_EXTRA_TTB.
 */
package com.snail.pay.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

public class PaySnailCardBaseFragment extends PayBaseFragment implements View.OnClickListener {
    
    protected View view;

    protected View buttonPay;
    
    protected EditText inputPassword;

    protected EditText inputCard;
    
    /**
     * Compared with paymentParams.extra; a match makes the remark text visible.
     */
    protected static final String PAY_PLATFORM_EXTRA_TTB = "2";
    
    /**
     * 显示价格
     */
    protected TextView textPrice;
    
    /**
     * 备注
     */
    protected TextView textRemark;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//设置布局view
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_snail_card_activity"));
		if (view == null)
			return null;
		
		textTitle = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		
		//初始化头部
		initTitle(view,DataCache.getInstance().paymentParams.platformName);
		//初始化底部
		initFloatBottom(view);
		
		//设置卡号信息
		inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
		// The layout hint is a format string whose placeholder takes the platform name.
		inputCard.setHint(String.format(inputCard.getHint().toString(), DataCache.getInstance().paymentParams.platformName));
		// The card-number box stays hidden, so it cannot be typed into and its text goes to
		// DataCache as it stands.
		inputCard.setVisibility(View.GONE);
		
		//设置通用密码
		inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
		// The filled-in hint is reused as the alert text when the password is empty.
		inputPassword.setHint(String.format(inputPassword.getHint().toString(), DataCache.getInstance().paymentParams.platformName));
		
		//设置pay按钮
        buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
        
        textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
        // The price view is looked up with a null check and hidden when present.
        if (textPrice != null)textPrice.setVisibility(View.GONE);
        if (PAY_PLATFORM_EXTRA_TTB.equals(DataCache.getInstance().paymentParams.extra)) {
        	textRemark = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_remark"));
        	textRemark.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		displayMyPage(0);
		
		// The pay button gets its listener only once the activity has been created.
		buttonPay.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.equals(buttonPay)) {
			String card = "";
			if (inputCard != null) {
				card = inputCard.getText().toString();
			}
			String password = inputPassword.getText().toString();
			// Only the password is required; when it is empty, its hint is shown as the alert and
			// nothing is stored.
			if (TextUtils.isEmpty(password)) {
				AlertUtil.show(_mContext, inputPassword.getHint().toString());
			} else {
				DataCache dataCache = DataCache.getInstance();
				dataCache.paymentParams.cardNo = card;
				dataCache.paymentParams.cardPassword = password;
				// After caching the card number and password in the shared DataCache, the captcha
				// dialog opens with this fragment's callback.
				showCaptchaDialog(_mContext, 1, new SnailCardCaptchaCallback(this));
			}
		}
	}
}
