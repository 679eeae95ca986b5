/*
 * Binds the views of a ShortcutActivity layout to the activity's fields and later clears them. The
 * constructor looks up each view by id under the source view and assigns it. Unbind nulls the same
 * fields and drops the target, so it works once per binding.
 */
package third.com.snail.trafficmonitor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

import third.com.snail.trafficmonitor.ui.widget.RiseNumberTextview.RiseNumberTextView;

public class ShortcutActivity_ViewBinding<T extends ShortcutActivity> implements Unbinder {
    protected T target;

    /**
     * A lookup fails if an id is missing or its view has a different type, so the layout must hold
     * all eight ids. The quoted field text names the field in that error.
     */
    public ShortcutActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivMemoryClean = Utils.findRequiredViewAsType(source, R.id.ivMemoryClean, "field 'ivMemoryClean'", ImageView.class);
        target.saveNumber = Utils.findRequiredViewAsType(source, R.id.tv_save_number, "field 'saveNumber'", RiseNumberTextView.class);
        target.availNumber = Utils.findRequiredViewAsType(source, R.id.tv_avail, "field 'availNumber'", RiseNumberTextView.class);
        target.saveUnit = Utils.findRequiredViewAsType(source, R.id.tv_save_unit, "field 'saveUnit'", TextView.class);
        target.availUnit = Utils.findRequiredViewAsType(source, R.id.tv_available_unit, "field 'availUnit'", TextView.class);
        target.totalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalNumber'", TextView.class);
        target.availableMemory = Utils.findRequiredViewAsType(source, R.id.tv_available_memory, "field 'availableMemory'", TextView.class);
        target.numberLayout = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'numberLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivMemoryClean = null;
        target.saveNumber = null;
        target.availNumber = null;
        target.saveUnit = null;
        target.availUnit = null;
        target.totalNumber = null;
        target.availableMemory = null;
        target.numberLayout = null;

        // Dropping the reference stops this binder from keeping the activity alive.
        this.target = null;
    }
}
