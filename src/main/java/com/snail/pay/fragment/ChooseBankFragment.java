/*
 * Lets the user pick a bank for card payment. After the views are built, onActivityCreated
 * highlights the selected tab. It then either requests the bank list through the host activity's
 * HttpApp or, when banks is already loaded, binds the list at once. Tab clicks swap bankList
 * between credit and debit banks. A row click stores the bank code plus the card-type suffix and
 * sends a pay request; onHttpCallback then either shows an error toast or saves the order and
 * opens OrderFragment. Both requests share the one onHttpCallback, which tells them apart by
 * comparing each session with the stored session fields.
 */
package com.snail.pay.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBanks;
import com.snail.pay.json.JsonBanks.Bank;
import com.snail.pay.json.JsonBase;
import com.snail.pay.session.BanksSession;
import com.snail.pay.session.PayOneSession;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,OnHttpCallbackListener {
	private BanksSession banksSession;
	private PayOneSession paySession;
	private TextView titleText;
	private TextView chooseBankText;
	private View backButton;
	
	private BankListAdapter adapter;
	private TextView creditTab;
	private TextView debitTab;
	private ListView bankListView;
	private View chooseBankLayout;
	
	private ImageView creditIndicator;
	private ImageView debitIndicator;
	
	/**
	 * Parsed bank list; it stays null until the first BanksSession reply, and requestBanks uses
	 * that null to decide whether to fetch again.
	 */
	private JsonBanks banks;
	
	/**
	 * Banks for the selected tab; onItemClick indexes into it by row position, so it has to match
	 * the rows on screen.
	 */
	List<Bank> bankList = new ArrayList<Bank>();
	
	/**
	 * Suffix that matches the tab tags set in onCreateView; it picks the highlighted tab and is
	 * appended to the bank code on a row click.
	 */
	private String cardType = "_C";//C:信用卡 D:储蓄卡

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(
				ResUtil.getLayoutId("snailpay_choose_bank"), container, false);
		rootView.requestFocus();
		titleText = (TextView) rootView.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("选择银行");
		chooseBankText=(TextView) rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_text"));
		chooseBankText.setText("常用银行");
		backButton = rootView.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		
		chooseBankLayout = rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_layout"));
		// Hidden until bank data is bound, so nothing shows while the request is pending.
		chooseBankLayout.setVisibility(View.GONE);
		
		creditTab = (TextView)rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_tab1"));
		debitTab = (TextView)rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_tab2"));
		creditIndicator = (ImageView)rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_img1"));
		debitIndicator = (ImageView)rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_img2"));
		bankListView = (ListView)rootView.findViewById(ResUtil.getViewId("snailpay_choose_bank_listview"));
		bankListView.setOnItemClickListener(this);
		
		creditTab.setText("信用卡");
		debitTab.setText("储蓄卡");
		
		// The tags carry the card-type suffix, so onClick can read the new cardType straight from
		// the clicked tab.
		creditTab.setTag("_C");
		debitTab.setTag("_D");

		creditTab.setOnClickListener(this);
		debitTab.setOnClickListener(this);
		
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// updateTabs runs before the request, so the default credit tab is highlighted while the
		// list is still loading.
		updateTabs();
		requestBanks();
	}
	
	private void requestBanks() {
		if(this.banks == null) {
			HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
			// Sets this fragment as the HttpApp listener before the request, so the reply is
			// delivered to onHttpCallback here.
			httpApp.setOnHttpCallbackListener(this);
			banksSession = new BanksSession();
			httpApp.request(banksSession);
		} else {
			bindAdapter();
			chooseBankLayout.setVisibility(View.VISIBLE);
		}
	}

	
	@Override
	public void onClick(View v) {
		if(v.equals(backButton)) {
			getActivity().onBackPressed();
		} else if(v.equals(creditTab) || v.equals(debitTab)) {
			cardType = v.getTag().toString();
			updateTabs();
			
			// A tag other than _C or _D leaves bankList unchanged.
			if(cardType.equals("_C")) {
				bankList = banks.getCreditBanks();
			} else if(cardType.equals("_D")) {
				bankList = banks.getDebitBanks();
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	private void bindAdapter() {
		bankListView.setAdapter(createAdapter());
	}
	
	private BaseAdapter createAdapter() {
		adapter = new BankListAdapter(this);
		return adapter;
	}
	
	private void updateTabs()
	{
		creditTab.setTextColor(Color.BLACK);
		debitTab.setTextColor(Color.BLACK);
		creditIndicator.setVisibility(View.GONE);
		debitIndicator.setVisibility(View.GONE);
		creditTab.setClickable(true);
		debitTab.setClickable(true);
		TextView tab = null;
		ImageView indicator = null;
		if (cardType.equals("_C"))
		{
			tab = creditTab;
			indicator = creditIndicator;
		}
		else if (cardType.equals("_D"))
		{
			tab = debitTab;
			indicator = debitIndicator;
		}
		tab.setTextColor(0xFFFF363F);
		indicator.setVisibility(View.VISIBLE);
		indicator.setClickable(false);
	}

	@Override
	public void onHttpCallback(HttpSession[] sessions) {
		for(HttpSession session : sessions) {
			// Each session is matched with equals against the stored fields; a session that
			// matches neither field is skipped.
			if(session.equals(banksSession)) {
				String json = (String) banksSession.getResponseData();
				banks = new JsonBanks(json);
				if(banks != null) {
					// The credit list is loaded first, matching the default _C cardType.
					bankList = banks.getCreditBanks();
					bindAdapter();
					chooseBankLayout.setVisibility(View.VISIBLE);
				}
			} else if(session.equals(paySession)) {
				JsonBase jsonBase = new JsonBase((String) paySession
						.getResponseData());
				// Any code other than the string 1 counts as failure and shows the server message;
				// on 1 the raw response is kept in DataCache before OrderFragment is started.
				if (!jsonBase.getCode().equals("1")) {
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else {
					DataCache.getInstance().paymentParams.orderResponse = (String) paySession
							.getResponseData();
					((BaseFragmentActivity)getActivity()).startFragment(new OrderFragment());
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Joins the tapped bank's code and the suffix; for example, a bank code ABC on the debit
		// tab gives ABC_D.
		DataCache.getInstance().paymentParams.backcd = bankList.get(position).getBankcd()+cardType;
		requestPay();
		
	}

	private void requestPay() {
		HttpApp httpApp = ((BaseFragmentActivity)getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		// A fresh session is made for each request, so onHttpCallback only reacts to the latest
		// pay request.
		paySession = new PayOneSession();
		httpApp.request(paySession);
	}
}
