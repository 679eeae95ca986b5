/*
 * Wraps item_member_level_spree, a LinearLayout root with an icon held as a
 * SimpleImageNormalBinding and three TextView children: tv_get, tv_level and tv_title. The inflate
 * methods build the tree and call bind, which checks the icon first, then the texts in that order.
 * It either returns the holder or throws naming the first missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemMemberLevelSpreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalBinding sivIcon;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  private ItemMemberLevelSpreeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalBinding sivIcon, @NonNull TextView tvGet, @NonNull TextView tvLevel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sivIcon = sivIcon;
    this.tvGet = tvGet;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLevelSpreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelSpreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation time. A true attachToParent then adds the root with
    // parent.addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_member_level_spree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelSpreeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current child before each lookup, so a break reports that child. With siv_icon
    // and tv_get present but tv_level absent, the message names tv_level and tv_title is never
    // checked.
    missingId: {
      id = R.id.siv_icon;
      View sivIcon = rootView.findViewById(id);
      if (sivIcon == null) {
        break missingId;
      }
      // The nested bind runs before the text checks, so a later missing child discards this nested
      // holder and throws.
      SimpleImageNormalBinding binding_sivIcon = SimpleImageNormalBinding.bind(sivIcon);

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new ItemMemberLevelSpreeBinding((LinearLayout) rootView, binding_sivIcon, tvGet,
          tvLevel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
