/*
 * A list of Platform entries that shows each name and marks at most one chosen row by giving its
 * image the pressed drawable and every other row the normal drawable. The chosen index is held in
 * cardTypePosition. The adapter's convert method reads it when drawing rows, onItemClick moves it,
 * and getPosition and getSubPlatform read it back. setAdapter builds the adapter on its first call
 * and only refreshes it on later calls.
 */
package com.snail.pay.sdk.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.listener.OnGridViewClickListener;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.adapter.ViewHolder;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CardTypeListView extends ListView implements AdapterView.OnItemClickListener {
	public enum Pattern {
		focus, select
	}

	private OnGridViewClickListener clickCall;
	private CommonAdapter<Platform> adapter;
	/**
	 * -1 means no row is chosen. In that state convert draws every row as normal and
	 * getSubPlatform returns null.
	 */
	private int cardTypePosition = -1;
	/**
	 * Both drawable ids are looked up by resource name once for each view instance and are reused
	 * for every row.
	 */
	private final int normalId = ResUtil.getDrawableId("snailpay_item_cardtype_listview_normal");
	private final int pressdId = ResUtil.getDrawableId("snailpay_item_cardtype_listview_pressd");

	public CardTypeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CardTypeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardTypeListView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two
		// bits hold the mode. Measuring with AT_MOST this large lets the ListView lay out all rows
		// and report their full combined height instead of a scrolling window.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/*
	 * e.g setAdapter(context, -1, true, Pattern.focus, list)
	 */
	public void setAdapter(final Context context, int cardTypePosition, boolean isDivider, Pattern pattern, final List<Platform> list) {
		// The new index is stored before any refresh so that convert redraws rows against it.
		this.cardTypePosition = cardTypePosition;
		// On later calls the existing adapter is kept. Radio states are cleared and the new list
		// goes to the adapter's notifyDataSetChanged(list).
		if (this.adapter != null) {
			this.clearAllSelected();
			this.adapter.notifyDataSetChanged(list);
		} else {
			// The item click handler is attached only here, so it is registered once.
			this.setOnItemClickListener(this);
			final int layoutId = ResUtil.getLayoutId("snailpay_game_card_item_forlist");
			this.adapter = new CommonAdapter<Platform>(context, list, layoutId) {
				@Override
				public void convert(ViewHolder helper, Platform item, int position) {
					ImageView imageView = (ImageView) helper.getView(ResUtil.getViewId("snailpay_game_card_imageview"));
					TextView textView = (TextView) helper.getView(ResUtil.getViewId("snailpay_game_card_textview"));

					textView.setText(item.getName());
					// For example, with cardTypePosition 2 only row 2 gets the pressed drawable.
					// Every other row is set back to normal explicitly, so a reused row view never
					// keeps an old highlight.
					if (CardTypeListView.this.cardTypePosition == position) {
						imageView.setBackgroundResource(pressdId);
					} else {
						imageView.setBackgroundResource(normalId);
					}
				}
			};
			this.setAdapter(adapter);
		}
	}

	public void setAdapter(final Context context, int cardTypePosition, final List<Platform> list) {
		this.setAdapter(context, cardTypePosition, false, Pattern.focus, list);
	}

	public void clearAllSelected() {
		// getChildAt returns null for indexes beyond the attached children, and null fails the
		// instanceof test, so those indexes are skipped.
		for (int i = 0; i < this.getAdapter().getCount(); i++) {
			View childView = this.getChildAt(i);
			if (childView instanceof RadioButton) {
				childView.setClickable(true);
				RadioButton radioButton = (RadioButton) childView;
				radioButton.setChecked(false);
			}
		}
	}

	public void setOnGridItemClickListener(OnGridViewClickListener call) {
		this.clickCall = call;
	}

	public int getPosition() {
		return cardTypePosition;
	}

	public Platform getSubPlatform() {
		if (this.cardTypePosition >= 0) {
			return this.adapter.getItem(cardTypePosition);
		} else {
			return null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The old row is reset before cardTypePosition is overwritten, because afterwards its
		// index would be lost.
		View child = this.getChildAt(cardTypePosition);
		// no previous selection when the position is -1
		if (child != null) {
			ImageView imageView = (ImageView) child.findViewById(ResUtil.getViewId("snailpay_game_card_imageview"));
			imageView.setBackgroundResource(normalId);
		}
		this.cardTypePosition = position;

		child = this.getChildAt(cardTypePosition);
		ImageView imageView = (ImageView) child.findViewById(ResUtil.getViewId("snailpay_game_card_imageview"));
		imageView.setBackgroundResource(pressdId);
		// The listener is called only after both highlights are updated and it receives the new
		// position.
		clickCall.onItemClick(view, cardTypePosition);
	}

}
