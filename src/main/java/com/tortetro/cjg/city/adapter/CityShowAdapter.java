/*
 * Binds an alphabetized city list into rows that each show the city name and, above the first city
 * of each letter group, a catalog header holding its Alpha value. Taps on a name are forwarded,
 * with the City at that row, to an optional OnCitySelectListener.
 */
package com.tortetro.cjg.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.db.dao.City;

import java.util.List;

public class CityShowAdapter extends BaseAdapter {


    private Context context;                        //运行上下文
    private List<City> list;                //城市列表
    private OnCitySelectListener onCitySelectListener;

    public CityShowAdapter(Context context, List<City> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<City> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are recycled: a view is inflated and its text views cached in the holder only when
        // no old view is passed in; otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_show_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalogTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String catalogStr = list.get(position).getAlpha();

        // A header shows only when this row's Alpha differs from the previous row's, so equal
        // letters form one group only if they sit next to each other; for Alphas A, A, B, rows 0
        // and 2 show headers and row 1 hides its own.
        if (position == 0) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(catalogStr);
        } else {
            String preCatalog = list.get(position - 1).getAlpha();
            if (catalogStr.equals(preCatalog)) {
                viewHolder.catalog.setVisibility(View.GONE);
            } else {
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.catalog.setText(catalogStr);
            }
        }

        viewHolder.title.setText(list.get(position).getSName());

        // The listener is set again on each bind so a recycled view reports the City at its
        // current position; with no listener set, the tap does nothing.
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCitySelectListener != null) {
                    onCitySelectListener.OnCitySelect(v, list.get(position));
                }

            }
        });

        return convertView;
    }

    public final class ViewHolder {
        public TextView title;
        public TextView catalog;
    }


    public void setOnCitySelectListener(OnCitySelectListener selectListener) {
        this.onCitySelectListener = selectListener;
    }

    public interface OnCitySelectListener {
        void OnCitySelect(View view, City city);
    }
}
