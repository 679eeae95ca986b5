// Replacement for the expandable list that the app carries under this package (not in the
// tree). Only layouts name it, and nothing calls its own members: it is a plain list.
package third.slideexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ActionSlideExpandableListView extends ListView {
    public ActionSlideExpandableListView(Context context) {
        super(context);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
