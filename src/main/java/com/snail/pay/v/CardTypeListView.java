/*
 * Shows Platform entries in a list that lays out at its full height and tracks which row the user
 * picked. It follows the same flow as CardTypeGridView, except that the highlight is a fixed pair
 * of drawables set on the ImageView inside each row. Clicks are forwarded with the view and its
 * position to an OnGridViewClickListener.
 */
package com.snail.pay.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.snail.pay.entry.Platform;
import com.snail.pay.listener.OnGridViewClickListener;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CardTypeListView extends ListView implements AdapterView.OnItemClickListener {
	int selectedIndex = -1;
	/**
	 * Both drawable ids are looked up once per instance when it is constructed.
	 */
	final int normalBackgroundResId = (ResUtil.getDrawableId("snailpay_item_cardtype_listview_normal"));
	final int pressedBackgroundResId = (ResUtil.getDrawableId("snailpay_item_cardtype_listview_pressd"));
	private CommonAdapter<Platform> adapter;
	private OnGridViewClickListener clickListener;
	
	public CardTypeListView(Context context) {
		super(context);
	}
	
	public CardTypeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public CardTypeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
           // AT_MOST with a very large height makes the list report every row instead of
           // scrolling.
           int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                              MeasureSpec.AT_MOST);
    
           super.onMeasure(widthMeasureSpec, expandSpec); 
    }
    
	/**
	 * cloudStorage and pattern are not read here. The first call installs the listener and
	 * adapter; later calls clear the checked rows and swap the data.
	 */
	public void setAdapter(Context context, int defaultFocus,boolean cloudStorage,Pattern pattern,List<Platform> cardTypes){
		this.selectedIndex = defaultFocus;
		if(this.adapter!=null){
			this.clearAllSelected();
			this.adapter.notifyDataSetChanged(cardTypes);
		}else{
			setOnItemClickListener(this);
			int resId = ResUtil.getLayoutId("snailpay_game_card_item_forlist");
			this.adapter = new CardTypeListAdapter(this, context, cardTypes, resId);
			this.setAdapter(adapter);
		}
	}
	
	public void setAdapter(Context context, int defaultFocus,List<Platform> list) {
		this.setAdapter(context, defaultFocus, false, Pattern.focus, list);
	}
	
	public void clearAllSelected(){
		// An adapter must already be set before this runs.
		for(int i=0;i<getAdapter().getCount();i++){
			View child = this.getChildAt(i);
			if(child instanceof RadioButton){
				child.setClickable(true);
				((RadioButton)child).setChecked(false);
			}
		}
	}
	
	public void setOnGridItemClickListener(OnGridViewClickListener listener) {
		this.clickListener = listener;
	}
	
	public int getPosition(){
		return selectedIndex;
	}
	
	/**
	 * Null before any selection; otherwise the adapter's item at the current index.
	 */
	public Platform getSubPlatform(){
		if(selectedIndex<0)return null;
		return adapter.getItem(selectedIndex);
	}

	
	/**
	 * Preconditions: selectedIndex already points at a laid-out row before the first click, and a
	 * click listener has been set.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		((ImageView)getChildAt(this.selectedIndex).findViewById(ResUtil.getViewId("snailpay_game_card_imageview"))).setBackgroundResource(this.normalBackgroundResId);
		// The index moves between the two image updates, so the line above resets the old row and
		// the line below marks the new one as pressed.
		this.selectedIndex = position;
		((ImageView)getChildAt(this.selectedIndex).findViewById(ResUtil.getViewId("snailpay_game_card_imageview"))).setBackgroundResource(this.pressedBackgroundResId);
		clickListener.onItemClick(view, selectedIndex);
	}

	public enum Pattern {
		focus,select;
	}
}
