/*
 * Lets the user pick a bank for a card payment. The page starts hidden; onActivityCreated
 * highlights the current tab and loads the bank lists once through BanksSession, after which
 * updateViewPayState shows the list and tabs. The credit and debit tabs swap the shared data list
 * that MyAdapter reads. Picking a bank writes its code, with a card type suffix, into the shared
 * payment parameters in RechargeDataCache and then submits a PayOneSession order.
 */
package com.snail.pay.sdk.fragment.common;

import android.annotation.SuppressLint;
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

import com.snail.pay.sdk.core.entry.Banks;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.BanksSession;
import com.snail.pay.sdk.core.session.order.PayOneSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankFragment extends PayBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Bank lists from the server; once set, requestBanks skips the network call.
	 */
	private Banks jsonBanks;
	private ListView listView;
	private View layout;
	private TextView text_ic;
	
	private final static String CREDIT_TAG = "credit";  // 信用卡
	private final static String DEBIT_TAG = "debit";  // 储蓄卡
	
	private View tab_layout;
	private View credit_layout;
	private TextView credit_name;
	private ImageView credit_image;
	private View debit_layout;
	private TextView debit_name;
	private ImageView debit_image;
	
	/**
	 * Rows shown by MyAdapter; it is replaced by whichever bank list matches selectTag, not
	 * filled.
	 */
	private List<Banks.Bank> data = new ArrayList<Banks.Bank>();
	private MyAdapter adapter;
	
	/**
	 * Current tab; starts on credit, matching the list shown when the banks first load.
	 */
	private String selectTag = CREDIT_TAG;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_pay_choose_bank_activity"));
		if (view == null) {
			return null;
		}
		view.requestFocus();
		initTitle(view, "选择银行");
		text_ic = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_title"));
		text_ic.setText("常用银行");
		layout = view.findViewById(ResUtil.getViewId("snailpay_choose_bank_layout"));
		// The list and tabs stay hidden until the bank lists arrive.
		layout.setVisibility(View.GONE);
		tab_layout = view.findViewById(ResUtil.getViewId("snailpay_tab_layout"));
		tab_layout.setVisibility(View.GONE);
		// View ids are built from the tag, e.g. CREDIT_TAG gives
		// "snailpay_tab_tabs_layout_credit".
		credit_layout = view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_layout_%s", CREDIT_TAG)));
		credit_name = (TextView) view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", CREDIT_TAG)));
		credit_image = (ImageView) view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", CREDIT_TAG)));
		credit_name.setText("信用卡");
		// The tag is read back in onClick to tell which tab was pressed.
		credit_layout.setTag(CREDIT_TAG);
		credit_layout.setOnClickListener(this);
		debit_layout = view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_layout_%s", DEBIT_TAG)));
		debit_name = (TextView) view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_name", DEBIT_TAG)));
		debit_image = (ImageView) view.findViewById(ResUtil.getViewId(String.format("snailpay_tab_tabs_%s_image", DEBIT_TAG)));
		debit_name.setText("储蓄卡");
		debit_layout.setTag(DEBIT_TAG);
		debit_layout.setOnClickListener(this);
		listView = (ListView) view.findViewById(ResUtil.getViewId("snailpay_list_view"));
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setTagView needs the tab views found in onCreateView; selectTag decides which tab is
		// highlighted.
		setTagView();
		requestBanks();
	}

	private void requestBanks() {
		if (jsonBanks == null) {
			BanksSession session = new BanksSession(new OnFinishListener<Banks>() {

				@Override
				public void notifyUIRefresh(Banks banks) {
					jsonBanks = banks;
					// The credit list is shown first, matching the default selectTag.
					data = jsonBanks.getCredit_banks();
					// Builds a fresh adapter and reveals the list and tabs.
					updateViewPayState();
				}
				
				@Override
				public void notifyShowError(String error) {
					AlertUtil.show(_mContext, error);
				}
			});
			// Sends the request; the result arrives in the listener above.
			getPayService().getRequest(_mContext, session);
		} else {
			updateViewPayState();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		Banks.Bank bank = data.get(position);
		if (bank != null) {
			// The pay parameter is the bank code plus "_C" on the credit tab or "_D" otherwise,
			// e.g. code 01 on the debit tab gives "01_D".
			RechargeDataCache.getInstance().paymentParams.backcd = String.format("%s%s", bank.getBankcd(), (selectTag == CREDIT_TAG ? "_C" : "_D") );
			OnFinishListener<Order> listener = new OnFinishListener<Order>() {
				
				@Override
				public void notifyUIRefresh(Order recharge) {
					// Any code other than "1" shows the server message and keeps the user here;
					// only "1" goes on to finishOrder.
					if (!"1".equals(recharge.getCode())) {
						AlertUtil.show(_mContext, recharge.getMessage());
					} else {
						finishOrder(recharge);
					}
				}
				
				@Override
				public void notifyShowError(String error) {
					AlertUtil.show(_mContext, error);
				}
			};
			PayOneSession session = new PayOneSession(listener);
			// buildOrder receives the session, and the order result comes back through the
			// listener above.
			buildOrder(session);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(credit_layout) || v.equals(debit_layout)) {
			// The tag is "credit" or "debit", set on each tab layout in onCreateView.
			selectTag = v.getTag().toString();
			setTagView();
			if (selectTag.equals(CREDIT_TAG)) {
				data = jsonBanks.getCredit_banks();
			} else if (selectTag.equals(DEBIT_TAG)) {
				data = jsonBanks.getDebit_banks();
			}
			// The same adapter is told to redraw; getCount and getView read the new data list
			// directly.
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 设置标签页的选择状态
	 */
	private void setTagView() {
		// Both tabs are first reset to unselected and clickable. The chosen one is then
		// highlighted and made unclickable, so pressing it again does nothing.
		credit_name.setTextColor(Color.BLACK);
		credit_image.setVisibility(View.GONE);
		credit_layout.setClickable(true);
		debit_name.setTextColor(Color.BLACK);
		debit_image.setVisibility(View.GONE);
		debit_layout.setClickable(true);
		TextView name = null;
		ImageView image = null;
		if (selectTag.equals(CREDIT_TAG)) {
			name = credit_name;
			image = credit_image;
			credit_layout.setClickable(false);
		} else if (selectTag.equals(DEBIT_TAG)) {
			name = debit_name;
			image = debit_image;
			debit_layout.setClickable(false);
		}
		// The selected tab gets an opaque highlight colour and its indicator image.
		name.setTextColor(0xffff363f);
		image.setVisibility(View.VISIBLE);
	}
	
	private void updateViewPayState() {
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		layout.setVisibility(View.VISIBLE);
		tab_layout.setVisibility(View.VISIBLE);
	}
	
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count follows whichever list data currently points to.
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			// Items and ids are not used; onItemClick reads data by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View view = View.inflate(_mContext, ResUtil.getLayoutId("snailpay_pay_choose_bank_item"), null);
			ImageView imageView = (ImageView) view.findViewById(ResUtil.getViewId("snailpay_text_item_image"));
			TextView textView = (TextView) view.findViewById(ResUtil.getViewId("snailpay_text_item_name"));
			imageView.setImageResource(ResUtil.getDrawableId(data.get(position).getImageName()));
			textView.setText(data.get(position).getName());
			return view;
		}

	}

}
