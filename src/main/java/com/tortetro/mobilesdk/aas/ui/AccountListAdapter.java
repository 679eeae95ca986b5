package com.tortetro.mobilesdk.aas.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.model.AccountListCache.Account;
import com.tortetro.sdkcore.util.SnailUtil;

import java.util.List;

/**
 * Rows of the accounts logged in before, one name each.
 */
final class AccountListAdapter extends BaseAdapter {
    private final LoginActivity activity;
    private final List<Account> accounts;

    AccountListAdapter(LoginActivity activity) {
        this.activity = activity;
        this.accounts = LoginDispatcher.getInstance().getAccountArray();
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(SnailUtil.dip2px(activity, 12.0F), 0, 0, 0);
            row.setMinHeight(SnailUtil.dip2px(activity, 48.0F));
            row.setTextColor(0xFF333333);
        }
        row.setText(accounts.get(position).accountName);
        return row;
    }
}
