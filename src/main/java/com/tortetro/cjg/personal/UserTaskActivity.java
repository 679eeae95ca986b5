package com.tortetro.cjg.personal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.personal.adapter.UserTaskFragmentAdapter;
import com.tortetro.cjg.util.ActionBarUtils;

/**
 * The user's tasks: the one-time and the common tasks in a pager under their tabs.
 */
public class UserTaskActivity extends BaseFSActivity {

    ViewPager mViewPager;
    PagerSlidingTabStrip tabStrip;
    TextView weekTaskMsgView;
    TextView oneTaskMsgView;

    public static Intent newIntent(Context context) {
        return new Intent(context, UserTaskActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_task;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.user_task_title));
        UserTaskFragmentAdapter adapter = new UserTaskFragmentAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        tabStrip.setViewPager(mViewPager, adapter.getCount(), null);
    }

    @Override
    protected void loadData() {
    }
}
