// Replacement for the pull-to-refresh library's grid (see PullToRefreshBase). Its grid takes
// the column and spacing attributes that the layout gives this view.
package third.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshGridView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = attrs != null ? new GridView(context, attrs) : new GridView(context);
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
