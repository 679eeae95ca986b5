// Replacement for the view-pager-indicator library that the app carries under this package
// (not in the tree, not served by a registry): what an indicator of a pager's pages does.
package third.viewpagerindicator;

public interface PageIndicator {
    void setCurrentItem(int item);

    void notifyDataSetChanged();
}
