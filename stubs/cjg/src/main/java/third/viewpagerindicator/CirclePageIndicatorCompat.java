// Replacement (see PageIndicator): the circle indicator of the guide screen.
package third.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

public class CirclePageIndicatorCompat extends CirclePageIndicator {
    public CirclePageIndicatorCompat(Context context) {
        super(context);
    }

    public CirclePageIndicatorCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
