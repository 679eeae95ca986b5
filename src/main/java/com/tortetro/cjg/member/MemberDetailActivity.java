package com.tortetro.cjg.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.member.model.MemberInfoModel;
import com.tortetro.cjg.member.widget.RLScrollView;
import com.tortetro.cjg.personal.TransparentStatusBarActivity;
import com.tortetro.cjg.personal.widget.FullListView;

/**
 * The member detail screen: the member's current level (name, icon) under a title bar whose
 * title closes the screen.
 */
public class MemberDetailActivity extends TransparentStatusBarActivity {

    View actionbarView;
    TextView actionbarTitleView;
    RLScrollView contentContainer;
    LinearLayout itemContainer;
    FullListView levelPrivilegeListView;
    TextView privilegeNameView;
    TextView privilegeLevelView;
    TextView privilegeIntroView;
    FSSimpleImageView iconView;
    FSSimpleImageView bgView;
    RelativeLayout headerLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, MemberDetailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        actionbarTitleView.setText(R.string.member_detail);
        MemberInfoModel memberInfo = GlobalVar.getInstance().getMemberInfo();
        if (memberInfo != null && memberInfo.getCurrentlevel() != null) {
            privilegeLevelView.setText(memberInfo.getCurrentlevel().getsLevelName());
            iconView.setImageUrlAndReUse(memberInfo.getCurrentlevel().getsIconLarger());
        }
    }

    void finishActivity() {
        finish();
    }
}
