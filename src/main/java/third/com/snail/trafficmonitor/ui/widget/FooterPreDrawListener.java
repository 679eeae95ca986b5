package third.com.snail.trafficmonitor.ui.widget;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Once the footer image has its height, it is tucked below the list's end (bottom margin minus its
 * height), where releasing a pull brings it back to.
 */
class FooterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final ScrollBackListView listView;

    FooterPreDrawListener(ScrollBackListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onPreDraw() {
        int height = listView.footerImage.getHeight();
        if (height <= 0) {
            return true;
        }
        listView.footerImage.getViewTreeObserver().removeOnPreDrawListener(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.footerImage.getLayoutParams();
        params.bottomMargin = -height;
        listView.footerImage.setLayoutParams(params);
        return false;
    }
}
