package com.tortetro.cjg.friend;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ActionBarUtils;

/**
 * The friends screen (later version), which a friend message opens: the requests and friends
 * page (FriendListFragment) in its container, and the bar's "Add" that leads to adding friends.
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
        View bar = ActionBarUtils.makeLoginSDKActionbar(this, getSupportActionBar(), getString(R.string.friend_title),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView add = (TextView) bar.findViewById(R.id.tv_ab_right_tv);
        add.setText(R.string.friend_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendMainActivity.this, FriendAddActivity.class));
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FriendListFragment()).commit();
        }
    }

    @Override
    protected void loadData() {
    }
}
