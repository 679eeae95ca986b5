/*
 * Backs the message list with rows read from the push provider's content URI. update() runs one
 * query per column and stores the results as parallel arrays, so index i in titles, contents,
 * dates, ids and expand texts is taken to describe the same row. A separate int array holds each
 * row's check state (1 checked, 0 not) and is handed directly to the activity, which writes it
 * during selection. doDelete removes checked rows from the provider, cancels their notifications
 * and reloads everything.
 */
package com.tortetro.cjg.message.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.snail.pushservice.SnailProvider;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.SharedPreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

	private final Context mContext;
	private final LayoutInflater mInflater;

	private Integer[] mMessageId;
	private String[] mMessageDeatail;
	private String[] mMessage;
	private List<String> content;
	private Date[] mDate;
	private Holder holder;
	private int[] mCheckState;
	private NotificationManager nm;
	private Resources resources;
    private SharedPreferencesHelper helper = new SharedPreferencesHelper();

	private boolean mActionModeStarted;

    public MessageListAdapter(Context context) {
		super();
		mContext = context;
		resources = mContext.getResources();
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		update();
		// The check array is sized from the title count, so it must be created after update();
		// uncheckAll then zeroes it.
		mCheckState = new int[mMessage.length];
		uncheckAll();
		nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count comes from the titles array, and the other arrays are indexed with the
		// same position.
		return mMessage.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Holder pattern: views are looked up once per inflated row and cached in the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.list_item_message_list, null);
			holder.pushTitle = (TextView) convertView.findViewById(R.id.push_title);
			holder.pushContent = (TextView) convertView.findViewById(R.id.push_content);
			holder.pushTime = (TextView) convertView.findViewById(R.id.push_time);
			holder.check_box = (CheckBox) convertView.findViewById(R.id.check_box);
			holder.push_detail = (TextView) convertView.findViewById(R.id.push_detail);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.pushTitle.setText(mMessage[position]);
		// The date pattern comes from a string resource and is formatted in the device's current
		// locale.
		holder.pushTime.setText(new SimpleDateFormat(mContext.getString(R.string.message_list_time), mContext.getResources().getConfiguration().locale).format(mDate[position]));
		// In action mode the check box replaces the detail button, and outside it the detail
		// button shows instead.
		holder.check_box.setVisibility(isActionModeStart() ? View.VISIBLE : View.GONE);
		holder.push_detail.setVisibility(!isActionModeStart() ? View.VISIBLE : View.GONE);
		holder.check_box.setChecked(mCheckState[position] == 1 ? true : false);
		holder.pushContent.setText(content.get(position));
		// A message with no stored flag defaults to true and shows in the unread color, while
		// false gives the read color.
		if(helper.getValue("message_" + mMessageId[position] + "_read", true)){
            holder.pushTitle.setTextColor(resources.getColor(R.color.push_unread_color));
            holder.pushContent.setTextColor(resources.getColor(R.color.push_unread_color));
        } else {
            holder.pushTitle.setTextColor(resources.getColor(R.color.alread_read));
            holder.pushContent.setTextColor(resources.getColor(R.color.alread_read));
        }
		// position is final, so the listener opens the dialog for the row it was bound to, and
		// rebinding replaces the listener.
		holder.push_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(position);
			}
		});
		return convertView;
	}

	@SuppressLint("InflateParams")
	private void showDialog(int position) {
		View view = mInflater.inflate(R.layout.push_detail_dialog, null);
		TextView title = (TextView) view.findViewById(R.id.push_detail_title);
		TextView content_detail = (TextView) view.findViewById(R.id.push_detail_content);
		title.setText(mMessage[position]);
		content_detail.setText(content.get(position));
		// The layout's submit button is wired to dismiss the dialog.
		final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
		dialog.show();
		view.findViewById(R.id.push_detail_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public boolean isAllChecked() {
		// An empty list counts as all checked, since the loop finds no 0.
		for (int item : mCheckState) {
			if (item == 0) {
				return false;
			}
		}
		return true;

	}

	public int getCheckedItemCount() {
		int count = 0;
		for (int item : mCheckState) {
			if (item == 1) {
				count += 1;
			}
		}
		return count;
	}

	public void checkAll() {
		for (int i = 0; i < mMessage.length; i++) {
			mCheckState[i] = 1;
		}
	}

	public void uncheckAll() {
		for (int i = 0; i < mMessage.length; i++) {
			mCheckState[i] = 0;
		}
	}

	public int[] getItemState() {
		return mCheckState;
	}

	public void setActionModeState(boolean flag) {
		mActionModeStarted = flag;
	}

	public boolean isActionModeStart() {
		return mActionModeStarted;
	}

	/**
	 * Each checked row is handled on its own: its notification id is the message id, its read flag
	 * is reset to false, and its provider row at URI/id is deleted. A failure is printed and the
	 * loop moves to the next row.
	 */
	public void doDelete() {
		for (int i = 0; i < mCheckState.length; i++) {
			if (mCheckState[i] == 1) {
				try {
					nm.cancel(mMessageId[i]);
					Uri uri = Uri.withAppendedPath(SnailProvider.URI, mMessageId[i].toString());
					SharedPreferencesHelper helper = new SharedPreferencesHelper();
					helper.putValue("message_" + mMessageId[i] + "_read", false);
					helper.commitValue();
					mContext.getContentResolver().delete(uri, null, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		update();
		// A new int array starts all zero, so nothing stays checked after the reload, and its
		// length matches the reduced row count.
		mCheckState = new int[mMessage.length];
		notifyDataSetInvalidated();
	}

	private void update() {
		mMessage = getMessageList();
		mDate = getDateList();
		mMessageId = getMessageId();
		mMessageDeatail = getMessagDetaileList();
	}

	private Integer[] getMessageId(){
		// Each getter runs its own full query, so the results stay aligned only if the provider
		// returns rows in the same order each time.
		Cursor cursor = mContext.getContentResolver().query(SnailProvider.URI, null, null, null, null);
		List<Integer> mList = new ArrayList<>();
		while (cursor.moveToNext()) {
			mList.add(cursor.getInt(cursor.getColumnIndex("id")));
		}
		cursor.close();
		return mList.toArray(new Integer[] {});
	}
	private String[] getMessageList() {
		Cursor cursor = mContext.getContentResolver().query(SnailProvider.URI, null, null, null, null);
		// content is refilled here in the same loop as the titles, so content.get(i) matches title
		// i.
		content = new ArrayList<>(cursor.getCount());
		List<String> mList = new ArrayList<>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				mList.add(cursor.getString(cursor.getColumnIndex("title")));
				content.add(cursor.getString(cursor.getColumnIndex("content")));
			}
			cursor.close();
			return mList.toArray(new String[] {});
		} else {
			return new String[] {};
		}
	}

	private String[] getMessagDetaileList() {
		Cursor cursor = mContext.getContentResolver().query(SnailProvider.URI, null, null, null, null);
		List<String> mList = new ArrayList<>();
		while (cursor.moveToNext()) {
			mList.add(cursor.getString(cursor.getColumnIndex("expand_message")));
		}
		cursor.close();
		return mList.toArray(new String[] {});
	}
	public String getMessageContent(int postion){
		return mMessageDeatail[postion];
	}
	public int getMessageId(int position){
		return mMessageId[position];
	}
	private Date[] getDateList() {
		Cursor cursor = mContext.getContentResolver().query(SnailProvider.URI, null, null, null, null);
		List<Date> mList = new ArrayList<>();
		while (cursor.moveToNext()) {
			// create_date is read as milliseconds since the epoch, so 60000 becomes one minute
			// after the epoch.
			mList.add(new Date(cursor.getLong(cursor.getColumnIndex("create_date"))));
		}
		cursor.close();
		return mList.toArray(new Date[]{});
	}

	class Holder {
		ImageView pushImage;
		TextView pushTitle;
		TextView pushContent;
		TextView pushTime;
		TextView push_detail;
		CheckBox check_box;
	}

}
