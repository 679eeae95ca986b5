/*
 * Shows payment platforms as a grid of image tiles and keeps one selected index, cardTypePosition.
 * Each tile's background is its pressed image when selected and its normal image otherwise.
 * Selection changes through the per-tile click listener set during binding or through the grid's
 * onItemClick. Both reset the old tile to normal, mark the new one and report it to the listener
 * given to setOnGridItemClickListener, while getPosition and getSubPlatform expose the current
 * choice.
 */
package com.snail.pay.sdk.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.listener.OnGridViewClickListener;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.adapter.ViewHolder;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.List;

public class CardTypeGridView extends GridView implements AdapterView.OnItemClickListener
{
    private static String TAG = "SNAILSDK_" + CardTypeGridView.class.getSimpleName();
    
    /**
     * -1 means no platform is chosen; getSubPlatform then returns null.
     */
    private int cardTypePosition = -1;
    
    private int backgroundResId = 0;
    
    private OnGridViewClickListener clickCall;
    
    private CommonAdapter<Platform> adapter;
    
    public static enum Pattern
    {
        focus, select
    }
    
    /**
     * 以最大高度测量，使网格完整展开
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The largest size a MeasureSpec can hold is Integer.MAX_VALUE >> 2; with AT_MOST the grid
        // reports the height of all its rows instead of scrolling.
        int expandSpec =
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    public CardTypeGridView(Context context)
    {
        super(context);
    }
    
    public CardTypeGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only this constructor loads a background id; setItemBackgroundResId can replace it
        // later.
        backgroundResId = ResUtil.getDrawableId("snailpay_item_card_selectors");
        LogUtil.i(TAG, String.format("backgroundResId-%s", backgroundResId));
    }
    
    public CardTypeGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public void setAdapter(final Context context, final int cardTypePosition,
        final boolean isFirstFocus, final Pattern pattern, final List<Platform> rs)
    {
        // Set before binding, so the tile at this index is drawn with its pressed image when the
        // adapter binds it.
        this.cardTypePosition = cardTypePosition;
        if (adapter != null)
        {
            // Reuse path: clear checks and rebind to the new list; the pressed tile follows the
            // new cardTypePosition.
            clearAllSelected();
            adapter.notifyDataSetChanged(rs);
        }
        else
        {
            // The grid's own item click handler is registered once, together with the first
            // adapter.
            setOnItemClickListener(this);
            int layoutId = ResUtil.getLayoutId("snailpay_game_card_item");
            
            adapter = new CommonAdapter<Platform>(context, rs, layoutId)
            {
                
                @Override
                public void convert(ViewHolder helper, final Platform item, final int position)
                {
                    final ImageView cardBtn = (ImageView)helper.getView(ResUtil.getViewId("snailpay_game_card_imageview"));
                    // Image names come from the Platform entry and are turned into drawable ids
                    // each time a tile is bound.
                    int normalId = ResUtil.getDrawableId(item.getNormalImage());
                    final int pressdId = ResUtil.getDrawableId(item.getPressdImage());
                    
                    if (CardTypeGridView.this.cardTypePosition == position)
                    {
                        cardBtn.setBackgroundResource(pressdId);
                    }
                    else
                    {
                        cardBtn.setBackgroundResource(normalId);
                    }
                    
                    cardBtn.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // getSubPlatform must be read before cardTypePosition changes, so the
                            // old item, if any, is reset to its normal image. A listener must
                            // also be set through setOnGridItemClickListener.
                            if (CardTypeGridView.this.cardTypePosition >= 0)
                            {
                                getChildAt(CardTypeGridView.this.cardTypePosition).setBackgroundResource(ResUtil.getDrawableId(getSubPlatform().getNormalImage()));
                            }
                            v.setBackgroundResource(pressdId);
                            CardTypeGridView.this.cardTypePosition = position;
                            clickCall.onItemClick(v, CardTypeGridView.this.cardTypePosition);
                        }
                    });
                }
            };
            setAdapter(adapter);
        }
        
    }
    
    public void setAdapter(final Context context, final int cardTypePosition, List<Platform> rs)
    {
        // Defaults to no first focus and focus pattern.
        setAdapter(context, cardTypePosition, false, Pattern.focus, rs);
    }
    
    public void clearAllSelected()
    {
        // Only children that are RadioButtons are affected; getAdapter() must be non-null, so this
        // is called after setAdapter.
        for (int i = 0; i < getAdapter().getCount(); i++)
        {
            View view = getChildAt(i);
            if (view instanceof RadioButton)
            {
                view.setClickable(true);
                ((RadioButton)view).setChecked(false);
            }
        }
    }
    
    /**
     * 设置选择监听
     * @param call
     */
    public void setOnGridItemClickListener(OnGridViewClickListener call)
    {
        clickCall = call;
    }
    
    public int getPosition()
    {
        return cardTypePosition;
    }
    
    public Platform getSubPlatform()
    {
        if (cardTypePosition < 0)
        {
            return null;
        }
        // Reads from the adapter, so it returns the platform at the current index of the list last
        // bound.
        return adapter.getItem(cardTypePosition);
    }
    
    public void setItemBackgroundResId(int resId)
    {
        backgroundResId = resId;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // The old tile is reset through getSubPlatform before cardTypePosition moves, and after
        // the move the same call yields the new platform, whose pressed image marks the clicked
        // view; for example, moving from 0 to 2 gives child 0 platform 0's normal image and the
        // clicked view platform 2's pressed image.
        if (cardTypePosition >= 0)
        {
            getChildAt(cardTypePosition).setBackgroundResource(ResUtil.getDrawableId(getSubPlatform().getNormalImage()));
        }
        cardTypePosition = position;
        v.setBackgroundResource(ResUtil.getDrawableId(getSubPlatform().getPressdImage()));
        clickCall.onItemClick(v, cardTypePosition);
    }
}
