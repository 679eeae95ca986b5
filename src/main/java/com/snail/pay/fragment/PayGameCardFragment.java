/*
 * Lets the user pay with a prepaid card. A type grid picks the card kind, and reloadCardList maps
 * it to a platform id kept in the shared DataCache: 100 for the default kind, 223 or 227
 * otherwise. For 223 and 227 a denomination grid is built from card lists fetched once per
 * platform. Every request goes through the activity's shared HttpApp, which reports results to
 * onHttpCallback; that method tells responses apart by identity against the session fields.
 * Pressing pay validates input, copies it into DataCache.paymentParams and sends the platform's
 * pay session, and the 223 and 227 paths then poll order status until success or the retry limit.
 */
package com.snail.pay.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.GameCardConst;
import com.snail.pay.json.JsonBase;
import com.snail.pay.json.JsonCards;
import com.snail.pay.session.CaptchaSession;
import com.snail.pay.session.CardsSession;
import com.snail.pay.session.CheckOrderSession;
import com.snail.pay.session.PayGameCardSession;
import com.snail.pay.session.PayJunwCardSession;
import com.snail.pay.session.PaySnailCardSession;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.AlertUtil;
import com.snail.util.util.ResUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same instance handles button clicks, taps on both grids and every HTTP result.
 */
public class PayGameCardFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,OnHttpCallbackListener{
	
	/**
	 * onHttpCallback compares each finished session with these fields, so each field must hold the
	 * latest request of its kind. cardCaptchaSession and initCaptchaSession also supply the uuid
	 * sent as paymentParams.random.
	 */
	private CardsSession cardsSession;
	private CaptchaSession cardCaptchaSession;
	private CaptchaSession initCaptchaSession;
	private PayGameCardSession gameCardSession;
	private PaySnailCardSession snailCardSession;
	private PayJunwCardSession junwCardSession;
	private CheckOrderSession checkOrderSession;

	private TextView titleText;
	private View backButton;
	private View gameCardLayout;
	private TextView accountText;
	private GridView cardGrid;
	private GridView typeGrid;
	private TextView priceText;
	private EditText cardInput, passwordInput;
	private EditText captchaInput;
	private ImageButton captchaImage;
	private View payButton;
	private TextView gridLabel;
	private TextView typeGridLabel;
	
	private int amount = 1;//默认数量
	private JsonCards cardsForPlatform227;  //骏网的面值
	private JsonCards cardsForPlatform223;  //游戏点卡的面值
	/**
	 * Picks the cached card list by the DataCache platform id: 227 and 223 each have their own
	 * list, and any other id, 100 included, gives null, which reloadCardList takes as the cue to
	 * fetch cards.
	 */
	private JsonCards currentCards(){
		DataCache cache = DataCache.getInstance();
		if(cache.paymentParams.platformId == 227){
			return cardsForPlatform227;
		}else if(cache.paymentParams.platformId == 223){
			return cardsForPlatform223;
		}
		
		return null;
	}
	
	/**
	 * Stores the list in the slot for the current platform id; for any other id the list is not
	 * kept.
	 */
	private void setCurrentCards(JsonCards card){
		DataCache cache = DataCache.getInstance();
		if(cache.paymentParams.platformId == 227){
			cardsForPlatform227 = card;
		}else if(cache.paymentParams.platformId == 223){
			cardsForPlatform223 = card;
		}
	}
	
	private CardTypeAdapter cardTypeAdapter;
	private PayCardListAdapter cardListAdapter;
		
	/**
	 * Index into GameCardConst.CardTypeList; reloadCardList reads that entry's id to choose the
	 * denominations and the platform.
	 */
	private int selectedCardType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(ResUtil.getLayoutId("snailpay_game_card_activity"), container, false);
		root.requestFocus();

