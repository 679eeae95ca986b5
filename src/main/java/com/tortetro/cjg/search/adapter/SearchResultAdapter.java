/*
 * List adapter for search suggestions that colors the first case-insensitive occurrence of the
 * keyword in each row's "text" value with big_red. The constructor compiles the keyword once into
 * a literal pattern; getView reuses inflated rows through a Holder kept as the view tag, then
 * matches the pattern against that row's text. The matcher, span and holder are fields that every
 * getView call overwrites, so between calls they hold only the last row drawn. Count, items and
 * ids come straight from the data list given to the constructor, with the position as the id.
 */
package com.tortetro.cjg.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends SimpleAdapter {

    private LayoutInflater inflater;
    private List<Map<String, String>> mAutoCompList;
    private Pattern pattern;
    private Matcher matcher;
    private SpannableString spannableString;
    private Resources resources;
    private Holder holder;

    public SearchResultAdapter(Context context, List<Map<String, String>> data, int layout, String[] from, int[] to, String keyword) {
        super(context, data, layout, from, to);
        inflater = LayoutInflater.from(context);
        mAutoCompList = data;
        // Pattern.quote makes characters such as '.', '+' or '(' in the keyword match literally,
        // so the keyword "c++" finds only that exact text.
        pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return mAutoCompList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAutoCompList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row map must hold a non-null "text" value, because it is fed directly to the
        // matcher.
        String content = mAutoCompList.get(position).get("text");
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.auto_comp_listview_item, null);
            holder.appName = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        matcher = pattern.matcher(content);

        // Only the first match is colored: keyword "ab" against "Abcab" colors indices 0 to 2 and
        // leaves the later "ab" plain.
        if (matcher.find()) {
            spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.big_red)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.appName.setText(spannableString);
        } else {
            holder.appName.setText(mAutoCompList.get(position).get("text"));
        }
        return convertView;
    }


    private class Holder {
        private TextView appName;
    }
}
