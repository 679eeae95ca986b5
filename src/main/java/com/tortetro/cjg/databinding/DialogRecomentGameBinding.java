/*
 * Wraps the views of the dialog_recoment_game layout in typed final fields. Both inflate overloads
 * build the view tree and end in bind, which finds each required child by ID in a fixed order and
 * throws on the first one that is absent. The game_icon child is handed to
 * SimpleImageAppNormalBinding.bind and kept as that nested binding.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DialogRecomentGameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind fills it by casting the given
   * view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadStateDownload;

  @NonNull
  public final TextView gameDes;

  /**
   * Holds the result of SimpleImageAppNormalBinding.bind on the game_icon view, not that view
   * itself.
   */
  @NonNull
  public final SimpleImageAppNormalBinding gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView gameSizeText;

  @NonNull
  public final RelativeLayout rlGameDetailArea;

  @NonNull
  public final TextView title;

  private DialogRecomentGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull View divider,
      @NonNull TextView downloadStateDownload, @NonNull TextView gameDes,
      @NonNull SimpleImageAppNormalBinding gameIcon, @NonNull TextView gameName,
      @NonNull TextView gameSize, @NonNull TextView gameSizeText,
      @NonNull RelativeLayout rlGameDetailArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.divider = divider;
    this.downloadStateDownload = downloadStateDownload;
    this.gameDes = gameDes;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameSize = gameSize;
    this.gameSizeText = gameSizeText;
    this.rlGameDetailArea = rlGameDetailArea;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root rather than parent, which is
    // what bind must receive; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_recoment_game, parent, false);
    // Adding the root by hand needs a non-null parent whenever attachToParent is true; the
    // one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecomentGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so after a break the variable names exactly the view
    // that was missing; with several missing, only the first in this order is reported.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_state_download;
      TextView downloadStateDownload = rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      id = R.id.game_des;
      TextView gameDes = rootView.findViewById(id);
      if (gameDes == null) {
        break missingId;
      }

      id = R.id.game_icon;
      View gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives a view that
      // was found.
      SimpleImageAppNormalBinding binding_gameIcon = SimpleImageAppNormalBinding.bind(gameIcon);

      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_size;
      TextView gameSize = rootView.findViewById(id);
      if (gameSize == null) {
        break missingId;
      }

      id = R.id.game_size_text;
      TextView gameSizeText = rootView.findViewById(id);
      if (gameSizeText == null) {
        break missingId;
      }

      id = R.id.rl_game_detail_area;
      RelativeLayout rlGameDetailArea = rootView.findViewById(id);
      if (rlGameDetailArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other type fails here with
      // ClassCastException rather than the exception below.
      return new DialogRecomentGameBinding((RelativeLayout) rootView, closeDialog, divider,
          downloadStateDownload, gameDes, binding_gameIcon, gameName, gameSize, gameSizeText,
          rlGameDetailArea, title);
    }
    // Example: if game_des is the first absent ID, id still equals R.id.game_des here and the
    // message ends with its full resource name, such as package:id/game_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
