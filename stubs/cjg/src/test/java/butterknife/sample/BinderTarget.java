package butterknife.sample;

import android.widget.TextView;

/** A v7 target, bound by its generated BinderTarget$$ViewBinder. */
public class BinderTarget {
    TextView title;
}
