/*
 * Shows a list of support options chosen by billing version: SNAIL gets phone and questions, other
 * versions get email. serviceTypes and dataList are built in the same order with one entry per
 * type, so a tapped list position indexes straight back into serviceTypes to decide where to go.
 */
package com.cyrorel.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.data.WorkDataManager;
import com.cyrorel.page.view.UserCenterAdapter;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceStatePage extends AbstractDialogPage implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Values stored in serviceTypes to mark each list row; they are neither resource ids nor
	 * positions.
	 */
	public static final int SERVICE_PNONE = 1;
	public static final int SERVICE_EMAIL = 2;
	public static final int SERVICE_QUESTION = 3;

	private View backButton;
	private View closeButton;
	private ListView listView;

	private UserCenterAdapter adapter;
	private List<UserCenterAdapter.AdapterData> dataList;

	private List<Integer> serviceTypes;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_service_state_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		backButton.setOnClickListener(this);
		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);

		listView = (ListView) findViewById(ResUtil.getViewId("cyrorel_service_state_list_view"));
		listView.setOnItemClickListener(this);

		// The order of these adds is the order of the rows on screen.
		serviceTypes = new ArrayList<Integer>();
		if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
			serviceTypes.add(SERVICE_PNONE);
			serviceTypes.add(SERVICE_QUESTION);
		} else {
			serviceTypes.add(SERVICE_EMAIL);
		}

		dataList = new ArrayList<UserCenterAdapter.AdapterData>();
		// Each branch appends exactly one row, keeping dataList index i aligned with serviceTypes
		// index i; e.g. on SNAIL row 0 is phone and row 1 is questions.
		for (int i = 0; i < serviceTypes.size(); i++) {
			if (serviceTypes.get(i) == SERVICE_PNONE) {
				int iconId = ResUtil.getDrawableId("cyrorel_icon_service_phone");
				int textId = ResUtil.getStringId("cyrorel_service_text_phone");
				dataList.add(new UserCenterAdapter.AdapterData(iconId, textId));
			} else if (serviceTypes.get(i) == SERVICE_EMAIL) {
				int iconId = ResUtil.getDrawableId("cyrorel_icon_service_email");
				int textId = ResUtil.getStringId("cyrorel_service_text_email");
				dataList.add(new UserCenterAdapter.AdapterData(iconId, textId));
				// Thanks to that alignment get(i) is the email row just added; its second text
				// line shows the service address from cyrorel_config_service.
				dataList.get(i).text2 = ResUtil.getString("cyrorel_config_service");
			} else if (serviceTypes.get(i) == SERVICE_QUESTION) {
				int iconId = ResUtil.getDrawableId("cyrorel_icon_question");
				int textId = ResUtil.getStringId("cyrorel_question_text_title");
				dataList.add(new UserCenterAdapter.AdapterData(iconId, textId));
			}
		}

		adapter = new UserCenterAdapter(dataList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getPageManager().backward();
		} else if (v.equals(closeButton)) {
			getActivity().finish();
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps directly to a type because both lists share one order.
		int serviceType = serviceTypes.get(position);
		switch (serviceType) {
		case SERVICE_PNONE:
			getPageManager().forward(ServicePage.class);
			break;

		case SERVICE_EMAIL:
			try {
				// The mail address comes from the same resource shown on the row; if no app can
				// handle SENDTO the exception is caught and an error toast is shown.
				Uri uri = Uri.parse("mailto:" + ResUtil.getString("cyrorel_config_service"));
				Intent emailIntent = new Intent("android.intent.action.SENDTO", uri);
				getContext().startActivity(emailIntent);
			} catch (Exception e) {
				Toast.makeText(getContext(), ResUtil.getString("cyrorel_service_text_email_error"), Toast.LENGTH_SHORT).show();
			}
			break;

		case SERVICE_QUESTION:
			// WorkDataManager is initialised with the current account name before QuestionPage
			// opens.
			String account = AccountManager.getCurrentAccount().getAccount();
			WorkDataManager.getInstance().init(account);
			getPageManager().forward(QuestionPage.class);
			break;
		}
	}

}
