/*
 * Connects a FindSnailNewsPageAdapter.ViewHolder to its page view. The constructor finds the image
 * and title views by id and stores them in the holder, and unbind clears them. unbind works once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.tortetro.cjg.find.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class FindSnailNewsPageAdapter$ViewHolder_ViewBinding<T extends FindSnailNewsPageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FindSnailNewsPageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", FSSimpleImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.titleView = null;

    this.target = null;
  }
}
