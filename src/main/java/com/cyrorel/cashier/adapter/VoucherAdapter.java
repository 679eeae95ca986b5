package com.cyrorel.cashier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.cyrorel.cashier.callback.TTBPayInterface;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.TTBParams;
import com.cyrorel.cashier.utils.CommonUtil;

import java.util.List;

/**
 * 兔兔币代金券列表：勾选一张券时用掉它的余额（最多到还需支付的金额），取消勾选时不再使用，
 * 每次变化后让页面重新计算需付金额
 */
public class VoucherAdapter extends BaseAdapter {

	private Context context;
	private TTBPayInterface payInterface;
	private ListView listView;

	public VoucherAdapter(Context context, TTBPayInterface payInterface, ListView listView) {
		this.context = context;
		this.payInterface = payInterface;
		this.listView = listView;
	}

	private List<TTBParams> getList() {
		return DataCache.getInstance().ttbVoucherParamsList;
	}

	/**
	 * 代金券列表更新后刷新
	 */
	public void reFreshData() {
		notifyDataSetChanged();
		listView.requestLayout();
	}

	@Override
	public int getCount() {
		return getList() == null ? 0 : getList().size();
	}

	@Override
	public TTBParams getItem(int position) {
		return getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBox checkBox = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
		final TTBParams voucher = getItem(position);
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setText(voucher.getName() + "  " + voucher.amount);
		checkBox.setChecked(voucher.getCheck());
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					double need = payInterface.getNeedMoneyCount();
					double amount = voucher.amount.isEmpty() ? 0 : Double.valueOf(voucher.amount);
					double usage = Math.max(0, Math.min(amount, need));
					voucher.setUsageAmount(CommonUtil.cashFormat2(usage));
				} else {
					voucher.setUsageAmount("");
				}
				voucher.setCheck(isChecked);
				payInterface.reFreshNeedMoneyCount();
			}
		});
		return checkBox;
	}
}
