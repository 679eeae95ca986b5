package com.cyrorel.cashier.adapter;

import android.content.Context;

import com.cyrorel.cashier.data.MobileCardParams;

import java.util.ArrayList;

/**
 * The Snail-card grid adapter of com.cyrorel.cashier.page.snailcard under this package's name.
 */
public class SnailCardGridAdapter extends com.cyrorel.cashier.page.snailcard.SnailCardGridAdapter {

	public SnailCardGridAdapter(Context context, ArrayList<MobileCardParams> list) {
		super(context, list);
	}
}
