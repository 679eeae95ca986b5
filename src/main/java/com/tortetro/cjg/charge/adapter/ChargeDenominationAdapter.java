/*
 * Supplies rows for a list of charge amounts whose last entry is an "other amount" row the user
 * can type into. getView styles fixed rows and the custom row differently and highlights the row
 * at the selected index; when that is the custom row, its text field replaces the label and the
 * soft keyboard opens. Typed text is kept in customMoney and returned by getItem for the last
 * position.
 */
package com.tortetro.cjg.charge.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.InputMethodUtils;
import com.tortetro.fastdev.util.ResUtil;

import java.util.List;

public class ChargeDenominationAdapter extends BaseAdapter{

	private Context context;
	private List<String> data;
	
	/**
	 * Amount for the custom row; it starts as the last data entry and is overwritten by each edit
	 * of the text field.
	 */
	private String customMoney = "0";
	
	
	/**
	 * Index of the highlighted row; it defaults to 0, so the first amount is selected until
	 * setSelected is called.
	 */
	private int selected;
	
	/**
	 * Last custom-amount field that had the keyboard opened, kept so hideSoftInput can close it
	 * later.
	 */
	private View showKeyBordView;
	
	
	public ChargeDenominationAdapter (Context context,List<String> data) {
		this.context = context;
		this.data = data;
		// The list must hold at least one entry, since an empty list makes data.get(-1) throw.
		customMoney = data.get(data.size() - 1);
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public String getItem(int position) {
		// Example: with 3 entries, position 2 returns the typed amount rather than data.get(2).
		if (position == data.size() - 1) {
			return customMoney;
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_charge_center, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		if (position == data.size() - 1) {
			viewHolder.tv_charge_denomination.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 );
			viewHolder.tv_charge_denomination.setTextColor(ResUtil.getColor(R.color.charge_center_9d));
			viewHolder.tv_charge_denomination.setText(ResUtil.getString(R.string.charge_center_other_denomination));
		} else {
			viewHolder.tv_charge_denomination.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 );
			viewHolder.tv_charge_denomination.setTextColor(ResUtil.getColor(R.color.charge_center_44));
			viewHolder.tv_charge_denomination.setText(ResUtil.getString(R.string.charge_center_denomination, data.get(position)));
		}
		
		if (selected == position) {
			viewHolder.tv_charge_denomination.setSelected(true);
			// Only the custom row swaps its label for the input field; a selected fixed row just
			// gets the selected colour below.
			if (position == data.size() - 1) {
				viewHolder.et_charge_denomination.setVisibility(View.VISIBLE);
				viewHolder.tv_charge_denomination.setVisibility(View.GONE);
				InputMethodUtils.show(viewHolder.et_charge_denomination);
				showKeyBordView = viewHolder.et_charge_denomination;
			}
			viewHolder.tv_charge_denomination.setTextColor(ResUtil.getColor(R.color.charge_center_btn_submit_normal));
		} else {
			// Recycled views may still carry the custom row's swapped state, so each unselected
			// row restores the label, hides the field and closes its keyboard.
			viewHolder.et_charge_denomination.setVisibility(View.GONE);
			viewHolder.tv_charge_denomination.setVisibility(View.VISIBLE);
			InputMethodUtils.hide(viewHolder.et_charge_denomination);
			viewHolder.tv_charge_denomination.setSelected(false);
		}
		
		viewHolder.et_charge_denomination.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				customMoney = s.toString();
			}
		});
		
		return convertView;
	}
	
	public void setSelected(int selected) {
		// An equal index returns without a redraw, which would re-run getView for the visible
		// rows.
		if (this.selected != selected) {
			this.selected = selected;
			notifyDataSetChanged();
		}
	}
	
	
	public int getSelected() {
		return this.selected;
	}
	
	public void hideSoftInput () {
		
		if (showKeyBordView != null) {
			InputMethodUtils.hide(showKeyBordView);
		}
	}

	class ViewHolder {
		@BindView(R.id.tv_charge_denomination)
		TextView tv_charge_denomination;
		@BindView(R.id.et_charge_denomination)
		EditText et_charge_denomination;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}

}
