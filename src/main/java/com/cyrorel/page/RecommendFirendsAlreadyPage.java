/*
 * Lists the friends already recommended, taken from RecommendFirendsData.myGameReceice. Back
 * returns to the previous page and close finishes the activity.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cyrorel.data.RecommendFirendsData;
import com.cyrorel.page.view.MyReceiverAdapter;
import com.cyrorel.util.ResUtil;

public class RecommendFirendsAlreadyPage extends AbstractDialogPage implements View.OnClickListener {
	private View backButton;
	private View closeButton;
	private ListView listView;

	private MyReceiverAdapter receiverAdapter;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_recommend_friends_already_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		backButton.setOnClickListener(this);

		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);

		listView = (ListView) findViewById(ResUtil.getViewId("cyrorel_recommend_friends_list_view"));

		setupAdapter();
	}

	private void setupAdapter() {
		// The adapter is built once, in onCreate, from the list held at that moment. A later
		// replacement of RecommendFirendsData.myGameReceice is not shown until the page is created
		// again.
		receiverAdapter = new MyReceiverAdapter(RecommendFirendsData.myGameReceice, 0);
		listView.setAdapter(receiverAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getPageManager().backward();
		} else if (v.equals(closeButton)) {
			getActivity().finish();
		}
	}

}
