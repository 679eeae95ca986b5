/*
 * Search entry screen that keeps a per-user history of up to 20 keywords in shared preferences,
 * shows them as tags in a flow layout, and opens SearchResultAct with a keyword when the keyboard
 * action key is pressed or a tag is tapped. The keyword list is read once in init and is then
 * changed in memory and written back whole after each change, followed by notifyDataChanged on the
 * tag adapter. Message events from SearchResultAct arrive on the main thread and clear the box or
 * reopen the keyboard. The activity registers with EventBus in init and unregisters in onDestroy.
 */
package com.snail.card.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActSearchBinding;
import com.snail.card.search.flowlayout.FlowLayout;
import com.snail.card.search.flowlayout.TagAdapter;
import com.snail.card.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAct extends BaseActivity<ActSearchBinding> {

    /**
     * Cap on stored keywords; with 20 entries, a new 21st keyword first removes index 0, the
     * oldest, and is then appended, leaving 20.
     */
    private final int DEFAULT_RECORD_NUMBER = 20;
    private TagAdapter mRecordsAdapter;
    private List<String> recordList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        // SearchResultAct posts 10003 from its clear icon and 10004 from a tap on its search box,
        // and then goes back to this screen.
        switch (message.what) {
            case 10003:
                // For 10003 the box is emptied, the keyboard reopened and the clear icon hidden,
                // matching a click on the local clear icon.
                vb.etSearch.setText("");
                showSoftInputFromWindow(vb.etSearch);
                vb.ivSearchClear.setVisibility(View.GONE);
                if (mRecordsAdapter != null) {
                    mRecordsAdapter.notifyDataChanged();
                }
                break;
            case 10004:
                // For 10004 the previous text is kept and only the keyboard is brought back.
                showSoftInputFromWindow(vb.etSearch);
                break;
        }
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        setListener();

        // History is read from a preferences file named after the current user id, so each user
        // keeps a separate list under the "search_history" key.
        recordList = SPUtils.getList(App.getApplication(), "user_info_" + App.getClientUser().getUserId(), "search_history", "search_history_default");

        // Each tag is a TextView inflated from search_tag_tv without attaching it, since the flow
        // layout adds it itself.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchAct.this).inflate(R.layout.search_tag_tv,
                        vb.tfSearchTag, false);
                tv.setText(s);
                return tv;
            }
        };
        vb.tfSearchTag.setAdapter(mRecordsAdapter);
    }


    private void setListener() {
        vb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears only while there is text, and the caret is moved to the
                // end, for example after a tag click fills the box.
                if (s.length() > 0) {
                    vb.ivSearchClear.setVisibility(View.VISIBLE);
                    vb.etSearch.setSelection(s.length());
                } else {
                    vb.ivSearchClear.setVisibility(View.GONE);
                }
            }
        });
        vb.ivSearchClear.setOnClickListener(v -> {
            vb.etSearch.setText("");
            vb.ivSearchClear.setVisibility(View.GONE);
            if (mRecordsAdapter != null) {
                mRecordsAdapter.notifyDataChanged();
            }
        });
        vb.tvSearchCancel.setOnClickListener(v -> finish());

        // Fires for the keyboard's send or done action, or for a hardware Enter key-down; the
        // event is null for keyboard actions, which is why it is checked first.
        vb.etSearch.setOnEditorActionListener(((v, actionId, event) -> {
            // 键盘的发送/完成按钮或回车键
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Trimmed, so input made only of spaces starts no search and saves nothing.
                String keyword = vb.etSearch.getText().toString().trim();
                if (!StringUtils.isEmpty(keyword)) {
                    // 保存历史记录
                    if (!recordList.contains(keyword)) {
                        if (recordList.size() >= DEFAULT_RECORD_NUMBER) {
                            recordList.remove(0);
                        }
                        recordList.add(keyword);
                        // The whole list is rewritten to the user's preferences file on each new
                        // keyword.
                        SPUtils.putList(SPUtils.getSp(App.getApplication(), "user_info_" + App.getClientUser().getUserId()),
                                "search_history", recordList);
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }

                    // 跳转到搜索结果界面
                    Intent intent = new Intent(this, SearchResultAct.class);
                    intent.putExtra("search", keyword);
                    startActivity(intent);
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }));

        vb.ivSearchDelete.setOnClickListener(v -> showDialog());// 删除记录弹出提示框

        // The tag position is used as an index into recordList, the list the adapter was built
        // from.
        vb.tfSearchTag.setOnTagClickListener((view, position, parent) -> {
            // 历史记录标签点击后搜索
            vb.etSearch.setText("");
            // The box is refilled with the tapped keyword and the caret put at its end before the
            // result screen opens.
            vb.etSearch.setText(recordList.get(position));
            vb.etSearch.setSelection(vb.etSearch.length());
            // 跳转到搜索结果界面
            Intent intent = new Intent(this, SearchResultAct.class);
            intent.putExtra("search", recordList.get(position));
            startActivity(intent);
        });

    }

    /**
     * 清除搜索记录弹出操作提示框
     */
    private void showDialog() {
        // The left button only closes the dialog; the right one empties the history, saves the
        // empty list and refreshes the tags.
        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        dialog.setContentView(view);
        // Touches outside are ignored, so the user must choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        Button btnLeft = view.findViewById(R.id.btn_history_left);
        Button btnRight = view.findViewById(R.id.btn_history_right);
        btnLeft.setOnClickListener(v ->
                dialog.dismiss());
        btnRight.setOnClickListener(v -> {
            recordList.clear();
            SPUtils.putList(SPUtils.getSp(App.getApplication(), "user_info_" + App.getClientUser().getUserId()),
                    "search_history", recordList);
            if (mRecordsAdapter != null) {
                mRecordsAdapter.notifyDataChanged();
            }
            dialog.dismiss();
        });
        dialog.show();
        // Runs after show(), when the window exists; clearing the decor background leaves only the
        // inflated layout's own background visible.
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setBackground(null);
    }

    /**
     * 强制显示键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Focus is enabled first because requestFocus has no effect on a view that cannot take
        // focus, then the window is told to keep the soft keyboard shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the activity is torn down so no further Message events reach it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
