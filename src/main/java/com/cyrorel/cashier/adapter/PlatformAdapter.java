package com.cyrorel.cashier.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Binds Map rows to views the way SimpleAdapter does. It also marks bound ImageViews as selected
 * on the row at selectedIndex.
 */
public class PlatformAdapter extends BaseAdapter {
	private List<? extends Map<String, ?>> mData;
	private int mResource;
	private String[] mFrom;
	private SimpleAdapter.ViewBinder mViewBinder;
	private int[] mTo;
	/**
	 * Starts at 0, so the first row is selected until setSelectedIndex is called.
	 */
	private int selectedIndex = 0;

	private final LayoutInflater mInflater;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            The context where the View associated with this SimpleAdapter
	 *            is running
	 * @param data
	 *            A List of Maps. Each entry in the List corresponds to one row
	 *            in the list. The Maps contain the data for each row, and
	 *            should include all the entries specified in "from"
	 * @param resource
	 *            Resource identifier of a view layout that defines the views
	 *            for this list item. The layout file should include at least
	 *            those named views defined in "to"
	 * @param from
	 *            A list of column names that will be added to the Map associated
	 *            with each item.
	 * @param to
	 *            The views that should display column in the "from" parameter.
	 *            The first N views in this list are given the values of the
	 *            first N columns in the from parameter.
	 */
	public PlatformAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		mData = data;
		mResource = resource;
		mFrom = from;
		mTo = to;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		return mData.size();
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position) {
		return mData.get(position);
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(mInflater, position, convertView, parent,
				mResource);
	}

	private View createViewFromResource(LayoutInflater inflater, int position,
			View convertView, ViewGroup parent, int resource) {
		View v;
		if (convertView == null) {
			// The parent is passed only for layout params; attachToRoot is false because the
			// ListView adds the row itself.
			v = inflater.inflate(resource, parent, false);
		} else {
			v = convertView;
		}

		bindView(position, v);

		return v;
	}

	private void bindView(int position, View view) {
		final Map dataSet = mData.get(position);
		// A null row leaves a recycled view showing whatever it last displayed.
		if (dataSet == null) {
			return;
		}
		final SimpleAdapter.ViewBinder binder = mViewBinder;
		final String[] from = mFrom;
		final int[] to = mTo;
		// from and to are paired by index over the length of to, so from must be at least as long
		// as to.
		final int count = mTo.length;

		for (int i = 0; i < count; i++) {
			final View v = view.findViewById(to[i]);
			if (v != null) {
				final Object data = dataSet.get(from[i]);
				// A missing key or null value binds as an empty string.
				String text = data == null ? "" : data.toString();
				if (text == null) {
					text = "";
				}

				boolean bound = false;
				if (binder != null) {
					bound = binder.setViewValue(v, data, text);

				}
				if (!bound) {
					if (v instanceof Checkable) {
						if (data instanceof Boolean) {
							((Checkable) v).setChecked((Boolean) data);
						} else if (v instanceof TextView) {
							// Note: keep the instanceof TextView check at the
							// bottom of these
							// ifs since a lot of views are TextViews (e.g.
							// CheckBoxes).
							setViewText((TextView) v, text);
						} else {
							// A Checkable that is not a TextView accepts only Boolean data;
							// anything else throws.
							throw new IllegalStateException(
									v.getClass().getName()
											+ " should be bound to a Boolean, not a "
											+ (data == null ? "<unknown type>"
													: data.getClass()));
						}
					} else if (v instanceof TextView) {
						// A SpannableStringBuilder is passed through so its styling survives;
						// other values use toString.
						if (data instanceof SpannableStringBuilder) {
							setViewText((TextView) v,
									(SpannableStringBuilder) data);
						} else {
							setViewText((TextView) v, text);
						}
					} else if (v instanceof ImageView) {
						// Selection is applied only to ImageViews and only when no binder handled
						// the view.
						v.setSelected(selectedIndex==position);
						if (data instanceof Integer) {
							setViewImage((ImageView) v, (Integer) data);
						} else {
							setViewImage((ImageView) v, text);
						}
					} else {
						throw new IllegalStateException(v.getClass().getName()
								+ " is not a "
								+ " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}
	}
	
	public void setViewText(TextView tv, String text){
		tv.setText(text);
	}
	
	public void setViewText(TextView tv, SpannableStringBuilder span){
		tv.setText(span);
	}
	
	public void setViewImage(ImageView iv, int iconRes){
		iv.setImageResource(iconRes);
	}
	
	/**
	 * The string is tried as a resource id first: "12345" sets a resource. Any non-numeric string
	 * is treated as a URI.
	 */
	public void setViewImage(ImageView iv, String s){
		try {
			iv.setImageResource(Integer.parseInt(s));
        } catch (NumberFormatException nfe) {
        	iv.setImageURI(Uri.parse(s));
        }
	}
	
	/**
	 * Rebinding every row clears the old selection. The index is not range-checked; an
	 * out-of-range value leaves no row selected.
	 */
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}
	
	public int getSelectedIndex(){
		return selectedIndex;
	}
	

}
