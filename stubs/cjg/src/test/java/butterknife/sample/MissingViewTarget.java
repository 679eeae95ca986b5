package butterknife.sample;

import android.view.View;

import butterknife.BindView;

/** A target whose view is not in the layout. */
public class MissingViewTarget {
    @BindView(Ids.MISSING)
    View missing;
}
