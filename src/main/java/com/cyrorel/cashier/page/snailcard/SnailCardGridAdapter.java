/*
 * Binds each MobileCardParams in a list to a grid cell showing the card name, with a selected or
 * normal background chosen from the item's check flag. The list is held by reference, so a caller
 * that flips check flags and calls notifyDataSetChanged gets the grid redrawn from the same
 * objects.
 */
package com.cyrorel.cashier.page.snailcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrorel.cashier.data.MobileCardParams;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;

public class SnailCardGridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<MobileCardParams> cardList;

	public SnailCardGridAdapter(Context context,
			ArrayList<MobileCardParams> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The caller's list is kept as given, and getCount and getView read it live, so a null
		// list throws NullPointerException at the first getCount call.
		this.cardList = list;
	}

	@Override
	public int getCount() {
		return this.cardList.size();
	}

	@Override
	public Object getItem(int position) {
		return cardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A cell is inflated and its views cached in a ViewHolder tag only when the grid offers no
		// recycled view; otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = this.inflater.inflate(
					ResUtil.getLayoutId("snailcashier_item_card_snail"), null);
			holder.cardRl = (RelativeLayout) convertView
					.findViewById(ResUtil.getViewId("cyrorel_card_snail_rl"));
			holder.cardTv = (TextView) convertView
					.findViewById(ResUtil.getViewId("cyrorel_card_snail_tv"));

			convertView.setTag(holder);
		} else {
			holder = (SnailCardGridAdapter.ViewHolder) convertView.getTag();
		}
		
		MobileCardParams cardParams = cardList.get(position);
		
		holder.cardTv.setText(cardParams.getCardName());
		
		// Both branches set a background on every bind, because a recycled cell still carries the
		// background of the item it showed before.
		if(cardParams.getCheck()){
			CommonUtil.setImageViewBackground(holder.cardTv, ResUtil.getDrawableId("cyrorel_pay_select"));
		}else{
			CommonUtil.setImageViewBackground(holder.cardTv, ResUtil.getDrawableId("cyrorel_pay_normal"));
		}
		
		return convertView;
	}
	
	public static class ViewHolder {
		public RelativeLayout cardRl;
		public TextView cardTv;
	}

}
