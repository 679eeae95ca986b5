package com.tortetro.cjg.util;

import android.app.Activity;

import com.tortetro.cjg.R;

/**
 * Calls to these helpers only affect the transition if they are made right after startActivity or
 * finish. The in variants animate the entering screen while the leaving one stays still. The out
 * variants do the reverse.
 */
public class ActivityTrans {
    
    
    public static void rightInAnimation(Activity mActivity)
    {
        mActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.none_animation);
    }
    
    public static void leftInAnimation(Activity mActivity)
    {
        mActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.none_animation);
    }
    
   
    
    public static void rightOutAnimation(Activity mActivity)
    {
        mActivity.overridePendingTransition(R.anim.none_animation, R.anim.slide_right_out );
    }
    public static void leftOutAnimation(Activity mActivity)
    {
        mActivity.overridePendingTransition(R.anim.none_animation, R.anim.slide_left_out );
    }
}
