// Replacement for the crop library's image view that the app carries under this package
// (not in the tree). Only a layout names it, and nothing calls it: it shows its image.
package third.simplecropimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
