package butterknife.sample;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindView;
import butterknife.InjectView;
import butterknife.OnClick;

/** A target with annotations and no generated binder: bound by reflection. */
public class AnnotatedTarget {
    @InjectView(Ids.TITLE)
    TextView injected;
    @Bind(Ids.TITLE)
    TextView bound;
    @BindView(Ids.BUTTON)
    View button;
    View clicked;

    @OnClick(Ids.BUTTON)
    void onButton(View view) {
        clicked = view;
    }
}
