/*
 * Shows point history entries, each with a description, creation time and a change amount whose
 * wording depends on the entry type. addItems grows the list page by page, and getView inflates or
 * reuses a row and binds the entry at that position through its ViewHolder.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.model.ScoreHistoryModel;

import java.util.List;

public class ScoreHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<ScoreHistoryModel.ModelItem> items;


    public ScoreHistoryAdapter(Context context, List<ScoreHistoryModel.ModelItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Null or empty input is ignored. When the current list is null or empty, the incoming list
     * itself is adopted, so later appends change the caller's list. This does not call
     * notifyDataSetChanged, so the caller must.
     */
    public void addItems(List<ScoreHistoryModel.ModelItem> list) {
        if (list != null && list.size() != 0) {
            if (items == null || items.size() == 0) {
                items = list;
            } else {
                items.addAll(list);
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public ScoreHistoryModel.ModelItem getEntry(int position) {
        // Positions at or past the end, or a null list, give null, while negative positions still
        // throw from List.get.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with the application-wide context from GlobalVar rather than the context
            // passed to the constructor.
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.currency_history_item, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreHistoryModel.ModelItem entry = getEntry(position);
        if (holder != null && entry != null) {
            holder.contentView.setText(entry.getsDesc());
            holder.timeView.setText(entry.getdCreate());
            // The sign of the amount comes from the chosen format string, not from the number: -30
            // with type "1" puts 30 into the used text.
            if (entry.getcType().equals("1")) {
                holder.changedNumView.setText(String.format(context.getString(R.string.score_used), Math.abs(entry.getiIntegral())));
            } else {
                holder.changedNumView.setText(String.format(context.getString(R.string.score_got), Math.abs(entry.getiIntegral())));
            }
        }
        // Hides the separator only under the last row; with a count of 5, position 4 hides it and
        // positions 0 to 3 show it.
        holder.lineView.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @SuppressWarnings("rawtypes")
    static class ViewHolder {
        @InjectView(R.id.tv_content) TextView contentView;
        @InjectView(R.id.tv_changed_num) TextView changedNumView;
        @InjectView(R.id.tv_time) TextView timeView;
        @InjectView(R.id.line_view) View lineView;
        final ScoreHistoryAdapter adapter;

        public ViewHolder(final ScoreHistoryAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
