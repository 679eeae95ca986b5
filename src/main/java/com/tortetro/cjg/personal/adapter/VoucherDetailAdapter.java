/*
 * Lists voucher usage records, showing each record's consumed amount negated, its app name and its
 * creation time. The record list is kept by reference, and addRecords appends to it in place and
 * refreshes the list widget, but only when a list was given to the constructor.
 */
package com.tortetro.cjg.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.model.VoucherRecordModel;

import java.util.List;

public class VoucherDetailAdapter extends BaseAdapter {

    private List<VoucherRecordModel.ModelItem> records;

    public VoucherDetailAdapter(List<VoucherRecordModel.ModelItem> records) {
        this.records = records;
    }


    @Override
    public int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public VoucherRecordModel.ModelItem getRecord(int position) {
        // Positions at or past the end, or a null list, give null.
        return records != null && position < getCount() ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.voucher_detail_item, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            VoucherRecordModel.ModelItem record = getRecord(position);
            // The stored value is negated for display, so a consume of 15 shows as "-15", while a
            // stored negative value would show without a sign.
            holder.tv_record_consume.setText(String.valueOf(-record.getiConsume()));
            holder.tv_record_desc.setText(record.getsAppName());
            holder.tv_record_create.setText(record.getdCreate());
        }
        return convertView;
    }

    /**
     * If the adapter was built with a null list, new records are dropped. newList must be
     * non-null, because addAll throws on null.
     */
    public void addRecords(List<VoucherRecordModel.ModelItem> newList) {
        if (records != null) {
            records.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the three text views of a row, filled by ButterKnife.inject from their view ids.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_record_consume) TextView tv_record_consume;
        @InjectView(R.id.tv_record_desc) TextView tv_record_desc;
        @InjectView(R.id.tv_record_create) TextView tv_record_create;
        final VoucherDetailAdapter adapter;

        public ViewHolder(final VoucherDetailAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }

}
