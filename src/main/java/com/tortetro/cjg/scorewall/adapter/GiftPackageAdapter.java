/*
 * Feeds gift-package items to a list, one inflated row per item. getView reuses rows through a
 * ViewHolder kept in the row's tag, then fills in the icon, name and price. It also fills the
 * subtitle and usage text parsed from the item's JSON intro, and attaches a buy listener.
 * getCount, getItem and getGiftItem all read the same list, which may be null and then shows as
 * empty.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.model.GiftPackageData.GiftItem;
import com.tortetro.cjg.util.image.ImageLoadHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftPackageAdapter extends BaseAdapter {

    Activity activity;

    @Override
    public Object getItem(int position) {
        return getGiftItem(position);
    }

    /**
     * Held as given rather than copied; a null list counts as zero rows.
     */
    private List<GiftItem> items;

    public GiftPackageAdapter(Activity activity, List<GiftItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public GiftItem getGiftItem(int position) {
        // Returns null for a null list or for a position at or past the end; a negative position
        // still goes to List.get.
        return items == null ? null : (position >= items.size() ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a row is inflated, a holder is
        // bound to it, and the holder is parked in the tag so later binds skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.gift_package_item,
                    null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final GiftItem item = getGiftItem(position);

        if (item != null) {

            ImageLoadHelper.load(item.getsLogoUrl(), holder.app_icon);
            holder.app_name.setText(item.getsName());
            // The price number is appended directly after the R.string.tutu text, with no
            // separator.
            holder.app_money.setText(GlobalVar.getContext().getString(R.string.tutu) + item.getiPrice());

            String intro = item.getsIntro();
            JSONObject intro_array = null;
            // A non-JSON intro only logs the exception, and both text fields then keep what they
            // held before; on a reused row that is the previous item's text.
            try {
                intro_array = new JSONObject(intro);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (intro_array != null) {
                // optString yields an empty string for a missing key, so an absent field blanks
                // the view instead of failing.
                holder.app_subtitle.setText(intro_array.optString("content"));
                holder.app_des.setText(intro_array.optString("useMethod"));
            }
            holder.app_buy.setOnClickListener(new BuyClickListener(this));

        }


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.lvitem_iv_appicon)
        public ImageView app_icon;
        @InjectView(R.id.lvitem_tv_appname)
        public TextView app_name;
        @InjectView(R.id.lvitem_tv_money)
        public TextView app_money;
        @InjectView(R.id.lvitem_tv_sub_title)
        public TextView app_subtitle;
        @InjectView(R.id.lvitem_tv_des)
        public TextView app_des;
        @InjectView(R.id.lvitem_btn_buy)
        public Button app_buy;
        final GiftPackageAdapter adapter;


        public ViewHolder(GiftPackageAdapter mAdapter, View view) {
            adapter = mAdapter;
            ButterKnife.inject(this, view);
        }
    }
}
