/*
 * Binds the nine views of the update progress dialog to the activity's fields and clears them
 * again. inject looks up each id in the source, requiring it to exist, and casts it to the field's
 * type before assigning it. reset sets the same fields back to null, so the activity no longer
 * holds its views.
 */
package com.tortetro.cjg.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class UpdateProgressDialogActivity$$ViewInjector<T extends UpdateProgressDialogActivity> implements ButterKnife.Injector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is passed with each lookup so that a missing or mistyped view can
        // be reported by that name.
        target.layout_update=(LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_update, "field 'layout_update'"), R.id.layout_update, "field 'layout_update'");
        target.tv_fail=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fail, "field 'tv_fail'"), R.id.tv_fail, "field 'tv_fail'");
        target.tv_cancel=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_retry=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_retry, "field 'tv_retry'"), R.id.tv_retry, "field 'tv_retry'");
        target.tv_download_size=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_download_size, "field 'tv_download_size'"), R.id.tv_download_size, "field 'tv_download_size'");
        target.tv_total_size=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_size, "field 'tv_total_size'"), R.id.tv_total_size, "field 'tv_total_size'");
        target.tv_speed=(TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_speed, "field 'tv_speed'"), R.id.tv_speed, "field 'tv_speed'");
        target.progressBar=(ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        // v_line is a plain View, so the found view is assigned without a cast check.
        target.v_line=(View) finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    }
    
    
    /**
     * Every field set in inject must also be nulled here; keep the two methods in step when fields
     * are added.
     */
    @Override
    public void reset(T updateProgressDialogActivity) {
        updateProgressDialogActivity.layout_update=null;
        updateProgressDialogActivity.tv_fail=null;
        updateProgressDialogActivity.tv_cancel=null;
        updateProgressDialogActivity.tv_retry=null;
        updateProgressDialogActivity.tv_download_size=null;
        updateProgressDialogActivity.tv_total_size=null;
        updateProgressDialogActivity.tv_speed=null;
        updateProgressDialogActivity.progressBar=null;
        updateProgressDialogActivity.v_line=null;
    }
}
