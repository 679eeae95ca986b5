/*
 * Shows payment history rows, each with a date parsed from a "yyyy-MM-dd HH:mm:ss" string and
 * shown as month and day, the pay type, and the unit plus the whole amount. needTitle decides
 * which rows show a month header by comparing the first seven characters of adjacent raw times.
 * The list is therefore expected to be ordered so that each month's entries are adjacent.
 */
package com.tortetro.cjg.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.Model.PayHistoryData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PayHistoryAdapter extends BaseAdapter {

    private ArrayList<PayHistoryData> listData;

    private LayoutInflater mLayoutInflater;

    /**
     * Parses the stored pay-time strings and is reused by every getView call.
     */
    private SimpleDateFormat dateFormat ;

    public PayHistoryAdapter(ArrayList<PayHistoryData> list){
        listData = list;
        // Inflates from the GlobalVar instance rather than from an Activity.
        mLayoutInflater = LayoutInflater.from(GlobalVar.getInstance());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position at or past the end.
        return listData != null && position < getCount() ? listData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.pay_history_item, null);
            viewHolder = new ViewHolder();
            viewHolder.layoutTitleHolder = (LinearLayout) convertView.findViewById(R.id.layoutTitleHolder);
            viewHolder.tvTimeTitle = (TextView) convertView.findViewById(R.id.tvTimeTitle);
            viewHolder.tvPayTime = (TextView) convertView.findViewById(R.id.tvPayTime);
            viewHolder.tvPayUnit = (TextView) convertView.findViewById(R.id.tvPayUnit);
            viewHolder.tvPayAmount = (TextView) convertView.findViewById(R.id.tvPayAmount);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs only for positions below getCount, so the list is non-null here.
        PayHistoryData payHistoryData = listData.get(position);

        Date date = null;
        try {
            // A failed parse leaves date null, and the raw string is then shown both here and in
            // the header.
            date = dateFormat.parse(payHistoryData.getPayTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat tempFormat = new SimpleDateFormat("M月dd日", Locale.CHINA);
        viewHolder.tvPayTime.setText(date != null ? tempFormat.format(date) : payHistoryData.getPayTime());
        // The tvPayAmount view receives the pay type, while the amount text goes to tvPayUnit.
        viewHolder.tvPayAmount.setText(payHistoryData.getPayType());

        // Integer division drops the remainder, so "1999" gives 19, and a non-numeric string
        // throws NumberFormatException.
        int amount = Integer.valueOf(payHistoryData.getPayAmount()) / 100;

        viewHolder.tvPayUnit.setText(payHistoryData.getPayUnit() + "蜗牛币" + " | " + String.valueOf(amount) + "元");

        // The header uses the month/year form of this row's own date.
        if (needTitle(position)) {
            SimpleDateFormat tempFormat1 = new SimpleDateFormat("M月/yyyy", Locale.CHINA);
            viewHolder.tvTimeTitle.setText(date != null ? tempFormat1.format(date) : payHistoryData.getPayTime());
            viewHolder.layoutTitleHolder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutTitleHolder.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Position 0 always gets a header. Any other row gets one only when its time and the previous
     * row's time both exist and their first seven characters, the year-month part, differ. For
     * example, two adjacent rows from the same month share the one header above the first. A null
     * entry or null time gives no header, and a time shorter than seven characters throws
     * StringIndexOutOfBoundsException.
     */
    private boolean needTitle(int position) {
        boolean result = true;
        if (position != 0) {
            PayHistoryData currentData = listData.get(position);
            PayHistoryData previousData = listData.get(position - 1);
            if (currentData != null && previousData != null) {
                String currentTitle = currentData.getPayTime();
                String previousTitle = previousData.getPayTime();
                if (previousTitle != null && currentTitle != null) {
                    currentTitle = currentTitle.substring(0, 7);
                    previousTitle = previousTitle.substring(0, 7);
                    if (currentTitle.equals(previousTitle)) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    private final class ViewHolder {
        public LinearLayout layoutTitleHolder;
        public TextView tvTimeTitle;
        public TextView tvPayTime;
        public TextView tvPayAmount;
        public TextView tvPayUnit;
    }

}
