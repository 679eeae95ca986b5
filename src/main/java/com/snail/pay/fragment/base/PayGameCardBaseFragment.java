/*
 * Base for game card payment screens. onCreateView inflates the form, sets the title and bottom
 * bar, and builds labels and hints from platformName. It shows the card area only when the
 * selected platform has sub-platforms, and writes the first sub-platform's id into DataCache
 * paymentParams. onActivityCreated fills the sub-platform selector: a CardTypeGridView when
 * SnailUtil.isGameSDK() is true, otherwise a CardTypeListView. notifyCardGridViewRefresh rebuilds
 * the denomination grid from payCards. The pay button runs toNext, which validates input, stores
 * card data in DataCache and opens a captcha dialog.
 */
package com.snail.pay.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.pay.v.CardGridView;
import com.snail.pay.v.CardTypeGridView;
import com.snail.pay.v.CardTypeListView;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;
import com.snail.sdk.core.util.SnailUtil;

/**
 * 游戏点卡页面基类 
 *
 */
public class PayGameCardBaseFragment extends PayBaseFragment implements View.OnClickListener {
	
	protected EditText inputCard;
	protected EditText inputPassword;
	protected View buttonPay;
	
	/**
	 * 选中的支付卡的位置
	 */
	public int cardsPosition;
	/**
	 * 选中子渠道的位置
	 */
	public int cardTypePosition;
	
	/**
	 * 卡列表
	 */
    protected CardGridView gridView;
    protected TextView textPrice;
    protected TextView textGridlab;
    protected TextView textTypelab;
	/**
	 * Root of the inflated layout; null if inflation failed.
	 */
	protected View view;
	
	//点卡列表
    protected View gameCardLayout;
    //子渠道列表
    protected View cardTypeView;
	
	protected int num = 1;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_game_card_activity"));
		if (view == null) {
			return null;
		}
		view.requestFocus();
		
		//标题
		initTitle(view, platformName);
		initFloatBottom(view);
		
        gameCardLayout = view.findViewById(ResUtil.getViewId("snailpay_game_card_layout"));
        gridView = (CardGridView) view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
    	
		//初始化子渠道选择列表
		cardTypeView = view.findViewById(ResUtil.getViewId("snailpay_game_card_type_grid_view"));
		
        textPrice = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_price"));
        if(textPrice != null){
        	textPrice.setVisibility(View.GONE);
        }
        inputCard = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_card"));
        // Hints are built in code from platformName rather than taken from the layout.
        inputCard.setHint("请输入"+platformName+"卡号");
        
        inputPassword = (EditText) view.findViewById(ResUtil.getViewId("snailpay_input_password"));
        inputPassword.setHint("请输入"+platformName+"密码");

        buttonPay = view.findViewById(ResUtil.getViewId("snailpay_pay_button"));
        buttonPay.setOnClickListener(this);
        
        textGridlab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_game_card_text_gridlab"));
        textGridlab.setText("请选择充值面额：");
        textTypelab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_game_card_type_gridlab"));
        textTypelab.setText("请选择充值卡类型：");

        // getNowPlatformId gives -1 when the current platform has no sub-platforms; a toast then
        // appears and the card layout is hidden.
        if(getNowPlatformId() < 0){
			SnailUtil.showToast(_mContext, "未获取到子渠道");
			gameCardLayout.setVisibility(View.GONE);
		}else{
			gameCardLayout.setVisibility(View.VISIBLE);
		}
        
        //设置当前 platformId
        if(getNowPlatformId() >= 0){
        	// Overwrites paymentParams.platformId with the first sub-platform's id. The fragment's
        	// own platformId field keeps the value read in onCreate.
        	DataCache.getInstance().paymentParams.platformId = ((Platform) platforms.get(platPosition).getSubPlatforms().get(0)).getPlatformId();
        }
        
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast must match the view type in the layout; a mismatch with the SDK mode throws
		// ClassCastException.
		if(cardTypeView != null){
			if (SnailUtil.isGameSDK()) {
				((CardTypeGridView)cardTypeView).setAdapter(_mContext, cardTypePosition, platforms.get(platPosition).getSubPlatforms());
				((CardTypeGridView)cardTypeView).setOnGridItemClickListener(new CardTypeGridItemClickListener(this));
			}else{
				((CardTypeListView)cardTypeView).setAdapter(_mContext, cardTypePosition, platforms.get(platPosition).getSubPlatforms());
				((CardTypeListView)cardTypeView).setOnGridItemClickListener(new CardTypeListItemClickListener(this));
			}
		}
	}

	/**
	 * Reads platforms at platPosition. An empty sub-platform list gives -1; otherwise the first
	 * sub-platform's id is used, so sub-platforms with ids 7 and 9 give 7.
	 */
	protected int getNowPlatformId() {
		if(platforms.get(platPosition).getSubPlatforms().size() <= 0){
			return -1;
		}
		return ((Platform) platforms.get(platPosition).getSubPlatforms().get(0)).getPlatformId();
	}
	
    @Override
    public void notifyCardGridViewRefresh() {
    	//设置默认显示第一个页
    	displayMyPage(0);
		// Each refresh resets the selection to the first card.
		cardsPosition = 0;
		int cardType = -1;
    	// Only platform id 223 filters cards by the sub-platform chosen in the selector; every
    	// other id passes -1 to getCards.
    	switch (platformId) {
			case 223:
				cardType = SnailUtil.isGameSDK() ? ((CardTypeGridView)cardTypeView).getSubPlatform().getSubPlatformId() : ((CardTypeListView)cardTypeView).getSubPlatform().getSubPlatformId();
				break;
			default:
				break;
		}
		// Needs payCards to be set, as requestPayCards does before calling this.
		gridView.setAdapter(_mContext, cardsPosition, false, CardGridView.Pattern.select, CardGridView.PriceMode.rmb, payCards.getCards(cardType), new CardGridItemSelectListener(this));
    }
    
    public void toNext() {
    	String cardNo = inputCard.getText().toString();
    	String cardPassword = inputPassword.getText().toString();
    	//取业务处理对象
    	DataCache cache = DataCache.getInstance();
    	
    	if (TextUtils.isEmpty(cardNo)) {
    		AlertUtil.show(_mContext, "请输入卡号");
    		return;
    	}
    	if (TextUtils.isEmpty(cardPassword)) {
    		AlertUtil.show(_mContext, "请输入密码");
    		return;
    	}
    	// Card number and password are stored only after both checks pass.
    	cache.paymentParams.cardNo = cardNo;
    	cache.paymentParams.cardPassword = cardPassword;
    	cache.paymentParams.card = gridView.getCard();
    	
    	// The face value times paymentParams.amount must reach importParams.leastCharge. For
    	// example, money 10, amount 1 and leastCharge 30 give 10 < 30, so an alert appears and no
    	// dialog opens.
    	if (cache.paymentParams.card.getMoney() * cache.paymentParams.amount < cache.importParams.leastCharge) {
			AlertUtil.show(_mContext, "您至少要选择充值 "+ cache.importParams.leastCharge +" "+ cache.paymentParams.card.getCurrencyName());
		} else {
			// The callback receives this fragment and continues the payment from the captcha
			// dialog.
			showCaptchaDialog(_mContext, 1, new GameCardCaptchaCallback(this));
		}
    }

	@Override
	public void onClick(View v) {
		// Only the pay button is handled; the bottom bar buttons have their own listeners.
		if(v.equals(buttonPay)){
			toNext();
		}
	}
}
