package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The header that a pull to refresh shows above the list: the library's classic header (arrow,
 * text, last update time). lastUpdateKey keeps the time of the last refresh per screen; null keeps
 * none.
 */
public class PullDownRefreshHeader extends PtrClassicDefaultHeader {

    public PullDownRefreshHeader(Context context, AttributeSet attrs, String lastUpdateKey) {
        super(context, attrs);
        if (lastUpdateKey != null) {
            setLastUpdateTimeKey(lastUpdateKey);
        }
    }
}
