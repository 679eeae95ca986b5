/*
 * Builds screens with a CommonTitlebar stacked above the subclass layout, and exposes the bar
 * through getToolbar.
 */
package snail.platform.realname.lib;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BaseActivityWithToolBar extends BaseActivity{

    protected CommonTitlebar titlebar;
    @Override
    protected void onCreate(Bundle savedInstanceState,int layoutResID) {
        // Calls the one-argument onCreate, not BaseActivity's layout overload, so the layout is
        // set only once below, wrapped together with the title bar.
        super.onCreate(savedInstanceState);
        // Requests the untitled window before setContentView runs, because Android requires window
        // features to be set first.
        setWindowFeature();
        context = this;
        View view = View.inflate(this, layoutResID, null);
        titlebar = new CommonTitlebar(context);

        // Vertical container with the title bar on top, then the inflated layout filling the rest.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(titlebar);
        linearLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(linearLayout);
    }

    public CommonTitlebar getToolbar(){
        return titlebar;
    }
}
