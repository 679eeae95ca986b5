/*
 * A list adapter over TreasureBoxInfo entries that shows each entry's icon image in a
 * main_popup_item row and attaches an ItemClickListener carrying that entry. Rows are recycled
 * through a ViewHolder kept in the view's tag. When TrafficEngine reports it is unavailable, the
 * constructor removes entries of type 1 and 5 before anything is displayed. A null list counts as
 * empty in getCount and getTreasureBoxAt.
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
import com.tortetro.cjg.common.model.TreasureBoxInfo;
import com.tortetro.cjg.common.widget.RippleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.image.ImageLoaderHolder;

import java.util.Iterator;
import java.util.List;

import third.com.snail.trafficmonitor.engine.TrafficEngine;

public class TreasureBoxApdapter extends BaseAdapter {
    Activity activity;
    /**
     * The caller's list object itself; the constructor's filtering removes entries from it, so the
     * caller sees the shorter list too.
     */
    private List<TreasureBoxInfo> treasureBoxes;
    MainActivity mainActivity;

    @Override
    public Object getItem(int position) {
        return getTreasureBoxAt(position);
    }

    public TreasureBoxApdapter(Activity activity, List<TreasureBoxInfo> treasureBoxes, MainActivity mainActivity) {
        super();
        this.activity = activity;
        this.treasureBoxes = treasureBoxes;
        this.mainActivity = mainActivity;
        // without the traffic engine, drop entries of type 1 and 5
        if (!TrafficEngine.isAvailable()) {
            // Removing through the iterator lets entries be dropped while looping without a
            // concurrent modification error; the list must be non-null and modifiable here.
            for (Iterator<TreasureBoxInfo> it = this.treasureBoxes.iterator(); it.hasNext(); ) {
                TreasureBoxInfo info = it.next();
                // The type is passed through Integer.valueOf and unboxed for the switch; every
                // type other than 1 and 5 is kept.
                switch (Integer.valueOf(info.getcType())) {
                    case 1:
                    case 5:
                        it.remove();
                        break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return treasureBoxes == null ? 0 : treasureBoxes.size();
    }

    public TreasureBoxInfo getTreasureBoxAt(int pos) {
        // Only the upper bound is checked; a position past the end gives null.
        return (treasureBoxes != null && pos < treasureBoxes.size()) ? treasureBoxes.get(pos) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Uses the same row layout as the main popup adapter, attached later by the list view.
            convertView = LayoutInflater.from(GlobalVar.a()).inflate(R.layout.main_popup_item, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TreasureBoxInfo treasureBoxInfo = getTreasureBoxAt(position);

        if (treasureBoxInfo != null) {
            // The icon is loaded from the entry's getcIcon value into the image view inside the
            // RippleImageView.
            ImageLoaderHolder.load(treasureBoxInfo.getcIcon(), holder.appIcon.getImgView());
            // The listener gets the entry object itself, not its position.
            holder.appIcon.setOnClickListener(new ItemClickListener(this, treasureBoxInfo));
        }

        return convertView;
    }

    /**
     * Keeps the owning adapter and the icon view filled by ButterKnife.inject.
     */
    static final class ViewHolder {
        final TreasureBoxApdapter adapter;
        @InjectView(R.id.appIcon)
        public RippleImageView appIcon;

        public ViewHolder(TreasureBoxApdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
