/*
 * Lists the phone contacts held in the shared static RecommendFirendsData.myPhoneReceive, lets the
 * user tick entries, and on OK copies the ticked ones into RecommendFirendsData.selectData, capped
 * at RecommendFirendsData.number. onCreate tags each entry with an index letter, sorts the shared
 * list in place and hands that same list to the adapter, so ticks made in the list land on the
 * shared entries that onClick reads. The page keeps no selection of its own; all of it lives in
 * the static lists.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.cyrorel.data.RecommendFirendsData;
import com.cyrorel.page.view.SentreceiveAdapter;
import com.cyrorel.page.view.SideBar;
import com.cyrorel.util.CharacterParser;
import com.cyrorel.util.PinyinComparator;
import com.cyrorel.util.ResUtil;

import java.util.Collections;
import java.util.Locale;

public class RecommendFriendsPage extends AbstractDialogPage implements View.OnClickListener{

	private View backButton;
	private View closeButton;
	ListView listView;
	SentreceiveAdapter adapter;

	private SideBar sideBar;
	private Button okButton;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_recommend_friends_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		backButton.setOnClickListener(this);
		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);


		listView = (ListView) findViewById(ResUtil.getViewId("cyrorel_recommend_friends_list_view"));

		sideBar = (SideBar) findViewById(ResUtil.getViewId("cyrorel_recommend_friends_sidebar"));
		okButton = (Button) findViewById(ResUtil.getViewId("cyrorel_recommend_friends_button_ok"));
		okButton.setOnClickListener(this);

		
		// Letter touches on the sidebar go to a LetterChangeListener that is given this page.
		sideBar.setOnTouchingLetterChangedListener(new LetterChangeListener(this));

		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		// Letters are assigned before sorting, so every entry already carries its letter by the
		// time the comparator runs over the list.
		markSortLetters();
		Collections. sort(RecommendFirendsData.myPhoneReceive, pinyinComparator);

		adapter = new SentreceiveAdapter(
				RecommendFirendsData.myPhoneReceive,1);
		listView.setAdapter(adapter);

	}


	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getPageManager().backward();
		} else if (v.equals(okButton)){
			// The selection is rebuilt from scratch on each OK press, so repeated presses never
			// duplicate entries.
			RecommendFirendsData.selectData.clear();
			for(int i=0;i<RecommendFirendsData.myPhoneReceive.size();i++){
				if(RecommendFirendsData.myPhoneReceive.get(i).isCheck){
					RecommendFirendsData.selectData.add(RecommendFirendsData.myPhoneReceive.get(i));
				}
			}
			// Over the cap the selection is discarded and the page stays open; e.g. number 3 with
			// 5 ticked shows the count message formatted with 3 and 5, while a cap of 0 shows the
			// max-limit message instead.
			if(RecommendFirendsData.selectData.size()>RecommendFirendsData.number){
				// count the selection before it is cleared, for the error message
				int count =RecommendFirendsData.selectData.size();
				RecommendFirendsData.selectData.clear();
				if (RecommendFirendsData.number == 0) {
					Toast.makeText(getContext(), ResUtil.getString("cyrorel_friend_error_max_limit"), Toast.LENGTH_SHORT).show();
					return;
				}
			int max=RecommendFirendsData.number;
			String erroString = String.format(ResUtil.getString("cyrorel_friend_error_count"), max,count);
			Toast.makeText(getContext(), erroString, Toast.LENGTH_SHORT).show();
			}else{
				// Within the cap the selection stays in selectData and the page returns to the
				// previous one.
				getPageManager().backward();
			}
		} else if (v.equals(closeButton)) {
			getActivity().finish();
		}
	}
	
	/**
	 * Sets each entry's index letter from the first character of its spelled-out name,
	 * upper-cased: a spelling starting with "z" gives "Z", one starting with "3" gives "#", since
	 * only A to Z are kept.
	 */
	private void markSortLetters()
	{
		for (int i = 0; i < RecommendFirendsData.myPhoneReceive.size(); i++) {
			String pinyin = characterParser.getSelling(RecommendFirendsData.myPhoneReceive.get(i).getName());
			String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
			if (sortString.matches("[A-Z]"))
			{
				RecommendFirendsData.myPhoneReceive.get(i).setSortLetters(sortString.toUpperCase(Locale.getDefault()));
			}
			else
			{
				RecommendFirendsData.myPhoneReceive.get(i).setSortLetters("#");
			}
		}
	}

	/**
	 * Same rebuild of selectData as the OK button but without the cap check, reading ticks through
	 * getIsCheck.
	 */
	public void getSelect(){
		RecommendFirendsData.selectData.clear();
		for(int i=0;i<RecommendFirendsData.myPhoneReceive.size();i++){
			if(RecommendFirendsData.myPhoneReceive.get(i).getIsCheck()){
				RecommendFirendsData.selectData.add(RecommendFirendsData.myPhoneReceive.get(i));
			}
		}
	}

}
