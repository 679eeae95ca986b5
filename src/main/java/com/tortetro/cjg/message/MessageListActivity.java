/*
 * Shows the stored push messages in a list where the user can open one or select several to
 * delete. A MessageListAdapter supplies the rows and also holds the per-row check array and
 * action-mode flag that the click listener and ActionModeCallback both read and write. A plain tap
 * marks the message read, broadcasts a change and opens its expand text in CommonWebViewActivity,
 * while in action mode a tap toggles the row's check state. A receiver registered in onCreate and
 * removed in onDestroy rebuilds the adapter when a show-notification broadcast arrives.
 */
package com.tortetro.cjg.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.message.adapter.MessageListAdapter;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.MultiSelectionUtil;
import com.tortetro.cjg.util.SharedPreferencesHelper;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

public class MessageListActivity extends SwipeBackActivity {
	/**
	 * Replacing the adapter re-queries the provider so new messages appear, and it also discards
	 * any current check state.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mAdapter = new MessageListAdapter(MessageListActivity.this);
			mListView.setAdapter(mAdapter);
		}
	};
	private PullToRefreshListView mListView;
	private MessageListAdapter mAdapter;

	private Handler mHandler;
	private ActionModeCallback mCallback;
	private MultiSelectionUtil.Controller mMultiSelectionController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_ptr);
		mHandler = new Handler();
		mAdapter = new MessageListAdapter(this);
		mListView = (PullToRefreshListView) findViewById(R.id.content);
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView.setAdapter(mAdapter);

		ActionBarUtils.makeLoginActionbar(this, getSupportActionBar(), R.string.message_list_title);
		mCallback = new ActionModeCallback();
		// The controller drives action mode on the inner ListView and reports each check change to
		// mCallback.
		mMultiSelectionController = MultiSelectionUtil.attachMultiSelectionController(mListView.getRefreshableView(), this, mCallback);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mAdapter.isActionModeStart()) {
					// List positions are treated as one higher than adapter indexes, so position 3
					// toggles array slot 2 between 1 and 0.
					mAdapter.getItemState()[position - 1] = (mAdapter.getItemState()[position - 1] != 1 ? 1 : 0);
					mAdapter.notifyDataSetChanged();
				} else {
					int mid = mAdapter.getMessageId(position - 1);
					SharedPreferencesHelper helper = new SharedPreferencesHelper();
					// In the adapter a missing or true flag draws the row in the unread color, so
					// storing false here shows it as read after notifyDataSetChanged.
					helper.putValue("message_" + mid + "_read", false);
					helper.commitValue();
					sendBroadcast(new Intent("com.snail.message.change"));
					Intent intent = new Intent(MessageListActivity.this, CommonWebViewActivity.class);
					// The web view receives the row's expand_message column, not the title or
					// content shown in the list.
					intent.putExtra("content", mAdapter.getMessageContent(position - 1));
					startActivity(intent);
					mAdapter.notifyDataSetChanged();
					ComUtil.parseNotificationId(MessageListActivity.this, mid, true);
				}
			}
		});
		// The action string is the package name with the suffix appended directly, with no
		// separator.
		registerReceiver(mReceiver, new IntentFilter(getPackageName() + "org.snail.client.SHOW_NOTIFICATION"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
        SharedPreferencesHelper mSharePreferencesHelper = new SharedPreferencesHelper();

		// The hint toast shows once, because the stored flag is false from then on.
		if (mSharePreferencesHelper.getValue("frist_launch_message_activity",true)) {
			Toast.makeText(this, getString(R.string.message_list_activity_toast), Toast.LENGTH_LONG).show();
			mSharePreferencesHelper.putValue("frist_launch_message_activity",false);
            mSharePreferencesHelper.commitValue();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Applies the exit transition after the activity is marked as finishing.
		ActivityTrans.rightOutAnimation(this);
	}

	/**
	 * Bridges multi-select events to the adapter: it sets the adapter's action-mode flag so rows
	 * show check boxes, and copies each check change into the adapter's state array.
	 */
	private class ActionModeCallback implements MultiSelectionUtil.MultiChoiceModeListener {

		private TextView mSelectedConvCount;
		private View mMultiSelectActionBarView;
		private boolean allCheckMode = false;

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			allCheckMode = false;
			MessageListActivity.this.getMenuInflater().inflate(R.menu.multi_select_menu, menu);
			if (mMultiSelectActionBarView == null) {
				mMultiSelectActionBarView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.list_multi_select_actionbar, null);
			}
			mode.setCustomView(mMultiSelectActionBarView);
			((View)mMultiSelectActionBarView.getParent()).setBackgroundResource(R.color.common_actionbar_bg);
			((TextView)mMultiSelectActionBarView.findViewById(R.id.title)).setText(getString(R.string.message_list_title));

			mAdapter.setActionModeState(true);
			mAdapter.notifyDataSetInvalidated();
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			if (mMultiSelectActionBarView == null) {
				ViewGroup v = (ViewGroup) LayoutInflater.from(MessageListActivity.this).inflate(R.layout.list_multi_select_actionbar, null);
				mode.setCustomView(v);
				mSelectedConvCount = (TextView) v.findViewById(R.id.selected_conv_count);
				mAdapter.setActionModeState(true);
			}
			return true;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			switch (item.getItemId()) {
			case R.id.action_delete:
				// The change broadcast is sent before the rows are removed, and any other menu
				// item just ends the mode.
				sendBroadcast(new Intent("com.snail.message.change"));
				mAdapter.doDelete();
				mode.finish();
				break;
			default:
				mode.finish();
				break;
			}
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Runs however the mode ends, so checks are cleared and rows leave the selection
			// layout.
			mAdapter.uncheckAll();
			mAdapter.setActionModeState(false);
			allCheckMode = false;
		}

		@Override
		public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
			// With allCheckMode set, the checked value is inverted before it is stored, so checked
			// writes 0 and unchecked writes 1; otherwise checked writes 1.
			if (allCheckMode) {
				if (checked) {
					mAdapter.getItemState()[position - 1] = 0;
				} else {
					mAdapter.getItemState()[position - 1] = 1;
				}
			} else {
				if (checked) {
					mAdapter.getItemState()[position - 1] = 1;
				} else {
					mAdapter.getItemState()[position - 1] = 0;
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	}
}
