/*
 * Supplies a pager with task-list pages and their tab titles, which come from a string array
 * resource. getItem builds a UserTaskFragment for position 0 or 1, passing the position as its
 * index. getCount and getPageTitle both read the same title array.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.UserTaskFragment;
import com.tortetro.fastdev.util.ResUtil;

/**
 * @desc: 用户任务列表大类页面adapter
 */
public class UserTaskFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTaskTitles;

    /**
     * Keeps the latest fragment built for each of the two positions. Each getItem call replaces
     * the entry.
     */
    private Fragment[] fragments = new Fragment[2];
    private Context context;
    public UserTaskFragmentAdapter(Context context ,FragmentManager fm){
        super(fm);
        this.context=context;
        mTaskTitles = ResUtil.getStringArray(R.array.task_titles);
    }

    @Override
    public Fragment getItem(int position) {
         // Positions 0 and 1 each build a new UserTaskFragment with that index; any other position
         // returns null.
         switch (position){
             case 0:
                 fragments[0] = UserTaskFragment.newInstance(0);
                 return fragments[0];
             case 1:
                 fragments[1] = UserTaskFragment.newInstance(1);
                 return fragments[1];
             default:
                 return null;
         }
    }

    @Override
    public int getCount() {
        // The page count follows the title array length, so that array decides how many positions
        // the pager asks for.
        return mTaskTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTaskTitles[position];
    }
}
