package com.tortetro.cjg.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

/**
 * The member's exclusive list: one list (content) that its host fills.
 */
public class MemberExclusiveFragment extends Fragment {

    LoadMoreListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_exclusive, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
