/*
 * Drives the slide-out menu: each row shows a text from R.array.slide_menu, an icon with bounds
 * set to its minimum size, and a badge count that is shown only when above zero. Counts live in
 * integers, kept parallel to the text and icon lists by position. The last constructed adapter is
 * kept in a static field so other code can reach it through getInstance to call updateMsg.
 * addBenifitMenu inserts a benefit row at position 2 in all three lists, and removeBenifitMenu
 * takes it out again, moving the count that sat after it back to position 2.
 */
package com.tortetro.cjg.common.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideMenuAdapter extends BaseAdapter {

    /**
     * Overwritten by every constructor call, so getInstance returns the latest adapter, or null
     * before the first one.
     */
    private static SlideMenuAdapter sInstance;
    /**
     * Badge counts, one per row, indexed like menuTextLists and iconLists.
     */
    public List<Integer> integers = new ArrayList<Integer>();
    private List<Drawable> iconLists;
    private List<String> menuTextLists;
    private Context mContext;
    private Resources resources;
    private boolean isBenifitAdded = false;

    public SlideMenuAdapter(Context context) {
        mContext = context;
        resources = context.getResources();
        initMenuTexts(context.getResources().getStringArray(R.array.slide_menu));
        initMenuIcons();

        // Sized by the icon count, seven entries, while getCount uses the text count; the string
        // array must have no more entries than there are icons.
        for (Drawable icon : iconLists) {
            integers.add(0);
        }
        sInstance = this;
    }

    private void initMenuIcons() {
        iconLists = new ArrayList<Drawable>(8);
        iconLists.add(resources.getDrawable(R.drawable.menu_message_selector));
        iconLists.add(resources.getDrawable(R.drawable.menu_collect_selector));
        iconLists.add(resources.getDrawable(R.drawable.menu_game_selector));
        iconLists.add(resources.getDrawable(R.drawable.menu_pay_selector));

        iconLists.add(resources.getDrawable(R.drawable.menu_setting_selector));
        iconLists.add(resources.getDrawable(R.drawable.menu_qrcode_selector));
        iconLists.add(resources.getDrawable(R.drawable.menu_share_selector));
    }

    private void initMenuTexts(String[] texts) {
        int menuSize = texts.length;
        menuTextLists = new ArrayList<String>(8);
        // The subList spans the whole array, so every text is copied into a list that can grow.
        menuTextLists.addAll(Arrays.asList(texts).subList(0, menuSize));
    }

    public static SlideMenuAdapter getInstance() {
        return sInstance;
    }

    @Override
    public int getCount() {
        return menuTextLists.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuViewHolder();
            convertView = View.inflate(mContext,
                    R.layout.slidemenu_item, null);
            holder.layoutMenuItem = (FrameLayout) convertView
                    .findViewById(R.id.layoutMenuItem);
            holder.tvcontent = (TextView) convertView
                    .findViewById(R.id.tvContent);
            holder.messageCount = (TextView) convertView
                    .findViewById(R.id.messageCount);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }
        // A count of zero or below hides the badge; a recycled row must be hidden explicitly, or
        // it would keep an old count.
        if (integers.get(position) > 0) {
            holder.messageCount.setText(String.valueOf(integers.get(position)));
            holder.messageCount.setVisibility(View.VISIBLE);
        } else {
            holder.messageCount.setVisibility(View.GONE);
        }
        holder.tvcontent.setText(menuTextLists.get(position));
        Drawable icon = iconLists.get(position);
        // setCompoundDrawables draws nothing without bounds, so the icon's minimum size is used as
        // its bounds.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        holder.tvcontent.setCompoundDrawables(icon, null, null, null);

        return convertView;
    }

    /**
     * The index is the row in the current layout; while the benefit row is present, rows from 2 on
     * sit one place later.
     */
    public void updateMsg(int item, int msgCount) {
        integers.set(item, msgCount);
        notifyDataSetChanged();
    }

    private final class MenuViewHolder {
        public FrameLayout layoutMenuItem;
        public TextView tvcontent;
        public TextView messageCount;
    }

    /**
     * Does nothing if the benefit row is already present.
     */
    public void addBenifitMenu(Context context) {
        if (isBenifitAdded || integers == null || menuTextLists == null || iconLists == null) {
            return;
        }
        int index = 2;
        int msgCount = integers.get(index);
        menuTextLists.add(index, context.getResources().getString(R.string.my_benifit));
        iconLists.add(index, resources.getDrawable(R.drawable.menu_welfare_selector));
        integers.add(index, 0);
        // After inserting 0 at index 2, the old index-2 count has moved to 3; this writes it there
        // again. Example: counts [a,b,c,d…] become [a,b,0,c,d…].
        integers.set(3, msgCount);
        notifyDataSetChanged();
        isBenifitAdded = true;
    }

    public void removeBenifitMenu() {
        if (integers == null || menuTextLists == null || iconLists == null ) {
            return;
        }
        // With the benefit row at 2, the row after it holds its count at 3; it is read before the
        // removal shifts it.
        int msgCount = integers.get(3);
        menuTextLists.remove(2);
        iconLists.remove(2);
        integers.remove(2);
        // Example: [a,b,0,c,d…] becomes [a,b,c,d…], so the shifted row keeps count c.
        integers.set(2, msgCount);
        notifyDataSetChanged();
        isBenifitAdded = false;
    }


}
