/*
 * A titleless dialog that shows a supplied content view sized as fractions of the owning
 * PhonePayInfoFragment's screen width and height.
 */
package com.snail.pay.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.snail.util.util.ResUtil;

public class PhonePayInfoFragment$MyDialog extends Dialog {
    private View contentView;
    final PhonePayInfoFragment fragment;
    private float w_ratio;
    private float h_ratio;

    public PhonePayInfoFragment$MyDialog(final PhonePayInfoFragment phoneInfoFragment, Context context, View contentView, float w_ratio, float h_ratio) {
        super(context, ResUtil.getResId("snail_pay_dialog_theme", "style"));
        fragment = phoneInfoFragment;
        this.contentView = contentView;
        this.w_ratio = w_ratio;
        this.h_ratio = h_ratio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal comes before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are truncated to whole pixels: on a 1080×1920 screen with ratios 0.86 and 0.53 the
        // view gets 928×1017; the fragment must have set screenWidth and screenHeight first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (fragment.screenWidth * w_ratio), (int) (fragment.screenHeight * h_ratio));
        setContentView(contentView, params);
    }
}
