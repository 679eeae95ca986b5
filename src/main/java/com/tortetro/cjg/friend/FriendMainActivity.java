package com.tortetro.cjg.friend;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;

/**
 * The friends screen (later version), which a friend message opens: a container for its pages.
 */
public class FriendMainActivity extends BaseFSActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FriendMainActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_main;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}
