package butterknife.sample;

import android.widget.ImageView;

import butterknife.InjectView;

/** A target whose field type does not match its view. */
public class WrongTypeTarget {
    @InjectView(Ids.TITLE)
    ImageView title;
}
