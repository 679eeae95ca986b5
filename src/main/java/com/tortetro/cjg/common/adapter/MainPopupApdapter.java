/*
 * A list adapter over MainPopupData items, where each row is a main_popup_item view whose
 * RippleImageView shows the item's icon resource. Each row also gets an IconClickListener tied to
 * its position. Rows are recycled: the ViewHolder is kept in the view's tag. A null item list
 * counts as empty.
 */
package com.tortetro.cjg.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.MainPopupData;
import com.tortetro.cjg.common.widget.RippleImageView;
import com.tortetro.cjg.global.GlobalVar;

import java.util.ArrayList;

public class MainPopupApdapter extends BaseAdapter {
    Activity activity;
    /**
     * Held by reference and may be null; getCount then gives 0 and getPopupData gives null.
     */
    private ArrayList<MainPopupData> items;
    MainActivity mainActivity;

    @Override
    public Object getItem(int position) {
        return getPopupData(position);
    }

    public MainPopupApdapter(Activity activity, ArrayList<MainPopupData> items, MainActivity mainActivity) {
        super();
        this.activity = activity;
        this.items = items;
        this.mainActivity = mainActivity;

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public MainPopupData getPopupData(int pos) {
        // Only the upper bound is checked, so a position past the end yields null.
        return (items != null && pos < items.size()) ? items.get(pos) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached (false), because the
            // list view attaches the row itself.
            convertView = LayoutInflater.from(GlobalVar.a()).inflate(R.layout.main_popup_item, parent, false);
            holder = new ViewHolder(this, convertView);
            // The holder is kept in the tag so recycled rows skip the view lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MainPopupData popupData = getPopupData(position);

        if (popupData != null) {
            holder.appIcon.setImageResource(popupData.getIconResourceId());
            // A new listener is made on every bind so the click carries this row's current
            // position.
            holder.appIcon.setOnClickListener(new IconClickListener(this, position));
        }

        return convertView;
    }

    /**
     * Keeps the owning adapter and the icon view; ButterKnife.inject fills appIcon from the row
     * view.
     */
    static final class ViewHolder {
        final MainPopupApdapter adapter;

        @InjectView(R.id.appIcon)
        public RippleImageView appIcon;

        public ViewHolder(MainPopupApdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
