/*
 * Shows Platform entries in a grid that lays out at its full height and tracks which one the user
 * picked. On a click, the previously picked child gets its Platform's normal image as its
 * background, the clicked child gets the pressed image, and the OnGridViewClickListener receives
 * the view and its position. The two-argument constructor reads an item background from the
 * "CardTypeView" styleable. A setter can replace that background later.
 */
package com.snail.pay.v;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;

import com.snail.pay.entry.Platform;
import com.snail.pay.listener.OnGridViewClickListener;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CardTypeGridView extends GridView implements AdapterView.OnItemClickListener {
	private static String LOG_TAG = "SNAILSDK_CardTypeGridView";
	int selectedIndex = -1;
	private CommonAdapter<Platform> adapter;
	OnGridViewClickListener clickListener;
	private String styleName = "CardTypeView";
	private int itemBackgroundResId = 0;
	
	public CardTypeGridView(Context context) {
		super(context);
	}

	public CardTypeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

		int[] attributeResourcesIds = ResUtil
				.getResourceDeclareStyleableIntArray(context, styleName);
		if (attributeResourcesIds != null && attributeResourcesIds.length > 0) {
			TypedArray typedArray = context.getTheme()
					.obtainStyledAttributes(attrs, attributeResourcesIds, 0, 0);
			try {
				int _backgroundResId = typedArray.getResourceId(0,
						ResUtil.getDrawableId("snailpay_item_card_selectors"));
				// Attribute index 0 is used, falling back to snailpay_item_card_selectors when the
				// XML does not set it.
				itemBackgroundResId = _backgroundResId;
				LogUtil.i(LOG_TAG,
						String.format("backgroundResId-%s",
								_backgroundResId));
			} catch (Exception e) {
				LogUtil.e(LOG_TAG,
						String.format("CardTypeGridView - %s", e.getMessage()));
			} finally {
				typedArray.recycle();
			}
		}
	}

	public CardTypeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large height makes the grid report all its rows at once instead of
		// scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * cloudStorage and pattern are not read in this body. The first call installs the click
	 * listener and the adapter. Later calls clear the checked items and swap the data, keeping the
	 * same adapter.
	 */
	public void setAdapter(Context context, int defaultFocus,
			boolean cloudStorage, Pattern pattern, List<Platform> cardTypes) {
		this.selectedIndex = defaultFocus;
		if (adapter != null) {
			clearAllSelected();
			adapter.notifyDataSetChanged(cardTypes);
		} else {
			setOnItemClickListener(this);
			int resId = ResUtil.getLayoutId("snailpay_game_card_item");
			adapter = new CardTypeAdapter(this, context, cardTypes, resId);
			setAdapter(adapter);
		}
	}

	public void setAdapter(Context context, int defaultFocus,
			List<Platform> list) {
		this.setAdapter(context, defaultFocus, false,
				Pattern.focus, list);
	}

	public void clearAllSelected() {
		// An adapter must already be set, because getAdapter() is used without a null check.
		for (int i = 0; i < getAdapter().getCount(); i++) {
			View child = this.getChildAt(i);
			if (child instanceof RadioButton) {
				child.setClickable(true);
				((RadioButton) child).setChecked(false);
			}
		}
	}

	public void setOnGridItemClickListener(OnGridViewClickListener listener) {
		this.clickListener = listener;
	}

	public int getPosition() {
		return selectedIndex;
	}

	public void setItemBackgroundResId(int itemBackgroundResId) {
		this.itemBackgroundResId = itemBackgroundResId;
	}

	/**
	 * Gives null before any selection; otherwise selectedIndex must be within the adapter's count.
	 */
	public Platform getSubPlatform() {
		if (selectedIndex < 0) {
			return null;
		}
		return adapter.getItem(selectedIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The order of steps matters. The old child is reset using the Platform at the old index
		// before selectedIndex moves, and the clicked view then takes the pressed image of the
		// newly selected Platform. Preconditions: selectedIndex already points at a laid-out
		// child, and setOnGridItemClickListener has been called.
		getChildAt(selectedIndex).setBackgroundResource(
				ResUtil.getDrawableId(getSubPlatform().getNormalImage()));
		selectedIndex = position;
		view.setBackgroundResource(ResUtil.getDrawableId(getSubPlatform()
				.getPressdImage()));
		clickListener.onItemClick(view, selectedIndex);

	}

	public enum Pattern {
		focus,select;
	}

}
