/*
 * Backs a settings list in which each row shows an icon and a title, both taken by position from
 * sIcons and the setting_array string resource. The first five rows also show a checkbox whose
 * state comes from the checks array passed in. Rows are recycled through a holder stored in each
 * row's tag.
 */
package com.tortetro.cjg.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.SharedPreferencesHelper;

public class SettingAdapter extends BaseAdapter {
	/**
	 * Indexed by the same position as titles, so setting_array must have no more entries than the
	 * nine icons here.
	 */
	private static final int[] sIcons = { R.drawable.ic_setting_wifi,
			R.drawable.ic_setting_delete,
			R.drawable.ic_setting_message,
			R.drawable.ic_setting_auto_install,
			R.drawable.ic_setting_check_update,
			R.drawable.ic_setting_update,
			R.drawable.ic_setting_contact,
			R.drawable.ic_setting_feedback,
			R.drawable.ic_setting_about};

	/**
	 * Read only at positions 0 to 4, so it needs at least five entries; the adapter keeps the
	 * caller's array rather than a copy.
	 */
	private boolean[] checks;
	private LayoutInflater inflater;
	private String[] titles;
	private SettingHolder holder;
	private SharedPreferencesHelper preferencesHelper = new SharedPreferencesHelper();
	public SettingAdapter(Context context, boolean[] checks) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.titles = context.getResources().getStringArray(R.array.setting_array);
		this.checks = checks;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new SettingHolder();
			convertView = inflater.inflate(R.layout.setting_list_layout, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.setting_icon);
			holder.title = (TextView) convertView.findViewById(R.id.setting_title);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.setting_check);
			convertView.setTag(holder);
		} else {
			holder = (SettingHolder) convertView.getTag();
		}
		// Visibility is set in both branches because a recycled row may still carry the checkbox
		// state of another position.
		if(position <= 4) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(checks[position]);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
		holder.icon.setImageResource(sIcons[position]);
		holder.title.setText(titles[position]);
		return convertView;
	}
	
private class SettingHolder {
	private ImageView icon;
	private TextView title;
	private CheckBox checkBox;
}
	
}
