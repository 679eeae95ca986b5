/*
 * Lists the personal center menu, taking labels from a string array resource and pairing each
 * position with an icon from a fixed table of seven drawables. getView inflates and tags a
 * ViewHolder for new rows, and bindItem fills in the label, icon and trailing arrow, showing the
 * divider on every row except the last.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.PackageUtils;

public class PersonalCenterAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private String[] labels;
    private int[] iconIds;

    public PersonalCenterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        labels = context.getResources().getStringArray(R.array.persion_center_array);
        // Icons are matched to labels by index, so the string array must not have more than these
        // seven entries; getIcon at position 7 or above throws ArrayIndexOutOfBoundsException.
        iconIds = new int[]{
                R.drawable.person_my_order,
                R.drawable.person_my_address,
                R.drawable.person_tutu,
                R.drawable.person_voucher,
                R.drawable.person_spree,
                R.drawable.person_free_card,
                R.drawable.person_member_info
        };
    }

    @Override
    public int getCount() {
        // The count comes from the labels alone, and the icon table is never consulted for it.
        return labels != null ? labels.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.getLabel(position);
    }

    public String getLabel(int position) {
        return labels != null ? labels[position] : null;
    }

    private int getIcon(int position) {
        return iconIds != null ? iconIds[position] : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.persional_center_item_layout, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        bindItem(position, this.getLabel(position), (ViewHolder) convertView.getTag(), this.getIcon(position));
        return convertView;
    }

    private void bindItem(int position, String label, ViewHolder holder, int icon) {
        if (label != null) {
            holder.myFunction.setText(label);
            // Resource ids are positive, so the 0 that getIcon returns when there is no table
            // leaves the label without an icon.
            if (icon > 0) {
                PackageUtils.setIcon(holder.myFunction, icon);
            }
        }
        holder.functionDetail.setImageResource(R.drawable.ic_more);
        // Visibility is set on both branches because a recycled view may last have been the final
        // row, with its divider hidden.
        if (position == getCount() - 1) {
            holder.personal_divider.setVisibility(View.GONE);
        } else {
            holder.personal_divider.setVisibility(View.VISIBLE);
        }

    }

    public static class ViewHolder {
        @InjectView(R.id.my_function) TextView myFunction;
        @InjectView(R.id.function_detail) ImageView functionDetail;
        @InjectView(R.id.personal_divider) View personal_divider;

        final PersonalCenterAdapter adapter;

        public ViewHolder(final PersonalCenterAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
