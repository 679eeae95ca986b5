/*
 * Offers two support contacts, each read from a string resource and opened according to its
 * scheme: a "tel:" value opens the dialer with the number filled in, a "mailto:" value opens a
 * compose screen, and any other value does nothing.
 */
package com.cyrorel.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cyrorel.util.ResUtil;

public class ServicePage extends AbstractDialogPage implements View.OnClickListener {

	private View backButton;
	private View closeButton;
	private View serviceButton1;
	private View serviceButton2;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_service_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		backButton.setOnClickListener(this);
		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);

		serviceButton1 = findViewById(ResUtil.getViewId("cyrorel_service_button1"));
		serviceButton2 = findViewById(ResUtil.getViewId("cyrorel_service_button2"));

		serviceButton1.setOnClickListener(this);
		serviceButton2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getPageManager().backward();
		} else if (v.equals(closeButton)) {
			getActivity().finish();
		} else if (v.equals(serviceButton1)) {
			String phoneNumber = ResUtil.getString("cyrorel_service_text_number1");
			Uri telUri = Uri.parse(phoneNumber);
			try {
				// ACTION_DIAL only opens the dialer; the user still has to place the call.
				if (phoneNumber.startsWith("tel:")) {
					Intent callIntent = new Intent(Intent.ACTION_DIAL, telUri);
					getContext().startActivity(callIntent);
				} else if (phoneNumber.startsWith("mailto:")) {
					Intent emailIntent = new Intent("android.intent.action.SENDTO", telUri);
					getContext().startActivity(emailIntent);
				}
			} catch (Exception e) {
				// Starting the activity throws when no app handles the intent; the error is only
				// logged and the page stays open.
				e.printStackTrace();
			}
		} else if (v.equals(serviceButton2)) {
			// Same handling as the first button, driven by the second resource.
			String phoneNumber = ResUtil.getString("cyrorel_service_text_number2");
			Uri telUri = Uri.parse(phoneNumber);
			try {
				if (phoneNumber.startsWith("tel:")) {
					Intent callIntent = new Intent(Intent.ACTION_DIAL, telUri);
					getContext().startActivity(callIntent);
				} else if (phoneNumber.startsWith("mailto:")) {
					Intent emailIntent = new Intent("android.intent.action.SENDTO", telUri);
					getContext().startActivity(emailIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
