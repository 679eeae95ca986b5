/*
 * Binds the adapter's row holder views to their layout ids once the parent download-holder binding
 * has run, and clears them again on unbind. The constructor and unbind mirror each other: super
 * first handles the inherited views, then each field is looked up by id in the row view and cast
 * to its declared type.
 */
package com.tortetro.cjg.personal.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.download.widget.DownloadViewHolder_ViewBinding;
import com.tortetro.fastdev.view.SimpleImageView;

public class VoucherSupportGameAdapter$ViewHolder_ViewBinding<T extends VoucherSupportGameAdapter.ViewHolder> extends DownloadViewHolder_ViewBinding<T> {
  public VoucherSupportGameAdapter$ViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.gameIconView = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIconView'", SimpleImageView.class);
    target.gameIconLabel = Utils.findRequiredViewAsType(source, R.id.game_icon_label, "field 'gameIconLabel'", FSSimpleImageView.class);
    target.gameTitleView = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'gameTitleView'", TextView.class);
    target.downloadStateView = Utils.findRequiredViewAsType(source, R.id.download_state_download, "field 'downloadStateView'", TextView.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_detail_download, "field 'downloadProgressBar'", ProgressBar.class);
    target.viewBtn = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'viewBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so these fields can still be nulled if the parent
    // drops its own reference.
    T target = this.target;
    super.unbind();

    target.gameIconView = null;
    target.gameIconLabel = null;
    target.gameTitleView = null;
    target.downloadStateView = null;
    target.downloadProgressBar = null;
    target.viewBtn = null;
  }
}
