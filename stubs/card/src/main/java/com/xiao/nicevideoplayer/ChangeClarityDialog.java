// Stand-in for the NiceVideoPlayer library (not served by a registry here): the clarity choice,
// of which the app uses the listener only.
package com.xiao.nicevideoplayer;

import android.app.Dialog;
import android.content.Context;

public class ChangeClarityDialog extends Dialog {

    public ChangeClarityDialog(Context context) {
        super(context);
    }

    public interface OnClarityChangedListener {
        void onClarityChanged(int clarityIndex);

        void onClarityNotChanged();
    }
}