		//设置title
		titleText = (TextView) root.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);
		
		//返回按钮
		backButton = root.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		//游戏点卡布局
		gameCardLayout = root.findViewById(ResUtil.getViewId("snailpay_game_card_layout"));
		// Stays hidden until the first default-captcha reply arrives in onHttpCallback.
		gameCardLayout.setVisibility(View.GONE);
		
		//账号
		accountText = (TextView) root.findViewById(ResUtil.getViewId("snailpay_game_card_text_account"));
				
		//游戏点卡面额
		cardGrid = (GridView) root.findViewById(ResUtil.getViewId("snailpay_game_card_grid_view"));
		cardGrid.setOnItemClickListener(this);		
		//游戏点卡类型
		typeGrid = (GridView) root.findViewById(ResUtil.getViewId("snailpay_game_card_type_grid_view"));
		typeGrid.setOnItemClickListener(this);
		
		//支付金额
		priceText = (TextView) root.findViewById(ResUtil.getViewId("snailpay_game_card_text_price"));
		priceText.setVisibility(View.GONE);

		//验证码
		captchaInput = (EditText) root.findViewById(ResUtil.getViewId("snailpay_game_card_input_captcha"));
		// The captcha controls are shown only when a captcha reply says a captcha is in use.
		captchaInput.setVisibility(View.GONE);
		captchaImage = (ImageButton) root.findViewById(ResUtil.getViewId("snailpay_game_card_image_captcha"));
		captchaImage.setVisibility(View.GONE);
		captchaImage.setOnClickListener(this);
		//点卡卡号
		cardInput = (EditText) root.findViewById(ResUtil.getViewId("snailpay_game_card_input_card"));
		cardInput.setHint("请输入"+DataCache.getInstance().paymentParams.platformName+"卡号");
		passwordInput = (EditText) root.findViewById(ResUtil.getViewId("snailpay_game_card_input_password"));
		passwordInput.setHint("请输入"+DataCache.getInstance().paymentParams.platformName+"密码");

		//支付按钮
		payButton = root.findViewById(ResUtil.getViewId("snailpay_game_card_button_pay"));
		payButton.setOnClickListener(this);

		//标签文字
		gridLabel = (TextView)root.findViewById(ResUtil.getViewId("snailpay_game_card_text_gridlab"));
		gridLabel.setText("请选择充值面额：");
		
		typeGridLabel = (TextView)root.findViewById(ResUtil.getViewId("snailpay_game_card_type_gridlab"));
		typeGridLabel.setText("请选择充值卡类型：");
		
		return root;
	}
	
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Starts on platform 100, the one reloadCardList uses for type id 0, and loads its
		// captcha; cards are fetched only once a type mapping to 223 or 227 is tapped.
		DataCache.getInstance().paymentParams.platformId = 100;
		typeGrid.setAdapter(createCardTypeAdapter());
		loadInitCaptcha();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getActivity().onBackPressed();
		}else if(v.equals(captchaImage)){
			refreshCaptcha();
		} else if (v.equals(payButton)) {
			String cardNo = cardInput.getText().toString();
			String cardPassword = passwordInput.getText().toString();
			String captcha = captchaInput.getText().toString();
			
			DataCache cache = DataCache.getInstance();
			// Card number and password must be non-empty; the captcha may be blank and is sent as
			// typed.
			if(TextUtils.isEmpty(cardNo)){
				AlertUtil.show(getActivity(), "请输入卡号");
			}else if(TextUtils.isEmpty(cardPassword)){
				AlertUtil.show(getActivity(), "请输入密码");
			} else {
				cache.paymentParams.cardNo = cardNo;
				cache.paymentParams.cardPassword = cardPassword;
				cache.paymentParams.captchaValue = captcha;
				// Platform 100 pays directly with the default captcha's uuid and needs no
				// denomination.
				if(cache.paymentParams.platformId == 100){
					cache.paymentParams.random = initCaptchaSession.getUuid();
					paySnailCard();
				}else{
					// Ignores the tap while no card list has loaded or the selection lies outside
					// cardItems.
					if(currentCards() == null || cardItems == null || selectedCardIndex >= cardItems.size()){
						return;
					}
					cache.paymentParams.random = cardCaptchaSession.getUuid();
					JsonCards.Card card = (JsonCards.Card) cardItems.get(selectedCardIndex).get("card");
					cache.paymentParams.card = card;
					
					// Multiplies the card's money by paymentParams.amount as the cache holds it at
					// this point. For example, money 50 and amount 1 against leastCharge 100 shows
					// the alert and returns before anything is sent.
					if(cache.paymentParams.card.getMoney()*cache.paymentParams.amount < cache.importParams.leastCharge){
						AlertUtil.show(getActivity(), "您至少要选择充值 "+cache.importParams.leastCharge+" "+cache.paymentParams.card.getCurrencyName());
						return;
					}
					cache.paymentParams.dcardType = GameCardConst.CardTypeList.get(selectedCardType).getId();

					// Price times amount; for example, 30 × 1 gives dcardMoney "30". setScale(0)
					// without a rounding mode throws ArithmeticException for a fractional result.
					BigDecimal price = card.getPrice().multiply(new BigDecimal(amount));
					cache.paymentParams.dcardMoney = price.setScale(0)+"";
					
					cache.paymentParams.amount = amount;
					// Dispatches on the platform that reloadCardList set; any other id sends
					// nothing.
					if(cache.paymentParams.platformId == 227){
						payJunwCard();
					}else if(cache.paymentParams.platformId == 223){
						payGameCard();
					}
				}
			}
		}
	}
	
	/**
	 * 加载默认验证码图片
	 */
	private void loadInitCaptcha(){
		// The listener is set again before each request because the HttpApp is shared through the
		// activity. CaptchaSession(1) is the default-platform captcha, and its reply reveals the
		// card layout.
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		
		initCaptchaSession = new CaptchaSession(1);
		httpApp.request(initCaptchaSession);
	}
	
	private void requestCards(){
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		
		// The card list and its captcha go in one request call, so both results can arrive in the
		// same callback batch.
		cardsSession = new CardsSession();
		cardCaptchaSession = new CaptchaSession(0);
		httpApp.request(cardsSession, cardCaptchaSession);
	}
	
	private void refreshCaptcha(){
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		
		// Replaces cardCaptchaSession, so the callback matches the new reply and the next 223 or
		// 227 payment sends its uuid.
		cardCaptchaSession = new CaptchaSession(0);
		httpApp.setProgressDismiss(true);
		httpApp.request(cardCaptchaSession);
	}
	
	private void payGameCard(){
		// Resets the counter that queryOrder increments. setProgressDismiss(false) pairs with the
		// explicit dialogDismiss calls made when the pay reply fails or polling ends.
		retryCount = 0;
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		gameCardSession = new PayGameCardSession();
		httpApp.setProgressDismiss(false);
		httpApp.request(gameCardSession);
	}
	
	private void paySnailCard(){
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		// Platform 100 has no order polling: a code of "1" in the reply goes straight to the
		// success page.
		snailCardSession = new PaySnailCardSession();
		httpApp.request(snailCardSession);
	}
	
	private void payJunwCard(){
		// Same setup as payGameCard: the poll counter is reset and the dialog is left for polling
		// to close.
		retryCount = 0;
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		junwCardSession = new PayJunwCardSession();
		httpApp.setProgressDismiss(false);
		httpApp.request(junwCardSession);
	}
	
	@Override
	public void onHttpCallback(HttpSession[] sessions) {
		// A batch may hold several sessions. The early returns below leave the loop, so sessions
		// after a rejected card list in the same batch are not handled.
		for(HttpSession session : sessions){
			if(session.equals(cardsSession)){
				// The parsed list is cached under the current platform, so later type switches on
				// that platform rebuild from it without a new request.
				setCurrentCards(new JsonCards((String) cardsSession.getResponseData()));
				if(!currentCards().getCode().equals("1")){
					Toast.makeText(getActivity(), currentCards().getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(currentCards().getCards() == null){
					Toast.makeText(getActivity(), "没有面值卡信息", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// createCardListAdapter runs reloadCardList again, which now finds the cached list
				// and builds the items.
				cardGrid.setAdapter(createCardListAdapter());
				
				amount = 1;
				updateAmountText();
				updatePriceText();
			}else if(session.equals(cardCaptchaSession)){
				if(cardCaptchaSession.isUseCaptcha()){
					Bitmap bitmap = (Bitmap) cardCaptchaSession.getResponseData();
					captchaImage.setImageBitmap(bitmap);
					captchaInput.setVisibility(View.VISIBLE);
					captchaImage.setVisibility(View.VISIBLE);
				}
			}else if(session.equals(initCaptchaSession)){
				if(initCaptchaSession.isUseCaptcha()){
					Bitmap bitmap = (Bitmap) initCaptchaSession.getResponseData();
					captchaImage.setImageBitmap(bitmap);
					captchaInput.setVisibility(View.VISIBLE);
					captchaImage.setVisibility(View.VISIBLE);
					accountText.setText("账号: "+DataCache.getInstance().importParams.account);
				}
				// The layout is revealed after this reply whether or not a captcha is in use.
				gameCardLayout.setVisibility(View.VISIBLE);
			}else if(session.equals(gameCardSession)){
				JsonBase jsonBase = new JsonBase((String) gameCardSession.getResponseData());
				// The 223 and 227 replies signal success with "success", unlike the "1" of the
				// card-list and platform-100 replies. On success the raw reply is kept so
				// queryOrder can read data.orderNo from it.
				if(!"success".equals(jsonBase.getCode())){
					((BaseFragmentActivity)getActivity()).getHttpApp().dialogDismiss();
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					DataCache.getInstance().paymentParams.orderResponse = (String)gameCardSession.getResponseData();
					queryOrder();
				}
			}else if(session.equals(snailCardSession)){
				JsonBase jsonBase = new JsonBase((String) snailCardSession.getResponseData());
				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					((BaseFragmentActivity)getActivity()).startFragment(new PaymentOkFragment());
				}
			}else if(session.equals(junwCardSession)){
				JsonBase jsonBase = new JsonBase((String) junwCardSession.getResponseData());
				if(!"success".equals(jsonBase.getCode())){
					((BaseFragmentActivity)getActivity()).getHttpApp().dialogDismiss();
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					DataCache.getInstance().paymentParams.orderResponse = (String) junwCardSession.getResponseData();
					queryOrder();
				}
			}else if(session.equals(checkOrderSession)){
				try {
					JSONObject result = new JSONObject((String)checkOrderSession.getResponseData());
					String payState = result.getString("payState");
					String imprestState = result.getString("imprestState");
					HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
					// Both states must be "1" for success. retryCount is 1 after the first query,
					// so failing results 1 to 4 schedule another query 2000 ms later, and the
					// fifth (retryCount 5) opens the failure page: at most five queries.
					if("1".equals(payState) && "1".equals(imprestState)){
						httpApp.dialogDismiss();
						((BaseFragmentActivity)getActivity()).startFragment(new PaymentOkFragment());
					}else {
						if(retryCount>4){
							httpApp.dialogDismiss();
							((BaseFragmentActivity)getActivity()).startFragment(new PaymentFaildFragment());	
						}else{
							new Handler().postDelayed(new CheckOrderRetryTask(this), 2000);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Static, so the posted task reaches the fragment only through this field; run skips the query
	 * once the fragment is no longer added.
	 */
	private static class CheckOrderRetryTask implements Runnable{
		private PayGameCardFragment fragment;
		
		public CheckOrderRetryTask(PayGameCardFragment f){
			this.fragment = f;
		}
		@Override
		public void run() {
			if(this.fragment.isAdded()){
				this.fragment.queryOrder();
			}
		}
	
	}
	
	private int retryCount = 0;
	Handler handler = new Handler();
	/**
	 * Incrementing retryCount before sending is what bounds the polling. If orderResponse lacks
	 * data.orderNo, the exception is logged and the check is sent with an empty order number.
	 */
	final void queryOrder(){
		retryCount++;
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		DataCache cache = DataCache.getInstance();
		String orderNo = "";
		try {
			JSONObject result = new JSONObject(cache.paymentParams.orderResponse);
			JSONObject data = result.getJSONObject("data");
			orderNo = data.getString("orderNo");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		checkOrderSession = new CheckOrderSession(orderNo);
		
		httpApp.request(checkOrderSession);
	}
	
	/**
	 * 创建可用面值卡列表适配器
	 */
	private PayCardListAdapter createCardListAdapter(){
		// Rebuilds cardItems first so the new adapter, which also gets this fragment, starts from
		// the fresh list.
		reloadCardList();
		cardListAdapter = new PayCardListAdapter(this, cardItems, getActivity());
		return cardListAdapter;
	}
	
	/**
	 * 创建游戏点卡类型适配器
	 */
	private CardTypeAdapter createCardTypeAdapter(){
		// The type list is the fixed GameCardConst.CardTypeList, and the selection starts at its
		// first entry.
		selectedCardType = 0;
		
		cardTypeAdapter = new CardTypeAdapter(this, GameCardConst.CardTypeList, getActivity());
		return cardTypeAdapter;
	}

	
	
	//可用的面值卡列表及其对应的按钮显示状态
	List<Map<String,Object>> cardItems;
	
	/**
	 * Index into cardItems read by pay and the price text; every reload resets it to 0 and moves
	 * it to a 100 item when one exists.
	 */
	int selectedCardIndex;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onGridItemSelected((ViewGroup)parent, view, position);		
	}
	
	/**
	 * 勾选/取消选择
	 */
	final void onGridItemSelected(ViewGroup parent, View view, int index){
		// Card grid: every visible cell is drawn unselected, then the tapped one is highlighted,
		// and the amount resets to 1.
		if(parent.equals(cardGrid)){//充值面额列表
			selectedCardIndex = index;
			for(int i = 0; i < parent.getChildCount(); i++){
				TextView t = (TextView) ((LinearLayout)parent.getChildAt(i)).getChildAt(0);
				t.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price1"));
				t.setTextColor(0xff6dc343);
			}
			
			TextView t = (TextView) ((LinearLayout)view).getChildAt(0);
			t.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price2"));
			t.setTextColor(0xffffffff);
			
			amount = 1;
			updateAmountText();
			updatePriceText();
		}else if(parent.equals(typeGrid)){//充值卡类型
			selectedCardType = index;
			
			// Hidden before reloading; the captcha comes back only if the reload triggers
			// requestCards or loadInitCaptcha and that reply asks for a captcha.
			captchaInput.setVisibility(View.GONE);
			captchaImage.setVisibility(View.GONE);
			
			//刷新可用面值卡列表
			reloadCardList();
			
			// Child i is paired with CardTypeList entry i, so the grid's cells must follow the
			// list order.
			for(int i = 0; i < parent.getChildCount(); i++){
				ImageView t = (ImageView) ((LinearLayout)parent.getChildAt(i)).getChildAt(0);
				t.setBackgroundResource(GameCardConst.CardTypeList.get(i).getNormalResId());
			}
			
			ImageView t = (ImageView) ((LinearLayout)view).getChildAt(0);
			t.setBackgroundResource(GameCardConst.CardTypeList.get(index).getPressdResId());
		}
	}
	
	/**
	 * 更新应付RMB金额
	 */
	private void updatePriceText(){
		// Shows price × amount; for example, price 50 and amount 1 gives 50元. Nothing is drawn
		// without a valid selection.
		if(currentCards() != null && cardItems != null && selectedCardIndex < cardItems.size()){
			JsonCards.Card card = (JsonCards.Card) cardItems.get(selectedCardIndex).get("card");
			priceText.setText(Html.fromHtml("<span color=\"#949494\">需支付的RMB金额: "+" <font color=\"#6dc343\">"+(card.getPrice().multiply(new BigDecimal(amount)))+"元</font></span>"));
		}
	}
	
	/**
	 * 更新数量文字
	 */
	private void updateAmountText(){
		if(currentCards() != null && cardItems != null && selectedCardIndex < cardItems.size()){
			JsonCards.Card card = (JsonCards.Card) cardItems.get(selectedCardIndex).get("card");
			String amountText = card.getMoney()+card.getCurrencyName()+" × "+amount+"张";
		}
	}
	
	/**
	 * 根据当前点卡类型更新可用的面值卡列表
	 */
	private void reloadCardList(){
		// Every call starts a fresh list and resets the selection.
		cardItems = new ArrayList<Map<String,Object>>();
		selectedCardIndex = 0;
		
		//游戏点卡类型面额数据
		int[] cardsId = null;
		// Type ids 7, 8 and 19 use fixed denomination tables on platform 223. Id 10 uses the
		// prices of the cached 227 cards, so before those load cardsId stays null and no items are
		// built. Id 0 switches to platform 100, hides the grid and reloads the default captcha.
		// Any other id keeps the current platform.
		switch(GameCardConst.CardTypeList.get(selectedCardType).getId()){
		case 7: cardsId = GameCardConst.CARD_TYPE_DM_SD; DataCache.getInstance().paymentParams.platformId = 223; break;
		case 8: cardsId = GameCardConst.CARD_TYPE_DM_WY; DataCache.getInstance().paymentParams.platformId = 223; break;
		case 19: cardsId = GameCardConst.CARD_TYPE_DM_QB; DataCache.getInstance().paymentParams.platformId = 223; break;

		case 10: 
			if(cardsForPlatform227 != null && cardsForPlatform227.getCards() != null){
				cardsId = new int[cardsForPlatform227.getCards().size()];
				for(int i = 0; i < cardsForPlatform227.getCards().size(); i++){
					// For example, 227 cards priced 10, 30 and 100 give {10, 30, 100}, so each
					// card matches its own price below.
					cardsId[i] = cardsForPlatform227.getCards().get(i).getPrice().intValue(); 
				}
			}
			DataCache.getInstance().paymentParams.platformId = 227; 
			break;
		case 0: DataCache.getInstance().paymentParams.platformId = 100;cardGrid.setVisibility(GridView.GONE);loadInitCaptcha();return;
		}

		boolean hasOneHundred = false;
		
		// A null list means this platform has not been fetched yet, so requestCards is sent, and
		// its callback calls reloadCardList again.
		JsonCards currentCards = currentCards();
		if(currentCards != null){
			cardGrid.setVisibility(GridView.VISIBLE);
			for(JsonCards.Card card : currentCards.getCards()){
				if(cardsId != null){
					for(int i = 0; i < cardsId.length; i++){
						// A card is kept when its price equals an entry of cardsId; compareTo
						// ignores scale, so 100.00 matches 100.
						if(card.getPrice().compareTo(new BigDecimal(cardsId[i])) == 0){//面额在当前类型的面额列表中
							Map<String,Object> item = new HashMap<String,Object>();
							BigDecimal money = card.getPrice().multiply(new BigDecimal(amount));
							item.put("text", money.setScale(0)+"元\n"+"("+card.getMoney() + card.getCurrencyName() + ")");
							// The first kept item is drawn selected by default.
							item.put("color", (cardItems.size() == 0) ? 0xffffffff : 0xff6dc343);
							item.put("bg", (cardItems.size() == 0) ? ResUtil.getDrawableId("snailpay_bg_price2") : ResUtil.getDrawableId("snailpay_bg_price1"));
							item.put("card", card);
							
							// A 100 item overrides that default: it is drawn selected and becomes
							// selectedCardIndex, and if several exist the last one wins.
							if(card.getPrice().compareTo(new BigDecimal(100)) == 0){
								item.put("color", 0xffffffff);
								item.put("bg", ResUtil.getDrawableId("snailpay_bg_price2"));
								hasOneHundred = true;
								selectedCardIndex = cardItems.size();
							}
							
							cardItems.add(item);
						}
					}
				}
			}
			
			//有100的面值时默认选中它，取消第一项的选中状态
			if(hasOneHundred && selectedCardIndex != 0){
				Map<String,Object> item = cardItems.get(0);
				item.put("color", 0xff6dc343);
				item.put("bg", ResUtil.getDrawableId("snailpay_bg_price1"));
			}
			
			if(cardListAdapter != null){
				cardListAdapter.notifyDataSetChanged();
			}
		}else{
			requestCards();
		}
	}

	
}
