/*
 * Shows a single-choice list of age ranges from a string array resource beneath a header row, with
 * one range preselected from a one-based number passed in the starting intent. Tapping a range
 * ticks its radio button, returns that range's zero-based index to the caller with result code
 * RESULT_FIRST_USER, and closes the screen.
 */
package com.tortetro.cjg.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.adapter.AgePickerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgePickerActivity extends Activity{

	/**
	 * Zero-based index of the preselected range; it stays 0 when the intent has no "key_item_num"
	 * extra.
	 */
	private int mSelectItemNum = 0;

	private ListView listAge;
	private String[] ageRanges;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.age_picker);

		String sNum = getIntent().getStringExtra("key_item_num");
		if (!TextUtils.isEmpty(sNum)) {
			// The extra is one-based, so "3" becomes index 2; a non-numeric string makes parseInt
			// throw NumberFormatException.
			mSelectItemNum = Integer.parseInt(sNum) - 1;
		}

		ageRanges = getResources().getStringArray(R.array.age_range);

		listAge = (ListView) findViewById(R.id.listAge);

		TextView header=(TextView) getLayoutInflater().inflate(R.layout.age_piker_title, null);
		header.setText(R.string.age_tip);
		// The header takes list position 0, so each range row sits one position after its index in
		// ageRanges.
		listAge.addHeaderView(header);

		AgePickerAdapter adapter = new AgePickerAdapter(this, ageRanges, mSelectItemNum);
		listAge.setAdapter(adapter);

		listAge.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		listAge.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header row, so taps on it do nothing.
				if(position != 0){
					RadioButton r = (RadioButton) view.findViewById(R.id.rbAge);
					r.setChecked(true);
					// With one header, a tap at position 3 returns index 2.
					setResultData(position - listAge.getHeaderViewsCount());
				}


			}
		});

	}

	private void setResultData(int selecteItem) {
		Intent data = new Intent();
		// The index into ageRanges is returned (the header's row taken off), as the adapter's own
		// radio buttons return it.
		data.putExtra("key_age_selected_item", selecteItem);
		setResult(Activity.RESULT_FIRST_USER, data);
		// finish() runs right after setResult, so the caller gets the choice as soon as this
		// screen closes.
		finish();
	}

	/**
	 * Wraps each range in a map under the key "ageRange", keeping the array order.
	 */
	private List<Map<String, String>> getData()
	{
	    List<Map<String, String>> ageList = new ArrayList<Map<String, String>>();
	    for (int i = 0; i < ageRanges.length; i++)
	    {
	        Map<String, String> itemMap = new HashMap<String, String>();
	        itemMap.put("ageRange", ageRanges[i]);
	        ageList.add(itemMap);
	    }

	    return ageList;
	}
}
