/*
 * Binds four views of the user task activity's layout by resource id: the pager, its tab strip,
 * and two task message texts. The views go into fields of the activity, and no click handling is
 * attached. unbind nulls those fields and then the target, and throws if called a second time.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public class UserTaskActivity_ViewBinding<T extends UserTaskActivity> implements Unbinder {
    protected T target;

    public UserTaskActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.weekTaskMsgView = Utils.findRequiredViewAsType(source, R.id.tv_task_week_msg, "field 'weekTaskMsgView'", TextView.class);
        target.oneTaskMsgView = Utils.findRequiredViewAsType(source, R.id.tv_task_one_msg, "field 'oneTaskMsgView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.tabStrip = null;
        target.weekTaskMsgView = null;
        target.oneTaskMsgView = null;

        this.target = null;
    }
}
