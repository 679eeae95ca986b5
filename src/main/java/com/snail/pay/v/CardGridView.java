/*
 * Shows a list of Card entries in a grid that lays out at its full height, remembers a selected
 * index, and forwards focus and click events to an OnGridViewFocuslistener. There are two adapter
 * paths. setAdapter builds a CardAdapter whose item layout depends on SDKUtil.isGameSDK.
 * setOboxAdapter builds an OboxCardAdapter and makes the grid its own select, click and focus
 * listener, recolouring item text as the selection moves. Only one adapter field exists, so
 * whichever path runs first fixes the adapter class, and later calls only swap the data. Selection
 * is applied through SelectItemTask posted with a delay, or directly through
 * requestSelectItem(int).
 */
package com.snail.pay.v;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.snail.pay.entry.Cards.Card;
import com.snail.pay.listener.OnGridViewFocuslistener;
import com.snail.pay.util.SDKUtil;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CardGridView extends GridView implements View.OnFocusChangeListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	static String LOG_TAG = "SNAILSDK_CardGridView";
	private OnGridViewFocuslistener focusListener;
	int selectedIndex = -1;
	private CommonAdapter<Card> adapter;
	private List<Card> cards;

	public CardGridView(Context context) {
		super(context);
	}

	public CardGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
        // styleName is an instance field whose initialiser runs after super() and before the rest
        // of this body, so it already holds "CardView" here even though it is declared further
        // down.
        int [] attributeResourcesIds  = ResUtil.getResourceDeclareStyleableIntArray(context, styleName);
        if(attributeResourcesIds!=null&&attributeResourcesIds.length>0){
	        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,attributeResourcesIds, 0, 0);
	        try {
				// Index 0 is the background and index 1 the text colours, in the styleable's
				// order. The rect resources are the defaults, and the game SDK switches both
				// defaults to the non-rect resources; values set in XML win in both cases.
				backgroundResId = typedArray.getResourceId(0, ResUtil.getDrawableId("snailpay_item_card_selectors_rect"));
		        int _textColorResId = typedArray.getResourceId(1, ResUtil.getDrawableId("snailpay_item_card_text_colors_rect"));
				if(SDKUtil.isGameSDK()){
					backgroundResId = typedArray.getResourceId(0, ResUtil.getDrawableId("snailpay_item_card_selectors"));
					_textColorResId = typedArray.getResourceId(1, ResUtil.getDrawableId("snailpay_item_card_text_colors"));
				}
				
				textColors = ResUtil.getColorStateList(context, _textColorResId);

				LogUtil.i(LOG_TAG, String.format("backgroundResId-%s  textColorResId-%s", backgroundResId, textColors));
			} catch (Exception e) {
				LogUtil.e(LOG_TAG, String.format("CardGridView - %s", e.getMessage()));
			} finally {
				// The recycle is in finally, so the TypedArray is returned even when reading an
				// attribute throws.
				typedArray.recycle();
			}
        }
	}

	public CardGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
           // Measuring the height with AT_MOST and a very large size makes the grid report the
           // height of all its rows instead of scrolling. Shifting by 2 keeps the size inside the
           // bits MeasureSpec leaves for it.
           int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                              MeasureSpec.AT_MOST);
    
           super.onMeasure(widthMeasureSpec, expandSpec); 
    }
    
    /**
     * Styling read in the two-argument constructor; when the view is created from code, these stay
     * 0 and null.
     */
    int backgroundResId = 0;
    ColorStateList textColors;
    private String styleName = "CardView";

	/**
	 * On the first call this creates the CardAdapter and, unless isRefresh is set, posts
	 * SelectItemTask with -1 after 100 ms. On later calls it clears the checked state, swaps in
	 * the new list and posts a selection of defaultFocuse. pattern, priceMode and focusListener
	 * reach the adapter only when it is created.
	 */
	public void setAdapter(Context context, int defaultFocuse,
			boolean isRefresh, Pattern pattern, PriceMode priceMode, List<Card> cards, OnGridViewFocuslistener focusListener) {
		this.selectedIndex = defaultFocuse;
		this.focusListener = focusListener;
		this.cards = cards;

		if (adapter != null) {
			clearAllSelected();
			adapter.notifyDataSetChanged(this.cards);
			requestSelectItem(defaultFocuse, 100);
		} else {
			int resId = ResUtil.getLayoutId("snailpay_pay_card_item_rect");
			if(SDKUtil.isGameSDK()){
				resId = ResUtil.getLayoutId("snailpay_pay_card_item");
			}
			adapter = new CardAdapter(this, context, this.cards, resId, priceMode, focusListener,pattern);
			setAdapter(adapter);
			if (!isRefresh) {
				requestSelectItem(-1, 100);
			}
		}
	}

	/**
	 * isRefresh and defaultFocuse are used only when OboxCardAdapter is first built; later calls
	 * only replace the data and the stored index and listener.
	 */
	public void setOboxAdapter(Context context, int defaultFocuse,
			boolean isRefresh, List<Card> cards, OnGridViewFocuslistener focusListener) {
		this.selectedIndex = defaultFocuse;
		this.focusListener = focusListener;
		this.cards = cards;

		if (adapter != null) {
			adapter.notifyDataSetChanged(this.cards);
		} else {
			int resId = ResUtil.getLayoutId("snailpay_pay_card_item");
			adapter = new OboxCardAdapter(this, context, this.cards,
					resId, isRefresh, defaultFocuse);
			setAdapter(adapter);
			setOnItemSelectedListener(this);
			setOnItemClickListener(this);
			setOnFocusChangeListener(this);
			if (defaultFocuse < 0) {
				requestSelectItem(-1, 100);
			}
		}
	}

	public void setAdapter(Context context, int defaultFocuse,
			boolean isRefresh, List<Card> cards, OnGridViewFocuslistener listener) {
		this.setAdapter(context, defaultFocuse, isRefresh, Pattern.focus, cards, listener);
	}

	public void setAdapter(Context context, int defaultFocuse,
			boolean isRefresh, Pattern pattern, List<Card> cards, OnGridViewFocuslistener listener) {
		this.setAdapter(context, defaultFocuse, isRefresh, pattern, PriceMode.tutubi, cards, listener);
	}
	
	
	/**
	 * Nothing is scheduled when the delay is 0 or negative.
	 */
	public void requestSelectItem (int position, long delay){
		if(0<delay){
			postDelayed(new SelectItemTask(this, position), delay);
		}
	}

	/**
	 * An index of 0 or below becomes 0, so -1 selects the first item. On Obox, setSelection moves
	 * the selection. Otherwise the child at that index is focused and, if it is a RadioButton,
	 * checked and made non-clickable so a second tap cannot change it. Because onMeasure lets
	 * every row lay out, the child index matches the adapter position.
	 */
	public void requestSelectItem(int index) {
		this.selectedIndex = index > 0 ? index : 0;
		if (focusListener != null) {
			focusListener.onItemFocus(this.selectedIndex);
		}
		if(SDKUtil.isOboxSDK()){
			setSelection(this.selectedIndex);
		}else{
			View view =  this.getChildAt(this.selectedIndex);
			if(view!=null){
				view.requestFocus();
				if (view instanceof RadioButton) {
					view.setClickable(false);
					((RadioButton) view).setChecked(true);
				}
			}
		}
	}

	/**
	 * Reverses requestSelectItem: RadioButtons become clickable and unchecked again, and other
	 * children lose their selected state. The loop runs to the adapter count, and positions with
	 * no laid-out child are skipped by the null check.
	 */
	public void clearAllSelected() {
		if(getAdapter()!=null){
			if (SDKUtil.isOboxSDK()) {
				setSelection(-1);
			} else {
				int childCount = this.getAdapter().getCount();
				for (int i = 0; i < childCount; i++) {
					View child = this.getChildAt(i);
					if(child!=null){
						if (child instanceof RadioButton) {
							child.setClickable(true);
							((RadioButton) child).setChecked(false);
						} else {
							child.setSelected(false);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null when nothing is selected or the index is past the end of the list, e.g. after a
	 * shorter list is swapped in. One of the setAdapter methods must have set cards first.
	 */
	public Card getCard() {
		if (selectedIndex >= 0&&selectedIndex<cards.size()) {
			return cards.get(selectedIndex);
		}
		return null;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (focusListener != null) {
			if (position >= 0) {
				focusListener.onItemFocus(position);
			}
		}
		// Each visible TextView item is reset: red runs from the start up to and including the
		// first newline, so for "A\nB" characters 0 to 2 ("A\n") turn red. With no newline,
		// indexOf gives -1 and the span covers 0 to 0, which colours nothing.
		int index = parent.getChildCount();
		for (int i = 0; i < index; i++) {
			View child = parent.getChildAt(i);
			if (child != null && child instanceof TextView) {
				TextView childText = (TextView) child;
				String text = childText.getText().toString();
				SpannableStringBuilder builder = new SpannableStringBuilder(
						text);
				ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(
						Color.RED);
				builder.setSpan(redForegroundColorSpan, 0,
						text.indexOf("\n") + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				childText.setText(builder);
			}
		}
		selectedIndex = position;
		// The chosen item, which must be a TextView, is then coloured white over its whole text.
		TextView itemView = (TextView) view;
		String text = itemView.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(
				Color.WHITE);
		builder.setSpan(redForegroundColorSpan, 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		itemView.setText(builder);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Only the previously selected child gets its red first line back; selectedIndex itself is
		// left unchanged.
		View child = this.getChildAt(selectedIndex);
		if (child != null && child instanceof TextView) {
			TextView childText = (TextView) child;
			String text = childText.getText().toString();
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(
					Color.RED);
			builder.setSpan(redForegroundColorSpan, 0,
					text.indexOf("\n") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			childText.setText(builder);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedIndex = position;
		if (focusListener != null) {
			focusListener.onItemClick(position);
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When the grid regains focus, the stored index is selected again 1 ms later through the
		// posted task.
		if (hasFocus) {
			requestSelectItem(selectedIndex, 1);
		}
	}

	/**
	 * Passed to CardAdapter; the shorter overloads use focus.
	 */
	public enum Pattern {
		focus,select;
	}

	/**
	 * Passed to CardAdapter; the shorter overloads use tutubi.
	 */
	public enum PriceMode {
		rmb,tutubi;
	}
}
