/*
 * Binds a game holder's views to its fields by resource id when constructed, and sets those fields
 * back to null on unbind. These bindings sit on top of the download-holder bindings that the
 * superclass sets up.
 */
package com.tortetro.cjg.home.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.download.widget.DownloadViewHolder_ViewBinding;

public class ThreeContentGameHolder_ViewBinding<T extends ThreeContentGameHolder> extends DownloadViewHolder_ViewBinding<T> {
    public ThreeContentGameHolder_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the id is missing from the source view or the view found has
        // another type; the quoted string only names the field in that error message.
        target.gameIcon= Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", FSSimpleImageView.class);
        target.gameIconLabel= Utils.findRequiredViewAsType(source, R.id.game_icon_label, "field 'gameIconLabel'", FSSimpleImageView.class);
        target.gameppTitle= Utils.findRequiredViewAsType(source, R.id.game_title, "field 'gameppTitle'", TextView.class);
        target.mDownloadProgressBar= Utils.findRequiredViewAsType(source, R.id.pb_detail_download, "field 'mDownloadProgressBar'", ProgressBar.class);
        target.mDownloadStateView= Utils.findRequiredViewAsType(source, R.id.tv_state_download, "field 'mDownloadStateView'", TextView.class);
        target.viewBtn= Utils.findRequiredView(source, R.id.tv_view, "field 'viewBtn'");
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the superclass unbind runs, and the fields
        // below are cleared through that reference.
        ThreeContentGameHolder target = (ThreeContentGameHolder) this.target;

        super.unbind();

        target.gameIcon = null;
        target.gameIconLabel = null;
        target.gameppTitle = null;
        target.mDownloadProgressBar = null;
        target.mDownloadStateView = null;
        target.viewBtn = null;
    }
}
