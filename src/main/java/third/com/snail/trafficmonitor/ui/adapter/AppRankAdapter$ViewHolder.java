package third.com.snail.trafficmonitor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;

/**
 * Holds the views of one rank row and is stored as the row's tag for reuse. The fields are
 * package-private so the generated binder can assign them.
 */
class AppRankAdapter$ViewHolder {
	final AppRankAdapter adapter;

	@Bind(R.id.image)
	ImageView image;
	@Bind(R.id.name)
	TextView name;
	@Bind(R.id.cost)
	TextView cost;
	@Bind(R.id.click_relativeLayout)
	RelativeLayout clickItem;

	AppRankAdapter$ViewHolder(AppRankAdapter adapter, View view) {
		this.adapter = adapter;
		// Fills the @Bind fields through AppRankAdapter$ViewHolder$$ViewBinder.
		ButterKnife.bind(this, view);
	}
}
