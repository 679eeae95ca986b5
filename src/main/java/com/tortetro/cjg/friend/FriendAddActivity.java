package com.tortetro.cjg.friend;

import android.view.View;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;

/**
 * Adding friends (later version): the search and recommendations, and the row that leads to the
 * phone's contacts.
 */
public class FriendAddActivity extends BaseFSActivity {

    View friendContactView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_add;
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

    void showFriendContactActivity() {
    }
}
