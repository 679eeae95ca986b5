/*
 * Shows a tabbed grid of prices for paying by carrier SMS and sends the chosen card down one of
 * three payment routes. onActivityCreated highlights the default tab and, through loadData,
 * batches card-list requests for platforms 203, 225 and 212 together with a captcha request.
 * onHttpCallback stores each parsed list and chains a card-type request after a 203 list that has
 * cards. The grid is first drawn when the 212 reply succeeds. Tab clicks change operatorTag, which
 * fillGridItems, selectGridItem, updateRemark and onClick all branch on, while selectedIndex and
 * selectedCard track the chosen grid item. Pressing pay copies the selection into the shared
 * DataCache payment parameters and either requests an order or opens PayUnFragment; a successful
 * order reply moves on to SendSmsFragment.
 */
package com.snail.pay.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.json.JsonCards;
import com.snail.pay.json.JsonCards.Card;
import com.snail.pay.json.JsonCardsType;
import com.snail.pay.session.CaptchaSession;
import com.snail.pay.session.CardsSession;
import com.snail.pay.session.CardsTypeSession;
import com.snail.pay.session.PayMobileSmsSession;
import com.snail.pay.session.PayOneSession;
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

public class PaySmsFragment extends BaseFragment
		implements View.OnClickListener,AdapterView.OnItemClickListener,OnHttpCallbackListener {
	
	private TextView titleText;
	private View smsLayout;
	private View backButton;
	private View tab1Fragment;
	private TextView infoText;
	private GridView gridView;
	private TextView priceText;
	private TextView unicomTab;
	private TextView telecomTab;
	private TextView mobileTab;
	private EditText captchaInput;
	private TextView gridLabelText;
	private ImageView unicomIndicator;
	private ImageView telecomIndicator;
	private ImageView mobileIndicator;
	private ImageButton captchaImage;
	private TextView remarkText;
	private View payButton;
	/**
	 * Rows backing the grid adapter, each a map with "text", "color" and "bg" keys; the same list
	 * instance is cleared and refilled for every tab, so the adapter never needs to be rebuilt to
	 * show another operator.
	 */
	List<Map<String, Object>> gridItems;

	private CardsSession cardsSession203;//支付平台id：203、225、212
	private CardsSession cardsSession225;
	private CardsSession cardsSession212;
	private CardsTypeSession cardsTypeSession;
	private PayOneSession payOneSession;
	private PayMobileSmsSession payMobileSmsSession;
	private CaptchaSession captchaSession;
	private SimpleAdapter gridAdapter;
	private JsonCards cards203;
	private JsonCards cards225;
	private JsonCards cards212;
	private JsonCardsType cardsType;
	private Card selectedCard;
	/**
	 * Position into the current operator's card list; selectTab resets it to 0 and selectGridItem
	 * sets it from the clicked position.
	 */
	int selectedIndex;
	/**
	 * Multiplied into both the minimum-charge check in onClick and the price shown by
	 * updatePriceText.
	 */
	private int quantity = 1;   //赋值数量为一
	/**
	 * Holds one of the tab tags set in onCreateView; onClick, updateRemark and fillGridItems treat
	 * any value other than "2" and "4" as telecom.
	 */
	private String operatorTag = "2";//默认移动


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Layout, view and drawable ids are all looked up by resource name through ResUtil rather
		// than through compiled R constants.
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_mobile_sms_activity"), container, false);
		view.requestFocus();// 禁止EditText获取焦点
		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);//标题赋值

		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		// Stays hidden until card data is available, either in the 212 callback or in loadData's
		// cached branch.
		smsLayout = view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_layout"));// 显示整个选项卡界面按钮
		//不显示
		smsLayout.setVisibility(View.GONE);

		tab1Fragment = view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_tab1_fragment"));
		tab1Fragment.setVisibility(View.GONE);

		unicomTab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_tab1"));
		telecomTab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_tab2"));
		mobileTab = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_tab3"));
		unicomIndicator = (ImageView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_img1"));
		telecomIndicator = (ImageView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_img2"));
		mobileIndicator = (ImageView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_img3"));

		infoText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_text_info"));
		infoText.setVisibility(View.GONE);

		gridView = (GridView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_grid_view"));
		gridView.setOnItemClickListener(this);

		priceText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_text_price"));

		captchaInput = (EditText) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_input_captcha"));
		// The captcha input and image stay hidden until a captcha response reports that a captcha
		// is in use.
		captchaInput.setVisibility(View.GONE);
		captchaImage = (ImageButton) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_image_captcha"));
		captchaImage.setOnClickListener(this);
		captchaImage.setVisibility(View.GONE);
		remarkText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_text_remark"));

		payButton = view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_button_pay"));
		payButton.setOnClickListener(this);

		gridLabelText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_mobile_sms_text_gridlab"));

		//需要用到的文字内容
		gridLabelText.setText("选择充值金额：");
		infoText.setText("用户支付RMB的50%为运营商手续费");
		unicomTab.setText("中国联通");
		telecomTab.setText("中国电信");
		mobileTab.setText("中国移动");
		// These tags are copied into operatorTag on click; with the default "2", the mobile tab
		// starts selected.
		unicomTab.setTag("4");//4:212；2:225;3:203
		telecomTab.setTag("3");//3:203
		mobileTab.setTag("2");//2:225

		unicomTab.setOnClickListener(this);
		telecomTab.setOnClickListener(this);
		mobileTab.setOnClickListener(this);

		// Created empty here so fillGridItems can clear it before any card data has arrived.
		gridItems = new ArrayList<Map<String, Object>>();

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// selectTab must run before loadData because the cached branch of loadData fills the grid
		// from operatorTag and selectedIndex, which selectTab resets to 0.
		selectTab();//选择移动/电信/联通
		loadData();///加载布局数据
	}
	
	@Override
	public void onClick(View v) {

		if (v.equals(backButton)) {
			getActivity().onBackPressed();//返回
		} else if (v.equals(captchaImage)) {
			requestCaptcha();//刷新验证码
		} else if (v.equals(payButton)) {
			// May be empty when the captcha was never shown; it is passed on unchecked.
			String captchaValue = captchaInput.getText().toString();
			DataCache dataCache = DataCache.getInstance();
			dataCache.paymentParams.card = selectedCard;
			dataCache.paymentParams.captchaValue = captchaValue;
			// Taken from the most recent captchaSession, which requestCaptcha replaces on each
			// refresh, so it matches the image on screen.
			dataCache.paymentParams.random = captchaSession.getUuid();
			dataCache.paymentParams.amount = quantity;
			//赋值进关键常量

			//当充值数量小于最少充值数量不符合
			if (dataCache.paymentParams.card.getMoney()*dataCache.paymentParams.amount < dataCache.importParams.leastCharge) {
				AlertUtil.show(getActivity(),
						"您至少要选择充值 " + dataCache.importParams.leastCharge + " "
								+ dataCache.paymentParams.card.getCurrencyName());
			}else {
				// platformId is written into DataCache before each route: "2" requests a 225
				// one-pay order, "4" opens PayUnFragment without a request from here, and any
				// other tag requests a 203 SMS order.
				if (operatorTag.equals("2")) {//移动 225 请求PayOneSession
					dataCache.paymentParams.platformId = 225;
					requestOnePay();
				} //212 联通切换页面请求数据PayUnFragment层
				else if(operatorTag.equals("4")){

					dataCache.paymentParams.platformId = 212;
					((BaseFragmentActivity) getActivity()).startFragment(new PayUnFragment());

				}//电信 203 走短信流程
				else
				{
					dataCache.paymentParams.platformId = 203;//203

					requestSmsPay();
					//请求PayMobileSmsSession


				}

			}
		}else if (v.equals(unicomTab) || v.equals(telecomTab) || v.equals(mobileTab)) {
			operatorTag = v.getTag().toString();
			// selectTab also resets selectedIndex to 0, so refreshCards below picks the first card
			// of the newly chosen operator.
			selectTab();//切换界面
			updateRemark();//更新注释文字
			refreshCards();///在切换界面两条线路的时候 gridItems里面的数据是同一份，所以在切换的时候应该刷新数据在重新加载
		} 

	}

	/**
	 * Builds two notes shared by all operators, then a third with the purchase limits: "2" gives
	 * 100 per day and 1000 per month, "3" gives 50 and 100, and any other tag gives 100 and 300.
	 */
	private void updateRemark() {

		StringBuffer sb = new StringBuffer();
		sb.append("1.用户通过发送短信进行充值，短信发送费用0.1元/条，由运营商收取。\n");
		sb.append("\n2.由于运营商需要收取50%充值渠道费用，请注意您的扣费金额，大额充值建议您使用其他充值方式更实惠。");

		if (operatorTag.equals("2")) {//移动

			sb.append("\n\n3.购买限额：100元/日，1000元/月，超出将无法购买，请购买前仔细确认。");
			remarkText.setText(sb.toString());
		}
		else if (operatorTag.equals("3")) {//电信

			sb.append("\n\n3.购买限额：50元/日，100元/月，超出将无法购买，请购买前仔细确认。");
			remarkText.setText(sb.toString());
		}
		else 
		{
			//联通
			sb.append("\n\n3.购买限额：100元/日，300元/月，超出将无法购买，请购买前仔细确认。");
			remarkText.setText(sb.toString());
		}



	}

	/**
	 * Resets all three tabs to black text with hidden indicators, then colours the tab matching
	 * operatorTag and shows its indicator.
	 */
	private void selectTab() {//选项框的选择界面

		selectedIndex = 0;
		ImageView indicatorView = null;
		TextView tabView = null;

		unicomTab.setTextColor(Color.BLACK);
		telecomTab.setTextColor(Color.BLACK);
		mobileTab.setTextColor(Color.BLACK);

		unicomIndicator.setVisibility(View.GONE);
		telecomIndicator.setVisibility(View.GONE);
		mobileIndicator.setVisibility(View.GONE);

		unicomTab.setClickable(true);
		telecomTab.setClickable(true);
		mobileTab.setClickable(true);

		if (operatorTag.equals("4")) {//联通
			indicatorView = unicomIndicator;
			tabView = unicomTab;
		}else if (operatorTag.equals("2")) {//移动
			indicatorView = mobileIndicator;
			tabView = mobileTab;
		}else if (operatorTag.equals("3")) {
			indicatorView = telecomIndicator;
			tabView = telecomTab;
		}

		// ARGB literal with full alpha, so the highlight colour is opaque.
		tabView.setTextColor(0xFFFF363F);
		indicatorView.setVisibility(View.VISIBLE);
		indicatorView.setClickable(false);

	}

	/**
	 * Refills gridItems in place and notifies the adapter; gridAdapter is null until
	 * createGridAdapter first runs, so the notify is skipped on the first fill.
	 */
	private void refreshCards() {//刷新布局
		fillGridItems();//填入内容

		if(gridAdapter != null){
			gridAdapter.notifyDataSetChanged();//通知数据改变
		}
		updatePriceText();
	}

	private void loadData() {
		// Refetches when any of the four results is missing; cardsType is not requested here but
		// only after the 203 reply, through requestCardsType.
		if(cards203 == null || cards225 == null || cards212 ==null || cardsType == null){

			HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();//获取当前activity
			httpApp.setOnHttpCallbackListener(this);//拥有回调功能
			// Keeps the progress dialog open across the batch; the 212 branch of onHttpCallback
			// dismisses it explicitly on both success and failure.
			httpApp.setProgressDismiss(false);

			cardsSession203 = new CardsSession(203);
			cardsSession225 = new CardsSession(225);
			cardsSession212 = new CardsSession(212);
			captchaSession = new CaptchaSession(0);

			// All four sessions go out in one call, and onHttpCallback receives them together as
			// varargs.
			httpApp.request(cardsSession203,cardsSession225,cardsSession212,captchaSession);//请求数据


		}else{
			// Cached branch: all four results are already held, so the grid, remark and price are
			// redrawn without any network call.
			refreshCards();
			gridView.setAdapter(createGridAdapter());//刷新adapter
			updateRemark();//更新内容
			updatePriceText();//更新价格文本
			smsLayout.setVisibility(View.VISIBLE);
		}
	}

	// 只有电信需要请求这个CardsTypeId
	private void requestCardsType(String  cardsList) {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		cardsTypeSession = new CardsTypeSession(cardsList);

		httpApp.setProgressDismiss(true);
		httpApp.request(cardsTypeSession);
	}

	private void requestCaptcha() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		// A new session is made on every refresh, so the uuid read in onClick belongs to the
		// latest image.
		captchaSession = new CaptchaSession(0);
		httpApp.request(captchaSession);
	}

	private void requestSmsPay(){//短信支付方式 传入对应数据android对象的属性值
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		// Built without arguments; the payment values are written into DataCache by onClick just
		// before this call.
		payMobileSmsSession = new PayMobileSmsSession();
		httpApp.request(payMobileSmsSession);


	}
	private void requestOnePay(){//移动225
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		payOneSession = new PayOneSession(225);
		httpApp.request(payOneSession);


	}

	@Override
	public void onHttpCallback(HttpSession... httpSessions) {
		// Each response is matched against the current session fields. A failed 203 or 225 code
		// skips only that session; any other failed code returns from the whole callback, so any
		// later sessions in the same batch are not handled.
		for(HttpSession httpSession : httpSessions){

			// A 203 list that has cards triggers the card-type request; the telecom grid needs
			// both the list and cardsType before it can show filtered cards.
			if (httpSession.equals(cardsSession203)) {//203
				cards203 = new JsonCards((String) cardsSession203.getResponseData());
				if (!cards203.getCode().equals("1")) {
					Toast.makeText(getActivity(), cards203.getMessage(), Toast.LENGTH_SHORT).show();
					continue;
				}

				if(cards203.getCards() != null){

					requestCardsType(cards203.getCardIdList());//进入请求

				}

			}else if(httpSession.equals(cardsSession225))//225

			{
				cards225 = new JsonCards((String) cardsSession225.getResponseData());

				if (!cards225.getCode().equals("1")) {
					Toast.makeText(getActivity(), cards225.getMessage(), Toast.LENGTH_SHORT).show();
					continue;
				}


			}else if(httpSession.equals(cardsSession212))//212
			{
				// Only this branch reveals the layout and creates the adapter, and it dismisses
				// the dialog that loadData left open in both outcomes.
				HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
				cards212 = new JsonCards((String) cardsSession212.getResponseData());
				if (!cards212.getCode().equals("1")) {
					Toast.makeText(getActivity(), cards212.getMessage(), Toast.LENGTH_SHORT).show();
					httpApp.dialogDismiss();
					return;
				}
				httpApp.dialogDismiss();
				smsLayout.setVisibility(View.VISIBLE);
				refreshCards();
				// The adapter is created after refreshCards, so its first binding already sees the
				// filled gridItems.
				gridView.setAdapter(createGridAdapter());//刷新adapter
				updateRemark();//更新内容
				updatePriceText();//更新价格文本
			}

			else if (httpSession.equals(payOneSession))  {//移动支付

				// A code of "1" means success; anything else shows the server message and stays on
				// this screen.
				JsonBase jsonBase = new JsonBase((String)payOneSession.getResponseData());

				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					DataCache dataCache = DataCache.getInstance();
					// The full raw order reply is kept in DataCache alongside the other payment
					// parameters.
					dataCache.paymentParams.orderResponse = (String)payOneSession.getResponseData();
					JSONObject paymentParams;
					try {
						// The SMS text is read from "smsorder" inside the "paymentParams" object;
						// if either key is missing, the JSONException is printed and no fragment
						// is opened.
						paymentParams = new JSONObject((String)payOneSession.getResponseData()).getJSONObject("paymentParams");
						String message = paymentParams.getString("smsorder");
						Bundle arg = new Bundle();//传到 sendSmsFragment
						arg.putString("message", message);
						// Only the mobile route reaches this branch, so the mobile tab's label and
						// tag are passed to SendSmsFragment.
						arg.putString("tagText", mobileTab.getText().toString());
						arg.putString("tag", mobileTab.getTag().toString());
						Fragment smsFragment = new SendSmsFragment();
						smsFragment.setArguments(arg);
						((BaseFragmentActivity)getActivity()).startFragment(smsFragment);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}else if(httpSession.equals(cardsTypeSession)){

				// A failed code returns from the whole callback, so any later sessions in the same
				// batch are skipped.
				cardsType = new JsonCardsType((String) cardsTypeSession.getResponseData());
				if (!cardsType.getCode().equals("1")) {
					Toast.makeText(getActivity(), cardsType.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}
			}

			else if (httpSession.equals(captchaSession)) {//验证码部分
				// The image and input are revealed only when the session reports that a captcha is
				// required; otherwise both stay hidden.
				if (captchaSession.isUseCaptcha()) {
					Bitmap bitmap = (Bitmap) captchaSession.getResponseData();
					captchaImage.setImageBitmap(bitmap);
					captchaInput.setVisibility(View.VISIBLE);
					captchaImage.setVisibility(View.VISIBLE);
				}
			} else if (httpSession.equals(payMobileSmsSession)) {
				// 短信支付结果
				JsonBase jsonBase = new JsonBase((String) payMobileSmsSession.getResponseData());
				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					DataCache dataCache = DataCache.getInstance();
					dataCache.paymentParams.orderResponse = (String) payMobileSmsSession.getResponseData();
					//传递要显示的运营商
					Bundle arg = new Bundle();
					arg.putString("message", jsonBase.getMessage());
					// Passes the tab whose tag equals operatorTag, falling back to the telecom tab
					// for any other tag.
					if(unicomTab.getTag().toString().equals(operatorTag))
					{
						arg.putString("tagText", unicomTab.getText().toString());
						arg.putString("tag", unicomTab.getTag().toString());
					}else
					{
						arg.putString("tagText", telecomTab.getText().toString());
						arg.putString("tag", telecomTab.getTag().toString());
					}


					Fragment smsFragment = new SendSmsFragment();
					smsFragment.setArguments(arg);
					((BaseFragmentActivity)getActivity()).startFragment(smsFragment);

				}
			}
		}

	}
	/**
	 * Rebuilds gridItems for the current operator and sets selectedCard to the card at
	 * selectedIndex. When that operator's response is loaded but has no cards, it shows a toast,
	 * hides the layout and returns with the list left empty.
	 */
	private void fillGridItems() {
		gridItems.clear();//原来数据清空
		// Stays an empty list when the chosen operator's response has not arrived yet, which
		// leaves the grid empty.
		List<Card> cards = new ArrayList<JsonCards.Card>();//卡数据
		if (operatorTag.equals("2")) {//移动

			if (cards225 != null) {
				if(cards225.getCards() == null){//无卡  直接返回
					Toast.makeText(getActivity(), "没有面值卡信息", Toast.LENGTH_SHORT).show();
					smsLayout.setVisibility(View.GONE);
					return;
				}else
				{
					cards = cards225.getCards();

					if(cards225.getCards() != null){
						// Called after selectTab has reset selectedIndex to 0, this picks the
						// first card, matching the highlighted first grid item.
						selectedCard = cards225.getCards().get(selectedIndex);//初始化android对象的卡属性
					}

					smsLayout.setVisibility(View.VISIBLE);


				}

			}
		}else if (operatorTag.equals("4")) {//联通


			if (cards212 != null) {
				if(cards212.getCards() == null){//无卡直接返回
					Toast.makeText(getActivity(), "没有面值卡信息", Toast.LENGTH_SHORT).show();
					smsLayout.setVisibility(View.GONE);
					return;
				}else
				{
					cards = cards212.getCards();

					if(cards212.getCards() != null){
						selectedCard = cards212.getCards().get(selectedIndex);
					}

					smsLayout.setVisibility(View.VISIBLE);
				}

			}

		}
		else {//电信

			if (cards203 != null) {
				if(cards203.getCards() == null){//无卡直接返回
					Toast.makeText(getActivity(), "没有面值卡信息", Toast.LENGTH_SHORT).show();
					smsLayout.setVisibility(View.GONE);
					return;
				}else
				{
					// Telecom uses the getCards overload that takes the tag and the card-type
					// result instead of the plain list.
					cards = cards203.getCards(operatorTag,cardsType);//将按钮文字传入

					if(cards203.getCards(operatorTag,cardsType) != null){

						selectedCard = cards203.getCards(operatorTag,cardsType).get(selectedIndex);
					}



					smsLayout.setVisibility(View.VISIBLE);
				}

			}
		}
		if(cards != null)

		{
			for(int i = 0; i < cards.size(); i ++)
			{
				Card card = cards.get(i);
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("text",card.getMoney() + card.getCurrencyName());//进行填充gridItems里面的  HashMap.put 填入数据
				// Because gridItems was cleared first, size() is 0 only for the first card, which
				// gets white text on bg_price2; this matches the highlight that selectGridItem
				// applies to a clicked item.
				item.put("color",gridItems.size()==0?Color.WHITE:Color.BLACK);// 文字颜色：第一项白色，其余黑色
				item.put("bg", gridItems.size()==0?ResUtil.getDrawableId("snailpay_bg_price2"):
					ResUtil.getDrawableId("snailpay_bg_price1")); //第一项 bg_price2   否则bg_price1
				gridItems.add(item);}
		}
	}


	/**
	 * Binds each row's "text" value to snailpay_one_text and keeps the adapter in gridAdapter so
	 * refreshCards can notify it later.
	 */
	private SimpleAdapter createGridAdapter() {
		int resource = ResUtil.getLayoutId("snailpay_one_item");
		String[] from = new String[]{"text"};
		int[] to = new int[]{ResUtil.getViewId("snailpay_one_text")};
		
		gridAdapter = new PriceGridAdapter(this, getActivity(), gridItems,
				resource, from, to);
		
		return gridAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectGridItem((ViewGroup) parent, view, position);
	}
	
	/**
	 * Maps the clicked position onto the current operator's card list to set selectedCard, then
	 * restyles the grid and refreshes the price.
	 */
	final void selectGridItem(ViewGroup parent, final View view, int position) {
		
		selectedIndex = position;

		if (operatorTag.equals("2")) {//移动
			
			if (cards225.getCards() != null) {
				
				selectedCard = cards225.getCards().get(selectedIndex);
			}


		}else if(operatorTag.equals("4")){

			if (cards212.getCards() != null) {

				selectedCard = cards212.getCards().get(selectedIndex);
			}


		}else
		{

			if (cards203.getCards(operatorTag,cardsType) != null) {
				selectedCard = cards203.getCards(operatorTag,cardsType).get(selectedIndex);
			}


		}

		
		// getChildCount covers only the child views currently attached, so those are reset to the
		// unselected style before the clicked view is highlighted; each child is cast to TextView.
		for (int i = 0; i < parent.getChildCount(); i++) {
			
			TextView childView = (TextView)parent.getChildAt(i);
			childView.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price1"));
			childView.setTextColor(Color.BLACK);
		}
		
		TextView textView = (TextView) view;
		textView.setBackgroundResource(ResUtil.getDrawableId("snailpay_bg_price2"));
		textView.setTextColor(Color.WHITE);
		
		updatePriceText();
	}
	
	/**
	 * Multiplies the card's BigDecimal price by quantity, for example price 5.00 with quantity 1
	 * shows "5.00元"; with no selected card, the previous text is left in place.
	 */
	private void updatePriceText()//定位置就是填入price后面的显示文本
	{
		if (selectedCard != null) {
			priceText.setText(Html.fromHtml("<span color=\"#949494\">需支付的RMB金额:  <font color=\"#6dc343\">" 
							+ selectedCard.getPrice().multiply(BigDecimal.valueOf(quantity))
							+ "元</font></span>"));
		} 
	}
}
