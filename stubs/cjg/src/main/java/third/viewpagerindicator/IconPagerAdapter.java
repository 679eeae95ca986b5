// Replacement (see PageIndicator): a pager adapter that gives each page an icon.
package third.viewpagerindicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
