/*
 * Binds the spree_item_spree_info layout to typed fields: a LinearLayout root holding a get button
 * label, a RelativeLayout toggle area, and cd-key, content and title text views. The inflate
 * overloads build the tree from the layout resource and pass its root to bind; bind may also be
 * called on a root inflated elsewhere. bind resolves five ids in a fixed order, so the thrown
 * message always names the earliest missing one.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SpreeItemSpreeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSpreeGet;

  @NonNull
  public final RelativeLayout toggleButton;

  @NonNull
  public final TextView tvCdKey;

  @NonNull
  public final TextView tvSpreeContent;

  @NonNull
  public final TextView tvSpreeTitle;

  private SpreeItemSpreeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSpreeGet, @NonNull RelativeLayout toggleButton,
      @NonNull TextView tvCdKey, @NonNull TextView tvSpreeContent, @NonNull TextView tvSpreeTitle) {
    this.rootView = rootView;
    this.btnSpreeGet = btnSpreeGet;
    this.toggleButton = toggleButton;
    this.tvCdKey = tvCdKey;
    this.tvSpreeContent = tvSpreeContent;
    this.tvSpreeTitle = tvSpreeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreeItemSpreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreeItemSpreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.spree_item_spree_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreeItemSpreeInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_spree_get;
      TextView btnSpreeGet = rootView.findViewById(id);
      if (btnSpreeGet == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      // The assignment casts the found view to RelativeLayout, so a widget of another type under
      // toggle_button raises a ClassCastException rather than the missing-view error.
      RelativeLayout toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_cd_key;
      TextView tvCdKey = rootView.findViewById(id);
      if (tvCdKey == null) {
        break missingId;
      }

      id = R.id.tv_spree_content;
      TextView tvSpreeContent = rootView.findViewById(id);
      if (tvSpreeContent == null) {
        break missingId;
      }

      id = R.id.tv_spree_title;
      TextView tvSpreeTitle = rootView.findViewById(id);
      if (tvSpreeTitle == null) {
        break missingId;
      }

      return new SpreeItemSpreeInfoBinding((LinearLayout) rootView, btnSpreeGet, toggleButton,
          tvCdKey, tvSpreeContent, tvSpreeTitle);
    }
    // Control reaches this line only through a break. getResourceName turns the stored id into a
    // readable name, such as the entry for tv_cd_key, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
