/*
 * Binds the per_content_game_layout tree: two included layouts wrapped in their own binding types,
 * plus the game_title and tv_view texts. inflate creates the tree unattached and passes its root
 * to bind. bind finds each child in order, and each included view is handed to its own binding's
 * bind before the next lookup. The holder is built only when all four children are present and the
 * root is a RelativeLayout.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class PerContentGameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding returned by SimpleImageAppNormalBinding.bind for the game_icon view, not the
   * view itself.
   */
  @NonNull
  public final SimpleImageAppNormalBinding gameIcon;

  @NonNull
  public final SimpleImageBinding gameIconLabel;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView tvView;

  private PerContentGameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageAppNormalBinding gameIcon,
      @NonNull SimpleImageBinding gameIconLabel, @NonNull TextView gameTitle,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameIconLabel = gameIconLabel;
    this.gameTitle = gameTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerContentGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerContentGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.per_content_game_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerContentGameLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.game_icon;
      View gameIcon = rootView.findViewById(R.id.game_icon);
      if (gameIcon == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and does not go
      // through the missing-ID report below.
      SimpleImageAppNormalBinding binding_gameIcon = SimpleImageAppNormalBinding.bind(gameIcon);

      id = R.id.game_icon_label;
      View gameIconLabel = rootView.findViewById(R.id.game_icon_label);
      if (gameIconLabel == null) {
        break missingId;
      }
      SimpleImageBinding binding_gameIconLabel = SimpleImageBinding.bind(gameIconLabel);

      id = R.id.game_title;
      TextView gameTitle = rootView.findViewById(R.id.game_title);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(R.id.tv_view);
      if (tvView == null) {
        break missingId;
      }

      return new PerContentGameLayoutBinding((RelativeLayout) rootView, binding_gameIcon,
          binding_gameIconLabel, gameTitle, tvView);
    }
    // Only failures of the four direct lookups reach this point; for example, a missing game_title
    // leaves id at R.id.game_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
