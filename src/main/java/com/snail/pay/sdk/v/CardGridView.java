/*
 * Displays purchasable card amounts as a grid and tracks one selected index, cardsPosition, which
 * item binding, the click and focus handlers and getCard all share. setAdapter binds RadioButton
 * items whose own click listeners, plus focus listeners in focus pattern, select an item.
 * setOboxAdapter binds TextView items and relies on the grid's item-selected, item-click and focus
 * callbacks, painting the chosen label white and the first line of the others red. Both default
 * the selection to the first card priced exactly 100 when no position was given, and use a delayed
 * requestSelectItem so the item views exist before they are checked or focused.
 */
package com.snail.pay.sdk.v;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.listener.OnGridViewFocuslistener;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.adapter.ViewHolder;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

import java.math.BigDecimal;
import java.util.List;

public class CardGridView extends GridView implements View.OnFocusChangeListener, AdapterView.OnItemClickListener,
    AdapterView.OnItemSelectedListener
{
    private static String TAG = "SNAILSDK_" + CardGridView.class.getSimpleName();
    
    /**
     * Index of the selected card; -1 means none has been chosen yet, which lets item binding pick
     * the 100-priced card as the default.
     */
    private int cardsPosition = -1;
    
    private OnGridViewFocuslistener call;
    
    private CommonAdapter<Cards.Card> adapter;
    
    /**
     * Item background, which stays 0 unless the two-argument constructor sets it; binding skips
     * setting a background when it is 0.
     */
    private int backgroundResId = 0;
    
    /**
     * Item text colours, which stay null unless the two-argument constructor sets them; binding
     * leaves colours alone when null.
     */
    private ColorStateList textColorResId;
    
    private List<Cards.Card> datas;
    
    /**
     * In focus mode, items are focusable and gaining focus selects them; in select mode, items
     * cannot take focus and change only on click.
     */
    public static enum Pattern
    {
        focus, select
    }
    
    /**
     * rmb labels show the price and the credited amount; tutubi labels show only the amount with
     * its currency name.
     */
    public static enum PriceMode
    {
        rmb, tutubi
    }
    
    /**
     * 以最大高度测量，使网格完整展开
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // MeasureSpec keeps its mode in the top two bits, so the largest size it can carry is
        // Integer.MAX_VALUE >> 2; with AT_MOST the grid measures to the full height of all its
        // rows instead of a scrolling viewport.
        int expandSpec =
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    public CardGridView(Context context)
    {
        super(context);
    }
    
    public CardGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        int backgroundResId = 0;
        int textColorResId = 0;
        // Rectangular item resources by default, replaced by the game SDK variants; only this
        // constructor loads them.
        backgroundResId = ResUtil.getDrawableId("snailpay_item_card_selectors_rect");
        textColorResId = ResUtil.getDrawableId("snailpay_item_card_text_colors_rect");
        if (SDKUtil.isGameSDK())
        {
            backgroundResId = ResUtil.getDrawableId("snailpay_item_card_selectors");
            textColorResId = ResUtil.getDrawableId("snailpay_item_card_text_colors");
        }
        
        this.backgroundResId = backgroundResId;
        this.textColorResId = ResUtil.getColorStateList(context, textColorResId);
        
        LogUtil.i(TAG, String.format("backgroundResId-%s  textColorResId-%s", this.backgroundResId,
            this.textColorResId));
    }
    
    public CardGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public void setAdapter(final Context context, final int cardsPosition, final boolean isFirstFocus,
        final Pattern pattern, final PriceMode priceMode, final List<Cards.Card> datas, final OnGridViewFocuslistener call)
    {
        // These fields are replaced on every call, so a second call rebinds to the new data and
        // listener.
        this.cardsPosition = cardsPosition;
        this.call = call;
        this.datas = datas;
        // Reuse path: clear the checks on the current item views, push the new list and reselect
        // cardsPosition after 100 ms, giving the grid time to lay out the new item views.
        if (adapter != null)
        {
            clearAllSelected();
            adapter.notifyDataSetChanged(this.datas);
            requestSelectItem(cardsPosition, 100);
        }
        else
        {
            int layoutId = ResUtil.getLayoutId("snailpay_pay_card_item_rect");
            if (SDKUtil.isGameSDK())
            {
                layoutId = ResUtil.getLayoutId("snailpay_pay_card_item");
            }
            adapter = new CommonAdapter<Cards.Card>(context, this.datas, layoutId)
            {
                @Override
                public void convert(ViewHolder helper, final Cards.Card card, final int position)
                {
                    RadioButton cardBtn = (RadioButton)helper.getView(ResUtil.getViewId("snailpay_one_text"));
                    // With no position given, the first card whose price equals 100 by compareTo
                    // becomes the default, so 100 and 100.00 both match; later cards at that price
                    // are ignored because the field is then set.
                    if (CardGridView.this.cardsPosition < 0)
                    {
                        if (card.getPrice().compareTo(new BigDecimal(100)) == 0)
                        {
                            CardGridView.this.cardsPosition = position;
                        }
                    }
                    
                    if (priceMode == PriceMode.rmb)
                    {
                        // setScale(0) without a rounding mode throws ArithmeticException for a
                        // price with a fractional part, so prices here need to be whole; for
                        // example, price 30.00, money 300 and currency name X give the label 30元,
                        // a line break, then 300X.
                        cardBtn.setText(String.format("%s元\n%s%s", card.getPrice().setScale(0), card.getMoney(),
                            card.getCurrencyName()));
                    }
                    else
                    {
                        cardBtn.setText(card.getMoney() + card.getCurrencyName());
                    }
                    
                    if (backgroundResId > 0)
                    {
                        cardBtn.setBackgroundResource(backgroundResId);
                    }
                    
                    if (textColorResId != null)
                    {
                        cardBtn.setTextColor(textColorResId);
                    }
                    
                    cardBtn.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // A click on the card that is already selected does nothing; otherwise
                            // all checks are cleared before the new item is checked.
                            if (CardGridView.this.cardsPosition != position)
                            {
                                clearAllSelected();
                                LogUtil.d(TAG, String.format("onClick 当前焦点位置 %s", CardGridView.this.cardsPosition));
                                v.requestFocus();
                                if (v instanceof RadioButton)
                                {
                                    // The position is stored and the listener told before
                                    // requestSelectItem, which clamps the position, notifies again
                                    // and checks the item's root view when it is a RadioButton.
                                    CardGridView.this.cardsPosition = position;
                                    if (call != null)
                                    {
                                        call.onItemFocus(CardGridView.this.cardsPosition);
                                    }
                                    requestSelectItem(CardGridView.this.cardsPosition);
                                }
                            }
                        }
                    });
                    
                    if (pattern == Pattern.focus)
                    {
                        cardBtn.setOnFocusChangeListener(new OnFocusChangeListener()
                        {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus)
                            {
                                // Losing focus clears every check, so in focus pattern a card
                                // stays checked only while some card holds focus.
                                if (hasFocus && v instanceof RadioButton)
                                {
                                    CardGridView.this.cardsPosition = position;
                                    LogUtil.d(TAG, String.format("onFocusChange 当前焦点位置 %s",
                                        CardGridView.this.cardsPosition));
                                    if (call != null)
                                    {
                                        call.onItemFocus(CardGridView.this.cardsPosition);
                                    }
                                    requestSelectItem(CardGridView.this.cardsPosition);
                                }
                                else
                                {
                                    clearAllSelected();
                                }
                            }
                        });
                    }
                    else
                    {
                        // In select pattern the buttons never take focus, so only the click
                        // listener changes the selection.
                        cardBtn.setFocusable(false);
                        cardBtn.setFocusableInTouchMode(false);
                    }
                }
            };
            setAdapter(adapter);
            // Without first focus, the position is selected 100 ms later; -1 is resolved when the
            // delayed task runs, so it picks up a default chosen during binding.
            if (!isFirstFocus)
            {
                requestSelectItem(-1, 100);
            }
        }
        
    }
    
    /**
     * ob卡盒卡类型
     * @param context
     * @param cardsPosition
     * @param isCustom
     * @param rs
     * @param call
     */
    public void setOboxAdapter(final Context context, final int cardsPosition, final boolean isCustom,
        List<Cards.Card> rs, final OnGridViewFocuslistener call)
    {
        // Unlike setAdapter, the reuse path here only pushes new data: checks are not cleared and
        // nothing is reselected.
        this.cardsPosition = cardsPosition;
        this.call = call;
        this.datas = rs;
        if (adapter != null)
        {
            adapter.notifyDataSetChanged(this.datas);
        }
        else
        {
            int layoutId = ResUtil.getLayoutId("snailpay_pay_card_item");
            adapter = new CommonAdapter<Cards.Card>(context, this.datas, layoutId)
            {
                @Override
                public void convert(ViewHolder helper, final Cards.Card card, final int position)
                {
                    TextView cardBtn = (TextView)helper.getView(ResUtil.getViewId("snailpay_one_text"));
                    String s =
                        card.getPrice().setScale(0) + "元" + "" + "\n(" + card.getMoney() + " "
                            + card.getCurrencyName() + ")";
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);
                    // The red span covers the price line including its line break; for 50元, a line
                    // break, then (500 X), indexOf returns 3, so characters 0 to 3 are red.
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                        0,
                        s.indexOf("\n") + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // In custom mode the default-by-price rule is skipped and no label is whitened
                    // at binding time.
                    if (isCustom)
                    {
                        if (cardsPosition == position)
                        {
                            CardGridView.this.cardsPosition = position;
                        }
                    }
                    else if (!isCustom
                        && (CardGridView.this.cardsPosition == position || (card.getPrice().compareTo(new BigDecimal(100)) == 0 && CardGridView.this.cardsPosition < 0)))
                    {
                        // The selected card, or the first 100-priced card when none is selected,
                        // gets a white span over the whole text; it is added after the red one, so
                        // it covers it.
                        CardGridView.this.cardsPosition = position;
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE),
                            0,
                            s.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    cardBtn.setText(stringBuilder);
                }
            };
            setAdapter(adapter);
            // Obox items are plain TextViews, so selection is driven by the grid's own callbacks
            // rather than by per-item listeners.
            setOnItemSelectedListener(this);
            setOnItemClickListener(this);
            setOnFocusChangeListener(this);
            // When no position was given, the current position is selected after a delay; -1
            // resolves to whatever binding chose by then.
            if (cardsPosition < 0)
            {
                requestSelectItem(-1, 100);
            }
        }
        
    }
    
    public void setAdapter(final Context context, final int cardsPosition, final boolean isFirstFocus,
        final List<Cards.Card> datas, final OnGridViewFocuslistener call)
    {
        // Defaults to focus pattern and tutubi labels.
        setAdapter(context, cardsPosition, isFirstFocus, Pattern.focus, datas, call);
    }
    
    public void setAdapter(final Context context, final int cardsPosition, final boolean isFirstFocus,
        final Pattern pattern, final List<Cards.Card> datas, final OnGridViewFocuslistener call)
    {
        // Defaults to tutubi labels, which show only the amount and currency.
        setAdapter(context, cardsPosition, isFirstFocus, pattern, PriceMode.tutubi, datas, call);
    }
    
    /**
     * 延迟选中指定位置，position 小于 0 时选中当前位置
     * 
     * @param position
     * @param milliSeconds 
     */
    public void requestSelectItem(final int position, long milliSeconds)
    {
        // A delay of zero or less does nothing at all; requestSelectItem(int) is the immediate
        // form.
        if(0<milliSeconds){
            postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    LogUtil.d(TAG, String.format("当前焦点位置 %s", CardGridView.this.cardsPosition));
                    // The field is read when the task runs, not when it was posted, so changes
                    // made in between are honoured.
                    requestSelectItem(position < 0 ? CardGridView.this.cardsPosition : position);
                }
            }, milliSeconds);                
        }
    }
    
    public void requestSelectItem(int cardsPosition)
    {
        // Any negative or zero position becomes 0, so a call with no selection checks the first
        // item.
        if (cardsPosition <= 0)
        {
            cardsPosition = 0;
        }
        this.cardsPosition = cardsPosition;
        if (call != null)
        {
            call.onItemFocus(this.cardsPosition);
        }
        // getChildAt counts visible children, so this matches the adapter position only while the
        // first item is the first visible one; a null child is skipped after the listener has
        // already been told.
        View view = getChildAt(cardsPosition);
        if (view != null)
        {
            view.requestFocus();
            if (view instanceof RadioButton)
            {
                // The checked RadioButton is made unclickable so a second tap cannot toggle it
                // off; clearAllSelected restores clickability.
                view.setClickable(false);
                ((RadioButton)view).setChecked(true);
            }
        }
    }
    
    public void clearAllSelected()
    {
        if(getAdapter()!=null){
            // Walks adapter positions but reads visible children, so indexes with no child come
            // back null and are skipped; items that are not RadioButtons are only deselected.
            for (int i = 0; i < getAdapter().getCount(); i++)
            {
                View view = getChildAt(i);
                if (view != null)
                {
                    if (view instanceof RadioButton)
                    {
                        view.setClickable(true);
                        ((RadioButton)view).setChecked(false);
                    }
                    else
                    {
                        view.setSelected(false);
                    }
                }
            }
        }
    }
    
    public Cards.Card getCard()
    {
        // Returns null when nothing is selected or the index is past the list; datas must already
        // be set by one of the adapter setup methods.
        if (cardsPosition < 0 || cardsPosition >= datas.size())
        {
            return null;
        }
        return datas.get(cardsPosition);
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id)
    {
        // The listener gets the new position before any label is repainted.
        if (call != null && position >= 0)
        {
            call.onItemFocus(position);
        }
        
        // Rebuilding each visible label from its plain text drops earlier white spans, leaving
        // only the red first line; afterwards only the newly selected view is painted white.
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View itemView = parent.getChildAt(i);
            if (itemView != null)
            {
                if (itemView instanceof TextView)
                {
                    TextView textView = (TextView)itemView;
                    String val = textView.getText().toString();
                    SpannableStringBuilder style = new SpannableStringBuilder(val);
                    style.setSpan(new ForegroundColorSpan(Color.RED),
                        0,
                        val.indexOf("\n") + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(style);
                }
            }
        }
        
        cardsPosition = position;
        
        // Assumes the selected item view is a TextView, as bound by setOboxAdapter.
        TextView itemView = (TextView)view;
        String val = itemView.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(val);
        style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, val.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemView.setText(style);
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        // With nothing selected, the last selected label loses its white and shows only the red
        // first line; cardsPosition itself is kept.
        View itemView = getChildAt(cardsPosition);
        if (itemView != null)
        {
            if (itemView instanceof TextView)
            {
                TextView textView = (TextView)itemView;
                String val = textView.getText().toString();
                SpannableStringBuilder style = new SpannableStringBuilder(val);
                style.setSpan(new ForegroundColorSpan(Color.RED),
                    0,
                    val.indexOf("\n") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(style);
            }
        }
        
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A click stores the position and reports onItemClick rather than onItemFocus.
        cardsPosition = position;
        if (call != null)
        {
            call.onItemClick(position);
        }
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            // When the grid itself gains focus, the stored position is reselected after 1 ms.
            requestSelectItem(cardsPosition, 1);
        }
    }
}
