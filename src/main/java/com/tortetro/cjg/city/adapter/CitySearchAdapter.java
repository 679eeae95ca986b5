/*
 * Backs the search result list: it holds the current list of matched City objects and binds each
 * one's SName into a row. The dialog swaps the list in through setCities and reads it back through
 * getCities to resolve a tapped position.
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

public class CitySearchAdapter extends BaseAdapter {

    private List<City> cities;
    private Context context;

    public CitySearchAdapter(Context context, List<City> cities) {
        this.cities = cities;
        this.context = context;
    }

    /**
     * Replaces the list and notifies the list view so it redraws; passing null makes getCount
     * report zero.
     */
    public void setCities(List<City> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public List<City> getCities() {
        return cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so each row and its holder are built fresh.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_city_search, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_cityName = (TextView) convertView.findViewById(R.id.title);

        convertView.setTag(holder);

        City city = cities.get(position);
        holder.tv_cityName.setText(city.getSName());
        return convertView;
    }

    class ViewHolder{
        private TextView tv_cityName;
    }

}
