package butterknife.sample;

import android.widget.TextView;

/** A v8 target, bound by its generated BindingTarget_ViewBinding. */
public class BindingTarget {
    TextView title;
    int clicks;

    void onButton() {
        clicks++;
    }
}
