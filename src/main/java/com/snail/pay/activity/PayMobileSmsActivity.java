/*
 * Lets the user pick one of three tagged tabs, pick a face-value card from a grid, see its price
 * and pay for it, with an optional captcha. onResume and tab clicks call requestTagData, which
 * either fetches the card list for the selected tag or rebuilds the grid from the cached list.
 * Every HTTP reply arrives in onHttpCallback, which compares each session with the session fields
 * to decide what to do. For tags other than "2", a successful card-list reply starts a card-type
 * request, and only that second reply builds the grid adapter. Paying fills DataCache, sends one
 * of two pay sessions and, on success, opens a follow-up activity with request code 88; a
 * RESULT_OK from it finishes this activity.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.snail.pay.json.JsonCards.Card;
import com.snail.pay.json.JsonCardsType;
import com.snail.pay.session.http.CaptchaSession;
import com.snail.pay.session.CardsHttpSession;
import com.snail.pay.session.CardsTypeSession;
import com.snail.pay.session.PayMobileSmsSession;
import com.snail.pay.session.PayOneSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayMobileSmsActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,OnHttpCallbackListener {

	/**
	 * These values are set as tab view tags and compared with selectTag. Tag "2" uses its own card
	 * list (cardsUmSession) and pay session (payUmSession); tags "3" and "4" share jsonCards,
	 * filtered by tag.
	 */
	private static final String DIANXIN_TAG = "3";
	private static final String LIANTONG_TAG = "4";
	private static final String YIDONG_TAG = "2";

	private TextView textTitle;

	private View buttonBack;
	private View layout;
	private TextView textTab1;
	private TextView textTab2;
	private TextView textTab3;
	private ImageView imgIndicator1;
	private ImageView imgIndicator2;
	private ImageView imgIndicator3;
	private TextView textInfo;
	private GridView gridView;
	private TextView textPrice;
	private EditText inputCaptcha;
	private ImageButton imageCaptcha;
	private TextView textRemark;
	private View buttonPay;

	/**
	 * Nothing in this class assigns num after this line, so it stays 1. It multiplies the card
	 * money in the minimum-charge check and the price in setPriceView.
	 */
	private int num=1;//充值数量数量
	/**
	 * The initial value "4" is textTab1's tag, so the first tab is highlighted on the first
	 * onResume.
	 */
	private String selectTag=LIANTONG_TAG;//选择的联通卡、电信卡、移动卡；（移动卡的标记是2，电信卡的标记是3，联通卡的标记是4 。）

	private HttpApp app;
	private CaptchaSession captchaSession;
	private CardsHttpSession cardsSession;//获取联通卡或电信卡的面值卡列表
	private CardsTypeSession cardsTypeSession;//获取联通卡或电信卡的面值卡面值类型列表
	private PayMobileSmsSession payMobileSmsSession;//发送联通卡或电信卡的面值卡充值密码

	private CardsHttpSession cardsUmSession;//获取移动卡的面值卡列表
	private PayOneSession payUmSession;//发送移动充值卡密码

	private Card card;//选择当前的面值卡
	/**
	 * A non-null value makes requestTagData reuse the list instead of requesting it again; both
	 * lists live as long as the activity.
	 */
	private JsonCards jsonCards,jsonCardsUm;
	private JsonCardsType jsonCardsType;


	private SimpleAdapter adapter;
	/**
	 * The same list object is cleared and refilled by setCardData, so notifyDataSetChanged on the
	 * existing adapter picks up new rows.
	 */
	private List<Map<String, Object>> data;
	/**
	 * This is an index into the current tag's card list. clearTabView resets it to 0 on every tab
	 * change and every resume.
	 */
	private int cardsPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so this call cannot move
		// below the next line.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_mobile_sms_activity"));
		initViewIds();
		textTitle.setText(DataCache.getInstance().platformName);
		buttonBack.setOnClickListener(this);

		textInfo.setText("用户支付RMB的50%为运营商手续费");

		//联通话费充值
		gridView.setOnItemClickListener(this);
		imageCaptcha.setOnClickListener(this);
		textTab1.setText("中国联通");
		textTab2.setText("中国电信");
		textTab3.setText("中国移动");
		textTab1.setTag(LIANTONG_TAG);
		textTab2.setTag(DIANXIN_TAG);
		textTab3.setTag(YIDONG_TAG);
		buttonPay.setOnClickListener(this);
		textTab1.setOnClickListener(this);
		textTab2.setOnClickListener(this);
		textTab3.setOnClickListener(this);

		data=new ArrayList<Map<String,Object>>();
		app=new HttpApp(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The card layout and captcha views stay hidden until replies arrive. On returning from a
		// child activity without RESULT_OK, the cached lists are reused and requestTagData(true)
		// requests only a fresh captcha.
		layout.setVisibility(View.GONE);
		inputCaptcha.setVisibility(View.GONE);
		imageCaptcha.setVisibility(View.GONE);
		textInfo.setVisibility(View.GONE);
		setTagView();
		requestTagData(true);
	}

	private void initViewIds() {
		textTitle=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack=findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		layout = findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_layout"));
		textTab1=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_tab1"));
		textTab2=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_tab2"));
		textTab3=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_tab3"));
		imgIndicator1=(ImageView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_img1"));
		imgIndicator2=(ImageView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_img2"));
		imgIndicator3=(ImageView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_img3"));
		textInfo=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_text_info"));
		gridView=(GridView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_grid_view"));
		textPrice=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_text_price"));
		inputCaptcha=(EditText) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_input_captcha"));
		imageCaptcha=(ImageButton) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_image_captcha"));
		textRemark=(TextView) findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_text_remark"));
		buttonPay=findViewById(ResUtil.getViewId(this, "snailpay_mobile_sms_button_pay"));
	}

	@Override
	public void onClick(View v) {
		if(v.equals(buttonBack)){
			setResult(RESULT_CANCELED);
			finish();
		}else if(v.equals(imageCaptcha)){
			requestCaptcha();
		}else if(v.equals(buttonPay)&&card!=null){
			String strCaptcha=inputCaptcha.getText().toString();
			DataCache cache=DataCache.getInstance();
			cache.card=card;
			cache.productName=card.getCardName();
			cache.cardTypeId=String.valueOf(card.getId());
			cache.captchaValue=strCaptcha;
			// Every requestTagData(true) from onResume creates a captchaSession through
			// requestCards2, requestUmCards2 or requestCaptcha, so it exists before a card can be
			// selected.
			cache.random=captchaSession.getUuid();
			cache.amount=num;
			// Example: card money 10, amount 1, leastCharge 20 gives 10 < 20, so the alert is
			// shown and no request is sent.
			if(cache.card.getMoney()*cache.amount<cache.leastCharge){
				AlertUtil.show(this, "您至少要选择充值 "+cache.leastCharge+" 牛币");
			}else{
				if(selectTag.equals(YIDONG_TAG)){
					requestPayUm();
				}else{
					requestPayMobile();
				}	
			}
		}else if(v.equals(textTab1)||v.equals(textTab2)||v.equals(textTab3)){
			// Each tab's tag is one of the three constants, so selectTag never leaves that set.
			// Passing false means a tab switch does not fetch a new captcha.
			selectTag=v.getTag().toString();
			setTagView();
			setTextRemark();
			requestTagData(false);
		}
	}

	private void setTextRemark() {
		StringBuffer remark=new StringBuffer();
		remark.append("1.用户通过发送短信进行充值，短信发送费用0.1元/条，由运营商收取。");
		remark.append("\n\n2.由于运营商需要收取50%充值渠道费用，请注意您的扣费金额，大额充值建议您使用其他充值方式更实惠。");
		// Tags "2" and "3" get a monthly limit of 100 in the third remark line; tag "4" gets 200.
		if(selectTag.equals(YIDONG_TAG)||selectTag.equals(DIANXIN_TAG)){
			remark.append("\n\n3.购买限额：50元/日，100元/月，超出将无法购买，请购买前仔细确认。");
		}else{
			remark.append("\n\n3.购买限额：50元/日，200元/月，超出将无法购买，请购买前仔细确认。");
		}
		textRemark.setText(remark.toString());
	}

	/**
	 * When the list for the tag is not cached yet, it is requested (together with a captcha when
	 * the flag is true) and the method returns. The reply handler refreshes the grid later.
	 * Otherwise the grid is rebuilt at once from the cache.
	 */
	private void requestTagData(boolean isResuestCaptcha) {
		if(selectTag.equals(YIDONG_TAG)){
			if(jsonCardsUm==null){
				if(isResuestCaptcha){
					requestUmCards2();
				}else{
					requestUmCards();
				}
				return;
			}
		}else{
			if(jsonCards==null){
				if(isResuestCaptcha){
					requestCards2();
				}else{
					requestCards();
				}
				return;
			}
		}

		updateCard();
		if(isResuestCaptcha){
			requestCaptcha();
		}
	}

	private void setTagView() {
		clearTabView();
		TextView textView=null;
		ImageView imageView=null;
		// selectTag always matches one of these branches, so textView and imageView are non-null
		// below.
		if(selectTag.equals(LIANTONG_TAG)){
			textView=textTab1;
			imageView=imgIndicator1;
		}else if(selectTag.equals(YIDONG_TAG)){
			textView=textTab3;
			imageView=imgIndicator3;
		}else if(selectTag.equals(DIANXIN_TAG)){
			textView=textTab2;
			imageView=imgIndicator2;
		}
		textView.setTextColor(0xffff363f);
		imageView.setVisibility(View.VISIBLE);
		imageView.setClickable(false);
	}

	private void updateCard() {
		layout.setVisibility(View.VISIBLE);
		// setCardData sets card back to null and re-picks it, so the price must be refreshed after
		// it. The adapter is created only in the card-type reply, so it may still be null here.
		setCardData();
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
		setPriceView();		
	}

	private void clearTabView() {
		// Resetting to 0 keeps the selected card in line with setCardData, which highlights row 0.
		cardsPosition=0;
		//tag 2:yidong, 3:dianxin, 4:liantong
		textTab1.setTextColor(0xff000000);
		textTab2.setTextColor(0xff000000);
		textTab3.setTextColor(0xff000000);
		imgIndicator1.setVisibility(View.GONE);
		imgIndicator2.setVisibility(View.GONE);
		imgIndicator3.setVisibility(View.GONE);
		textTab1.setClickable(true);
		textTab2.setClickable(true);
		textTab3.setClickable(true);
	}

	private void requestCards() {
		cardsSession=new CardsHttpSession();
		app.setOnHttpCallbackListener(this);
		// This is false here and true for the card-type request that follows. The failure branches
		// in onHttpCallback set it back to true and dismiss the dialog themselves.
		app.setProgressDismiss(false);
		app.request(cardsSession);
	}
	private void requestCards2() {
		cardsSession=new CardsHttpSession();
		captchaSession=new CaptchaSession(0);
		app.setOnHttpCallbackListener(this);
		app.setProgressDismiss(false);
		app.request(cardsSession,captchaSession);
	}

	private void requestUmCards() {
		// The same argument 202 is passed to PayOneSession in requestPayUm.
		cardsUmSession=new CardsHttpSession(202);
		app.setOnHttpCallbackListener(this);
		app.setProgressDismiss(true);
		app.request(cardsUmSession);
	}
	private void requestUmCards2() {
		cardsUmSession=new CardsHttpSession(202);
		captchaSession=new CaptchaSession(0);
		app.setOnHttpCallbackListener(this);
		app.setProgressDismiss(true);
		app.request(cardsUmSession,captchaSession);
	}

	private void requestCardsType(String cardId) {
		cardsTypeSession=new CardsTypeSession(cardId);
		app.setOnHttpCallbackListener(this);
		app.setProgressDismiss(true);
		app.request(cardsTypeSession);
	}

	private void requestCaptcha() {
		captchaSession=new CaptchaSession(0);
		app.setOnHttpCallbackListener(this);
		app.request(captchaSession);
	}

	private void requestPayMobile() {
		payMobileSmsSession=new PayMobileSmsSession();
		app.setOnHttpCallbackListener(this);
		app.request(payMobileSmsSession);
	}

	private void requestPayUm() {
		payUmSession=new PayOneSession(202);
		app.setOnHttpCallbackListener(this);
		app.request(payUmSession);
	}

	@Override
	public void onHttpCallback(HttpSession... session) {
		// A return inside this loop also skips any later sessions in the same callback. For
		// example, a failed card list stops a captcha delivered alongside it from being shown.
		for (HttpSession s : session) {
			if(s.equals(cardsSession)){
				JsonBase jsonBase=JsonBase.parseObject((String) cardsSession.getResponseData());
				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(this, jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
					app.setProgressDismiss(true);
					if(app.getProgressDialog()!=null){
						app.getProgressDialog().dismiss();
					}
					return;
				}else{
					try {
						// A parse exception is only logged; the null check below then reports that
						// there are no card details.
						jsonCards=JsonCards.parseObject_2((String) cardsSession.getResponseData());	
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(jsonCards==null){
						Toast.makeText(this, "没有面值卡信息", Toast.LENGTH_SHORT).show();
						app.setProgressDismiss(true);
						if(app.getProgressDialog()!=null){
							app.getProgressDialog().dismiss();
						}
						return;
					}
				}
				// The grid is not built yet; that happens when the card-type reply arrives.
				requestCardsType(jsonCards.getCardIdList());
			}else if(s.equals(cardsUmSession)){
				JsonBase jsonBase=JsonBase.parseObject((String) cardsUmSession.getResponseData());
				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(this, jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}else{
					try {
						jsonCardsUm=JsonCards.parseObject_2((String) cardsUmSession.getResponseData());
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(jsonCardsUm==null){
						Toast.makeText(this, "没有面值卡信息", Toast.LENGTH_SHORT).show();
						return;
					}else{
						updateCard();
					}
				}
			}else if(s.equals(captchaSession)){
				// When isUseCaptcha is false, the captcha views stay hidden from onResume and
				// inputCaptcha stays empty.
				if(captchaSession.isUseCaptcha()){
					Bitmap bitmap=(Bitmap) captchaSession.getResponseData();
					imageCaptcha.setImageBitmap(bitmap);
					inputCaptcha.setVisibility(View.VISIBLE);
					imageCaptcha.setVisibility(View.VISIBLE);
				}	
			}else if(s.equals(payMobileSmsSession)){
				JsonBase result=JsonBase.parseObject((String) payMobileSmsSession.getResponseData());
				if(!result.getCode().equals("1")){
					Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					DataCache.getInstance().orderResponse=(String) payMobileSmsSession.getResponseData();
					Intent intent=new Intent(this,SmsActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("message", result.getMessage());
					// This branch runs only for tags "3" and "4", so the selected tab is either
					// textTab1 or textTab2.
					bundle.putString("tagText", textTab1.getTag().toString().equals(selectTag)?textTab1.getText().toString():textTab2.getText().toString());
					bundle.putString("tag", textTab1.getTag().toString().equals(selectTag)?textTab1.getTag().toString():textTab2.getTag().toString());
					intent.putExtras(bundle);
					// The request code 88 is checked in onActivityResult.
					startActivityForResult(intent,88);
				}
			}else if(s.equals(payUmSession)){
				JsonBase result=JsonBase.parseObject((String) payUmSession.getResponseData());
				if(!result.getCode().equals("1")){
					Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					DataCache.getInstance().orderResponse=(String) payUmSession.getResponseData();
					startActivityForResult(new Intent(this,OrderActivity.class),88);
				}
			}else if(s.equals(cardsTypeSession)){
				JsonBase jsonBase=JsonBase.parseObject((String) cardsTypeSession.getResponseData());
				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(this, jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}else{
					try {
						jsonCardsType=JsonCardsType.parseObject_2((String) cardsTypeSession.getResponseData());	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// After a parse exception jsonCardsType keeps its earlier value, which is then
				// passed to getCards. A new adapter replaces any earlier one each time this reply
				// arrives.
				updateCard();
				gridView.setAdapter(createAdapter());
				setTextRemark();
				setPriceView();
			}
		}
	}

	/**
	 * Example: with 3 cards and cardsPosition 0, card becomes the first card. Row 0 gets white
	 * text on snailpay_bg_price2 and the rest black on snailpay_bg_price1, because data.size() is
	 * 0 only before the first add.
	 */
	private void setCardData() {
		data.clear();
		List<Card> cards=new ArrayList<Card>();
		this.card=null;
		if(selectTag.equals(YIDONG_TAG)){
			cards=jsonCardsUm.getCards();
		}else{
			cards=jsonCards.getCards(selectTag, jsonCardsType);
		}
		if(cards!=null&&!cards.isEmpty()){
			this.card=cards.get(cardsPosition);
		}
		for (int i = 0; cards!=null&&i < cards.size(); i++) {
			Card card=cards.get(i);
			Map<String, Object> map=new HashMap<String, Object>();
			// The label is the money value followed directly by the currency name, with no
			// separator.
			map.put(MyAdapter.TEXT, card.getMoney()+card.getCurrencyName());
			map.put(MyAdapter.TEXT_COLOR, data.size()==0?0xffffffff:0xff000000);
			map.put(MyAdapter.BACK_GROUND, data.size()==0?ResUtil.getDrawableId(this, "snailpay_bg_price2"):ResUtil.getDrawableId(this, "snailpay_bg_price1"));
			data.add(map);
		}
	}

	/**
	 * Only TEXT is bound by SimpleAdapter; MyAdapter.getView applies the colour and background
	 * stored in each row.
	 */
	private SimpleAdapter createAdapter(){
		int resource=ResUtil.getLayoutId(this, "snailpay_one_item");
		String[] from={MyAdapter.TEXT};
		int[] to={ResUtil.getViewId(this, "snailpay_one_text")};
		adapter=new MyAdapter(this, data, resource, from, to);
		return adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The card is taken from the same list setCardData used, so the grid position maps
		// straight to the list index.
		this.cardsPosition=position;
		if(selectTag.equals(YIDONG_TAG)){
			if(jsonCardsUm.getCards()!=null){
				this.card=jsonCardsUm.getCards().get(cardsPosition);
			}
		}else{
			if(jsonCards.getCards(selectTag, jsonCardsType)!=null){
				this.card=jsonCards.getCards(selectTag, jsonCardsType).get(cardsPosition);
			}
		}
		// Only the child views currently attached are reset; each is cast to TextView, so the item
		// layout's root must be a TextView.
		for (int i = 0; i < parent.getChildCount(); i++) {
			TextView view2=(TextView) parent.getChildAt(i);
			view2.setBackgroundResource(ResUtil.getDrawableId(PayMobileSmsActivity.this, "snailpay_bg_price1"));
			view2.setTextColor(0xff000000);			
		}
		TextView tv=(TextView) view;
		tv.setBackgroundResource(ResUtil.getDrawableId(PayMobileSmsActivity.this, "snailpay_bg_price2"));
		tv.setTextColor(0xffffffff);
		setPriceView();
	}

	/**
	 * Example: a price of 10.00 times new BigDecimal(1) gives 10.00, because the product's scale
	 * is 2 + 0.
	 */
	private void setPriceView() {
		if(card==null){
			textPrice.setText("");
			return;
		}
		String currenyName="元";
		String price=String.valueOf(card.getPrice().multiply(new BigDecimal(num)));
		textPrice.setText("需支付的RMB金额:  "+price+currenyName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful child payment is passed on to this activity's caller.
		if(requestCode==88&&resultCode==RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Each row's text colour and background come from the map entries under TEXT_COLOR and
	 * BACK_GROUND.
	 */
	private class MyAdapter extends SimpleAdapter{
		private static final String TEXT="text";
		private static final String TEXT_COLOR="color";
		private static final String BACK_GROUND="bg";

		public MyAdapter(Context context, List<? extends Map<String, ?>> data,
				int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view=super.getView(position, convertView, parent);
			TextView textView=(TextView) view.findViewById(ResUtil.getViewId(PayMobileSmsActivity.this, "snailpay_one_text"));
			// Here data is the activity's list, the same object given to the constructor. A
			// missing or non-Integer value leaves the view as SimpleAdapter bound it.
			Object objColor=data.get(position).get(TEXT_COLOR);
			if(objColor!=null&&objColor instanceof Integer){
				int color=(Integer) objColor;
				textView.setTextColor(color);
			}
			Object bgColor=data.get(position).get(BACK_GROUND);
			if(bgColor!=null&&bgColor instanceof Integer){
				int bg=(Integer) bgColor;
				textView.setBackgroundResource(bg);
			}
			return view;
		}
	}

}
