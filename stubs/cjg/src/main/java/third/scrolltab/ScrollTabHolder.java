// Replacement for the scroll-tab helper that the app carries under this package (not in
// the tree): a page that scrolls under a shared tab header.
package third.scrolltab;

import android.widget.AbsListView;

public interface ScrollTabHolder {
    void adjustScroll(int scrollHeight);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
