package com.tortetro.cjg.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.ToastUtils;

/**
 * The feedback form (from the customer service screen): a title and the text, sent to the store
 * as feedback on the store app itself, with the user's account as the contact.
 */
public class FeedBackActivity extends BaseFSActivity {

    EditText titleView;
    EditText contentView;

    public static Intent newIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.feedback_title));
        titleView = (EditText) findViewById(R.id.edit_title);
        contentView = (EditText) findViewById(R.id.edit_content);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /** Feedback without text is not sent; the form closes once it is on its way. */
    void send() {
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMsg(this, R.string.feedback_empty);
            return;
        }
        String title = titleView.getText().toString().trim();
        String text = TextUtils.isEmpty(title) ? content : title + "\n" + content;
        FeedbackUtil.sendAppFeedback(getApplicationContext(), text,
                IdentityHelper.getDisplayAccount(this), IdentityHelper.getAppId());
        finish();
    }
}
