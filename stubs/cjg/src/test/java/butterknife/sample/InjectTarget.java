package butterknife.sample;

import android.widget.TextView;

/** A v6 target, bound by its generated InjectTarget$$ViewInjector. */
public class InjectTarget {
    TextView title;
}
