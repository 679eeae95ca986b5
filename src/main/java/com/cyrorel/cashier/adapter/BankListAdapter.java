/*
 * Feeds a list view with one row per BankParams entry. Rows are recycled by keeping a ViewHolder
 * in each view's tag. Each row shows a bank logo looked up from the lowercased bank code, the card
 * name with its last digits, a limit text, and a checked or unchecked image.
 */
package com.cyrorel.cashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;

public class BankListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The initial empty list is always replaced by the constructor argument. That argument is held
	 * by reference, so changes to the caller's list appear after notifyDataSetChanged.
	 */
	private ArrayList<BankParams> bankList = new ArrayList<BankParams>();
	private LayoutInflater inflater;

	public BankListAdapter(Context context, ArrayList<BankParams> bankList) {
		this.context = context;
		this.bankList = bankList;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 获取列表尺寸
	 * 
	 */
	public int getCount() {
		return bankList.size();
	}

	/**
	 * 获取该位置信息
	 * 
	 * @param position
	 *            位置
	 */
	public Object getItem(int position) {
		return bankList.get(position);
	}

	/**
	 * 获取列表选项ID
	 * 
	 * @param position
	 *            位置
	 */
	public long getItemId(int position) {
		// The id is the position, so ids shift when entries are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BankParams bankInfo = bankList.get(position);
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(
					ResUtil.getLayoutId("snailcashier_item_yb_select_bank"),
					null);
			viewHolder.logoIv = (ImageView) convertView.findViewById(ResUtil
					.getViewId("cyrorel_yb_select_item_iv_bank"));
			viewHolder.checkBox = (ImageView) convertView.findViewById(ResUtil
					.getViewId("cyrorel_yb_select_item_cb"));
			viewHolder.nameTv = (TextView) convertView.findViewById(ResUtil
					.getViewId("cyrorel_yb_select_item_tv_card"));
			viewHolder.quotaTv = (TextView) convertView.findViewById(ResUtil
					.getViewId("cyrorel_yb_select_item_tv_quota"));
			// Storing the holder in the tag lets recycled rows skip the four findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The drawable name comes from the lowercased bank code, so code "XY" gives
		// "cyrorel_pay_yb_bank_xy". Any exception, such as a missing drawable or a null code,
		// shows the no-icon image instead.
		try {
			int logId = ResUtil.getDrawableId("cyrorel_pay_yb_bank_"
					+ bankInfo.getBankCode().toLowerCase());
			viewHolder.logoIv.setImageResource(logId);
		} catch (Exception e) {
			viewHolder.logoIv.setImageResource(ResUtil
					.getDrawableId("cyrorel_pay_no_icon"));
		}
		viewHolder.nameTv.setText(bankInfo.getCardName() + "（"
				+ bankInfo.getCardLastNum() + "）");
		// The limit resource name appends the card type to the lowercased code, so "XY" with type
		// 1 gives "snailcashier_bank_quota_xy1". On failure the text is cleared, so a recycled row
		// keeps no old limit.
		try {
			viewHolder.quotaTv.setText(ResUtil
					.getString("snailcashier_text_quota")
					+ ResUtil.getString("snailcashier_bank_quota_"
							+ bankInfo.getBankCode().toLowerCase()
							+ bankInfo.getCardType()));
		} catch (Exception e) {
			viewHolder.quotaTv.setText("");
		}
		// A positive card limit replaces the resource text with the number itself.
		if (bankInfo.getCardQuota() > 0) {
			viewHolder.quotaTv.setText(ResUtil
					.getString("snailcashier_text_quota")
					+ bankInfo.getCardQuota());
		}
		// Both branches set an image, so a recycled row never keeps the check state of its
		// previous bank.
		if (bankInfo.getCheck()) {
			viewHolder.checkBox.setImageResource(ResUtil.getDrawableId("cyrorel_yb_check_true"));
		} else {
			viewHolder.checkBox.setImageResource(ResUtil.getDrawableId("cyrorel_yb_check_false"));
		}
		return convertView;
	}

	/**
	 * 列表控件
	 * 
	 */
	public static class ViewHolder {
		/**
		 * 银行Logo
		 * */
		public ImageView logoIv;
		/**
		 * 是否选择
		 * */
		public ImageView checkBox;
		/**
		 * 银行卡名称
		 * */
		public TextView nameTv;
		/**
		 * 银行卡限额
		 * */
		public TextView quotaTv;
	}
}
