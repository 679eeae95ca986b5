/*
 * Binds the row holder's image, name, cost and clickItem fields to the views with matching ids
 * inside one row, failing on any absent view, and nulls all four fields on unbind.
 */
package third.com.snail.trafficmonitor.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class AppRankAdapter$ViewHolder$$ViewBinder<T extends AppRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image, "field 'image'");
		target.image = finder.castView(view, R.id.image, "field 'image'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
		target.cost = finder.castView(view, R.id.cost, "field 'cost'");
		// The click target field is named clickItem but is looked up under the
		// click_relativeLayout id.
		view = finder.findRequiredView(source, R.id.click_relativeLayout, "field 'clickItem'");
		target.clickItem = finder.castView(view, R.id.click_relativeLayout, "field 'clickItem'");
	}

	@Override
	public void unbind(T target) {
		target.image = null;
		target.name = null;
		target.cost = null;
		target.clickItem = null;
	}
}
