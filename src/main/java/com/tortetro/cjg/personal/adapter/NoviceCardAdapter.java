/*
 * Supplies list rows that show each NoviceCardModel item with its name and quantity and a success
 * or failure status. getView recycles row views through a ViewHolder stored as the view's tag and
 * fills the row from getModelItem. It styles the status view with a text, a left icon sized by
 * createBoundedDrawable, and a green or red colour. A null item list behaves as an empty one.
 */
package com.tortetro.cjg.personal.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.model.NoviceCardModel;

import java.util.List;

public class NoviceCardAdapter extends BaseAdapter {

    private Activity activity;
    private List<NoviceCardModel.ModelItem> items;

    public NoviceCardAdapter(Activity activity, List<NoviceCardModel.ModelItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getModelItem(position);
    }

    public NoviceCardModel.ModelItem getModelItem(int position) {
        // Returns null when the list is null or position is at or past its size; getView then
        // leaves the row unfilled.
        return !(items == null || position >= items.size()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and bound once; later calls reuse the holder from the tag, so
        // views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.novicecard_result_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoviceCardModel.ModelItem model = getModelItem(position);
        if (model != null) {
            // For example, name "Gift" and quantity 2 show as "Gift * 2"; the item_quantity view
            // holds the status, not the quantity.
            holder.item_name.setText(model.getName() + " * " + model.getQuantity());
            if (model.isStatus()) {
                holder.item_quantity.setText(activity.getString(R.string.novicecard_result_dialog_status_success));
                holder.item_quantity.setCompoundDrawables(createBoundedDrawable(R.drawable.exchange_success_text), null, null, null);
                holder.item_quantity.setTextColor(activity.getResources().getColor(R.color.btn_green_normal));
            } else {
                holder.item_quantity.setText(activity.getString(R.string.novicecard_result_dialog_status_fail));
                holder.item_quantity.setCompoundDrawables(createBoundedDrawable(R.drawable.exchange_fail_text), null, null, null);
                holder.item_quantity.setTextColor(activity.getResources().getColor(R.color.red));
            }
        }
        return convertView;
    }

    // create a bounded drawable whose size is same to its image resource's.
    private Drawable createBoundedDrawable(int resource_image_id) {
        Drawable d = activity.getResources().getDrawable(resource_image_id);
        // setCompoundDrawables draws with the drawable's current bounds, so the minimum width and
        // height are set here; without this the icon would have empty bounds.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    class ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView item_name;
        @Bind(R.id.tv_item_quantity)
        TextView item_quantity;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
