package com.tortetro.cjg.friend;

import android.content.Intent;
import android.view.View;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ActionBarUtils;

/**
 * Adding friends (later version): the players the store recommends (FriendRecommendFragment in
 * the content container), and the row that leads to the phone's contacts (FriendContactActivity).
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
        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.friend_add_title));
        if (getSupportFragmentManager().findFragmentById(R.id.content_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, new FriendRecommendFragment()).commit();
        }
    }

    @Override
    protected void loadData() {
    }

    /** The row "Friends from your contacts" opens the phone's contacts matched with the store's players. */
    void showFriendContactActivity() {
        startActivity(new Intent(this, FriendContactActivity.class));
    }
}
