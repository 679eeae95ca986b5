package com.tortetro.cjg.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.settings.adapter.SettingAdapter;
import com.tortetro.cjg.util.FeedBackSendMsgListener;
import com.tortetro.cjg.util.FeedbackHelper;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.SharedPreferencesHelper;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * The settings list (SettingAdapter): the first five rows switch a setting, then the update
 * check, customer service and feedback (both the feedback dialog) and the about screen.
 */
public class SettingActivity extends SwipeBackActivity {

    /** The preference of each switch row, in the order of R.array.setting_array. */
    static final String[] KEYS = {"wifi_download", "delete_pac", "open_push", "auto_install", "update"};
    /** Each switch's value until the user sets it, as its readers take it (AppInstallReceiver keeps apks). */
    static final boolean[] DEFAULTS = {true, false, true, true, true};

    private final boolean[] mChecks = new boolean[KEYS.length];
    private SettingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final SharedPreferencesHelper prefs = new SharedPreferencesHelper();
        for (int i = 0; i < KEYS.length; i++) {
            mChecks[i] = prefs.getValue(KEYS[i], DEFAULTS[i]);
        }
        ListView list = (ListView) findViewById(R.id.setting_list);
        mAdapter = new SettingAdapter(this, mChecks);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < KEYS.length) {
                    mChecks[position] = !mChecks[position];
                    prefs.putValue(KEYS[position], mChecks[position]);
                    prefs.commitValue();
                    mAdapter.notifyDataSetChanged();
                } else if (position == KEYS.length) {
                    new UpdateUtil().checkUpdate(SettingActivity.this, new UpdateCallBackImpl(SettingActivity.this, false));
                } else if (position < KEYS.length + 3) {
                    FeedbackHelper feedback = new FeedbackHelper(SettingActivity.this);
                    feedback.setOnSendFeedbackListener(new FeedBackSendMsgListener() {
                        @Override
                        public void sendFeedback(String phone, String content) {
                            FeedbackUtil.sendAppFeedback(SettingActivity.this, content, phone, IdentityHelper.getAppId());
                        }
                    });
                    feedback.showFeedbackDialog();
                } else {
                    startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                }
            }
        });
    }
}
