/*
 * Lets the user pick a bank for a card payment, with separate credit and debit tabs. The view is
 * built with the tab strip and the bank area both hidden. onActivityCreated then highlights the
 * current tab and either requests the bank list through a BanksSession or, when banks is already
 * set, calls showBankList, which attaches a new adapter and reveals both areas. Switching tabs
 * swaps bankList between the credit and debit lists. Tapping a row writes the chosen bank code,
 * with a card-type suffix, into the shared DataCache and then builds a PayOneSession order.
 */
package com.snail.pay.fragment.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.snail.pay.entry.Banks;
import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.session.BanksSession;
import com.snail.pay.session.order.PayOneSession;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankFragment extends PayBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView listView;
	
	private View tabLayout;
	private View bankLayout;
	private TextView titleText;
	
	private TextView creditNameText;
	private View creditTab;
	private ImageView creditImage;
	
	private TextView debitNameText;
	private View debitTab;
	private ImageView debitImage;
	
	/**
	 * Current tab, either "credit" or "debit". It must match one of the tab tags, because
	 * updateTabs only highlights those two values and onItemClick derives the code suffix from it.
	 */
	private String cardType = "credit";
	
	private BankListAdapter adapter;
	
	/**
	 * Rows for the current tab. The list starts empty and is replaced by onClick rather than
	 * changed in place.
	 */
	List<Banks.Bank> bankList = new ArrayList<Banks.Bank>();
	Banks banks;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View mainView = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_choose_bank_activity"));
		if (mainView != null) {
			//组件对象
			mainView.requestFocus();
			
			initTitle(mainView, "选择银行");
			
			titleText = (TextView) mainView.findViewById(ResUtil.getViewId("snailpay_text_title"));
			titleText.setText("常用银行");
				
			bankLayout = mainView.findViewById(ResUtil.getViewId("snailpay_choose_bank_layout"));
			// Both areas stay hidden until showBankList runs, so no tabs or list appear before
			// bank data is in place.
			bankLayout.setVisibility(View.GONE);
			
			//标签
			tabLayout = mainView.findViewById(ResUtil.getViewId("snailpay_tab_layout"));
			tabLayout.setVisibility(View.GONE);
			
			//信用卡标签
			String tabId = "credit";
			
			// Tab views are found by putting the tab id into shared id patterns, so the same
			// lookups serve the debit tab below.
			creditTab = mainView.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_layout_%s", tabId)));
			
			creditNameText = (TextView) mainView.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", tabId)));
			creditImage = (ImageView) mainView.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", tabId)));
			
			creditNameText.setText("信用卡");
			// The tag carries the tab id back to onClick, which copies it into cardType.
			creditTab.setTag(tabId);
			creditTab.setOnClickListener(this);
			
			//储蓄卡标签
			tabId = "debit";
			
			debitTab = mainView.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_layout_%s", tabId)));
			
			debitNameText = (TextView) mainView.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", tabId)));
			debitImage = (ImageView) mainView.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", tabId)));
			
			debitNameText.setText("储蓄卡");
			debitTab.setTag(tabId);
			debitTab.setOnClickListener(this);
			
			listView = (ListView) mainView.findViewById(ResUtil.getViewId("snailpay_list_view"));
			listView.setOnItemClickListener(this);
		}
		return mainView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Highlighting runs before loading, so the default credit tab is already marked while the
		// bank request is pending.
		updateTabs();
		loadBanks();
	}
	
	private void loadBanks() {
		// Issues a BanksSession request with a callback that holds this fragment only when no data
		// is held yet; otherwise the existing data is shown at once.
		if (banks == null) {
			getPayService().getRequest(_mContext, new BanksSession(new BanksSessionCallback(this)));
		} else {
			showBankList();
		}
	}

	@Override
	public void onClick(View view) {
		// updateTabs makes the selected tab unclickable, so only a switch to the other tab reaches
		// this branch.
		if (view.equals(creditTab) || view.equals(debitTab)) {
			cardType = view.getTag().toString();
			updateTabs();
			if (cardType.equals("credit")) {
				bankList = banks.getCredit_banks();
			} else if(cardType.equals("debit")) {
				bankList = banks.getDebit_banks();
			}
			// The adapter is told to refresh after bankList has been swapped for the other tab's
			// list.
			adapter.notifyDataSetChanged();
		}
	}

	final void showBankList() {
		adapter  = new BankListAdapter(this);
		listView.setAdapter(adapter);
		
		bankLayout.setVisibility(View.VISIBLE);
		tabLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Resets both tabs to black text, a hidden marker and clickable, then shows the tab matching
	 * cardType in red with its marker visible and clicks disabled.
	 */
	private void updateTabs() {
		TextView nameText = null;
		ImageView imgView = null;
		
		creditNameText.setTextColor(Color.BLACK);
		creditImage.setVisibility(View.GONE);
		creditTab.setClickable(true);
		
		debitNameText.setTextColor(Color.BLACK);
		debitImage.setVisibility(View.GONE);
		debitTab.setClickable(true);
		
		if (cardType.equals("credit")) {
			nameText = creditNameText;
			imgView = creditImage;
			creditTab.setClickable(false);
		} else if (cardType.equals("debit")) {
			nameText = debitNameText;
			imgView = debitImage;
			debitTab.setClickable(false);
		}
		nameText.setTextColor(Color.rgb(0xFF, 0x36, 0x3F));
		imgView.setVisibility(View.VISIBLE);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The position indexes the list of the tab that is currently shown.
		Banks.Bank bank = bankList.get(position);
		if (bank != null) {
			// Example: bank code "X01" becomes "X01_C" on the credit tab and "X01_D" on the debit
			// tab.
			DataCache.getInstance().paymentParams.backcd 
			
				= String.format("%s%s", bank.getBankcd(), (cardType == "credit" ? "_C" :"_D"));
			buildOrder(new PayOneSession(new PayOneSessionCallback(this)));
		}
	}
}
