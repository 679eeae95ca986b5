/*
 * Shows the member center screen by placing one fragment in its container; other screens open it
 * with the intent from newIntent.
 */
package com.tortetro.cjg.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.TransparentStatusBarActivity;

public class MemberCenterActivity extends TransparentStatusBarActivity{

    public static Intent newIntent(Context context) {
        return new Intent(context, MemberCenterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);

        // The fragment is added only on a fresh start; on recreation the fragment manager restores
        // the old one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MenberCenterFragment()).commitAllowingStateLoss();
        }

    }
}
