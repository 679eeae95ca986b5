/*
 * Binds the fragment's recyclerView field to the view with id recyclerView, failing if that view
 * is absent, and clears the field again on unbind.
 */
package third.com.snail.trafficmonitor.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class TimeBucketInsideFragment$$ViewBinder<T extends TimeBucketInsideFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.recyclerView = null;
	}
}
