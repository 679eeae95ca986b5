package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.R;
import com.tortetro.cjg.databinding.MyVoucherItemBinding;
import com.tortetro.cjg.personal.VoucherDetailActivity;
import com.tortetro.cjg.personal.model.MyVoucherModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the user's vouchers: name, description, last valid day, and the balance of a
 * sum voucher or the discount of a discount voucher, as the voucher's own page shows them. A
 * tap opens the voucher's records.
 */
public class MyVoucherAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyVoucherModel.ModelItem> items;

    public MyVoucherAdapter(Context context, List<MyVoucherModel.ModelItem> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<MyVoucherModel.ModelItem>() : items;
    }

    public void addItems(List<MyVoucherModel.ModelItem> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MyVoucherModel.ModelItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyVoucherItemBinding binding;
        if (convertView == null) {
            binding = MyVoucherItemBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (MyVoucherItemBinding) convertView.getTag();
        }
        final MyVoucherModel.ModelItem item = getItem(position);
        binding.tvVoucherName.setText(item.getsVoucherName());
        binding.tvVoucherDesc.setText(item.getsDesc());
        binding.tvVoucherValidity.setText(context.getString(R.string.my_voucher_deadline, item.getFormatteddEnd()));
        if (item.getiAmount() > 0) {
            binding.tvVoucherAmount.setText(String.valueOf(item.getiBalance()));
            binding.tvAmountHeader.setVisibility(View.VISIBLE);
            binding.tvAmountFooter.setVisibility(View.GONE);
        } else {
            binding.tvVoucherAmount.setText(String.valueOf(item.getdDiscount() * 10.0));
            binding.tvAmountHeader.setVisibility(View.GONE);
            binding.tvAmountFooter.setVisibility(View.VISIBLE);
        }
        // cSource "0" is one of the store's own vouchers, any other a game voucher
        final int type = TextUtils.equals(item.getcSource(), "0") ? 0 : 2;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(VoucherDetailActivity.newIntent(context, item, type));
            }
        });
        return binding.getRoot();
    }
}
