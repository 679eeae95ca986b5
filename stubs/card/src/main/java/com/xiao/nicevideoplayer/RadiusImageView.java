// Stand-in for the NiceVideoPlayer library (not served by a registry here): the image view of the
// player's controls. The card code sets no corner radius on it, so it draws as a plain ImageView.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RadiusImageView extends ImageView {

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
