/*
 * Finds each view of the member header inside an inflated header view and stores it in the header
 * holder's fields, and later clears them. All lookups happen in the constructor through
 * ButterKnife's Utils helpers, which throw if a required id is absent or its view has the wrong
 * class. unbind nulls those fields and then its own target, so only the first call succeeds.
 */
package com.tortetro.cjg.free;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.FullGridView;

public class FreeFragment$MemberHeaderHolder_ViewBinding<T extends FreeFragment.MemberHeaderHolder> implements Unbinder {
  protected T target;

  /**
   * target receives the views and source is the inflated header they are searched in; the quoted
   * names are only used in the message of a failed lookup.
   */
  public FreeFragment$MemberHeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_current_point = Utils.findRequiredViewAsType(source, R.id.tv_current_point, "field 'tv_current_point'", TextView.class);
    target.currentLevelImg = Utils.findRequiredViewAsType(source, R.id.iv_current_level_icon, "field 'currentLevelImg'", FSSimpleImageView.class);
    target.nextLevelImg = Utils.findRequiredViewAsType(source, R.id.iv_next_level_icon, "field 'nextLevelImg'", FSSimpleImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvUpgradeMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_member_level, "field 'tvUpgradeMemberLevel'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'linearLayout'", LinearLayout.class);
    // notLoginLayout, loginNoew and divider use the untyped lookup because the holder keeps them
    // as plain View.
    target.notLoginLayout = Utils.findRequiredView(source, R.id.not_login_layout, "field 'notLoginLayout'");
    target.loginNoew = Utils.findRequiredView(source, R.id.login_now, "field 'loginNoew'");
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.overlay_img, "field 'overlayImageView'", FSSimpleImageView.class);
    target.fullGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'fullGridView'", FullGridView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared, and the call fails rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_current_point = null;
    target.currentLevelImg = null;
    target.nextLevelImg = null;
    target.tvLevel = null;
    target.tvUpgradeMemberLevel = null;
    target.linearLayout = null;
    target.notLoginLayout = null;
    target.loginNoew = null;
    target.overlayImageView = null;
    target.fullGridView = null;
    target.divider = null;

    // Nulling the target here makes any second unbind throw at the check above.
    this.target = null;
  }
}
