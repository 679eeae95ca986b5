package com.tortetro.cjg.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.search.model.CjgSearchInfo;
import com.tortetro.cjg.search.model.SearchKey;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.json.JSONUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Game search: the games whose name holds the typed words (game/list), a tap opens the game.
 * Before anything is typed the list shows the user's last searches and the store's hot words;
 * while typing, the store's keywords that start with the words (keyword/list). A search goes to
 * the front of the history.
 */
public class AppSearchActivity extends SwipeBackActivity {

    private final List<CjgSearchInfo> mResults = new ArrayList<CjgSearchInfo>();
    private final List<String> mNames = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;
    /** What the list shows: the keywords to search for on a tap, or (null) the results. */
    private final List<String> mKeywords = new ArrayList<String>();
    private final List<String> mHotWords = new ArrayList<String>();
    private boolean mShowingResults;
    private EditText mKeyword;
    /** The words of the last search, which ask for no keyword tips when put in the box. */
    private String mSearchedWords;

    static final String PREFS_HISTORY = "search_history";
    static final int HISTORY_SIZE = 10;

    /** The user's searches, newest first, each once. */
    public static List<SearchKey> getHistory(Context context) {
        List<SearchKey> history = new ArrayList<SearchKey>();
        String saved = context.getSharedPreferences(PREFS_HISTORY, MODE_PRIVATE).getString("keys", null);
        if (saved != null) {
            history.addAll(JSON.parseArray(saved, SearchKey.class));
        }
        return history;
    }

    /** Puts the words at the front of the history, dropping an earlier search of the same words
     * and the oldest beyond HISTORY_SIZE. */
    static void saveHistory(Context context, String words) {
        List<SearchKey> history = getHistory(context);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (words.equals(history.get(i).getSearchKey())) {
                history.remove(i);
            }
        }
        SearchKey key = new SearchKey();
        key.setSearchKey(words);
        key.setSearchTime(System.currentTimeMillis());
        history.add(0, key);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        context.getSharedPreferences(PREFS_HISTORY, MODE_PRIVATE).edit()
                .putString("keys", JSON.toJSONString(history)).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText keyword = new EditText(this);
        mKeyword = keyword;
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
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String words = s.toString().trim();
                if (words.length() == 0) {
                    showHistoryAndHotWords();
                } else if (!words.equals(mSearchedWords)) {
                    loadTips(words);
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mShowingResults) {
                    String words = mKeywords.get(position);
                    search(words);
                    mKeyword.setText(words);
                    return;
                }
                Intent intent = new Intent(AppSearchActivity.this, CommonDetailActivity.class);
                intent.putExtra("id", mResults.get(position).getGameid());
                startActivity(intent);
            }
        });
        loadHotWords();
    }

    private void loadHotWords() {
        new BaseGetData(JsonUrl.JSON_URL_SEARCHKEY) {
            @Override
            protected void bindDataToControls(String resultStr) {
                mHotWords.clear();
                for (SearchKey key : JSONUtils.getSearchKey(resultStr).infos) {
                    mHotWords.add(key.getSearchKey());
                }
                if (mKeyword.getText().toString().trim().length() == 0) {
                    showHistoryAndHotWords();
                }
            }
        }.getNewData(false);
    }

    private void showHistoryAndHotWords() {
        List<String> words = new ArrayList<String>();
        for (SearchKey key : getHistory(this)) {
            words.add(key.getSearchKey());
        }
        for (String hot : mHotWords) {
            if (!words.contains(hot)) {
                words.add(hot);
            }
        }
        showKeywords(words);
    }

    private void showKeywords(List<String> words) {
        mShowingResults = false;
        mKeywords.clear();
        mKeywords.addAll(words);
        mNames.clear();
        mNames.addAll(words);
        mAdapter.notifyDataSetChanged();
    }

    private void loadTips(final String words) {
        String encoded;
        try {
            encoded = URLEncoder.encode(words, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        new BaseGetData(JsonUrl.JSON_SEARRCH_SEARCHKEY_LIST + "?sKeyWord=" + encoded) {
            @Override
            protected void bindDataToControls(String resultStr) {
                if (!words.equals(mKeyword.getText().toString().trim()) || words.equals(mSearchedWords)) {
                    return;
                }
                List<String> tips = new ArrayList<String>();
                for (SearchKey key : JSONUtils.getSearchKey(resultStr).infos) {
                    tips.add(key.getSearchKey());
                }
                showKeywords(tips);
            }
        }.getNewData(false);
    }

    void search(String words) {
        if (words.length() == 0) {
            return;
        }
        mSearchedWords = words;
        saveHistory(this, words);
        String encoded;
        try {
            encoded = URLEncoder.encode(words, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        new BaseGetData(JsonUrl.JSON_URL_GAME_SEARCH + "?sKeyword=" + encoded) {
            @Override
            protected void bindDataToControls(String resultStr) {
                mShowingResults = true;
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

    public static Intent newIntent(Context context) {
        return new Intent(context, AppSearchActivity.class);
    }
}
