package com.tortetro.cjg.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.search.model.CjgSearchInfo;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.json.JSONUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Game search: the games whose name holds the typed words (game/list), a tap opens the game.
 */
public class AppSearchActivity extends SwipeBackActivity {

    private final List<CjgSearchInfo> mResults = new ArrayList<CjgSearchInfo>();
    private final List<String> mNames = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText keyword = new EditText(this);
        keyword.setHint(R.string.search_hint_start);
        keyword.setSingleLine(true);
        keyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ListView list = new ListView(this);
        root.addView(keyword);
        root.addView(list);
        setContentView(root);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                search(keyword.getText().toString().trim());
                return true;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AppSearchActivity.this, CommonDetailActivity.class);
                intent.putExtra("id", mResults.get(position).getGameid());
                startActivity(intent);
            }
        });
    }

    void search(String words) {
        if (words.length() == 0) {
            return;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(words, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        new BaseGetData(JsonUrl.JSON_URL_GAME_SEARCH + "?sKeyword=" + encoded) {
            @Override
            protected void bindDataToControls(String resultStr) {
                mResults.clear();
                mNames.clear();
                mResults.addAll(JSONUtils.getSearchInfo(resultStr).cjgSearchInfos);
                for (CjgSearchInfo info : mResults) {
                    mNames.add(info.getsGameName());
                }
                mAdapter.notifyDataSetChanged();
            }
        }.getNewData(false);
    }
}
