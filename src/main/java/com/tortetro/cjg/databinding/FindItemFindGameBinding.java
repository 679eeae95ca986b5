/*
 * Binds the find-game list item, a LinearLayout root with download state texts, two progress bars,
 * an included rounded image layout and name, description and label texts, into typed fields. bind
 * fills them in order, taking rootContainer from the root itself and wrapping the included layout
 * with SimpleImageNormalRoundcornerBinding, then constructs the instance. inflate only builds the
 * tree and passes it to bind, so both creation paths apply the same required-view checks.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class FindItemFindGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadStateDownload;

  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDetailDownload;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a lookup, so
   * getRoot() and rootContainer refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SimpleImageNormalRoundcornerBinding sivGameIcon;

  @NonNull
  public final TextView tvGameDes;

  @NonNull
  public final TextView tvGameLabel;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStateDownload;

  private FindItemFindGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadStateDownload, @NonNull ProgressBar loadingForBtn,
      @NonNull ProgressBar pbDetailDownload, @NonNull LinearLayout rootContainer,
      @NonNull SimpleImageNormalRoundcornerBinding sivGameIcon, @NonNull TextView tvGameDes,
      @NonNull TextView tvGameLabel, @NonNull TextView tvGameName,
      @NonNull TextView tvStateDownload) {
    this.rootView = rootView;
    this.downloadStateDownload = downloadStateDownload;
    this.loadingForBtn = loadingForBtn;
    this.pbDetailDownload = pbDetailDownload;
    this.rootContainer = rootContainer;
    this.sivGameIcon = sivGameIcon;
    this.tvGameDes = tvGameDes;
    this.tvGameLabel = tvGameLabel;
    this.tvGameName = tvGameName;
    this.tvStateDownload = tvStateDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemFindGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call so the inflated root, not the parent, is returned; the
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.find_item_find_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemFindGameBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id at the resource that failed, which lets the exception after the block
    // name it.
    missingId: {
      id = R.id.download_state_download;
      TextView downloadStateDownload = rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      id = R.id.loading_for_btn;
      ProgressBar loadingForBtn = rootView.findViewById(id);
      if (loadingForBtn == null) {
        break missingId;
      }

      id = R.id.pb_detail_download;
      ProgressBar pbDetailDownload = rootView.findViewById(id);
      if (pbDetailDownload == null) {
        break missingId;
      }

      // No id is set for this step because the root itself is used, so a failure here is never
      // reported as a missing view; if the root is not a LinearLayout, this cast throws
      // ClassCastException after the first three lookups have passed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.siv_game_icon;
      View sivGameIcon = rootView.findViewById(id);
      if (sivGameIcon == null) {
        break missingId;
      }
      // The included view is wrapped before tv_game_des is looked up, so the nested binding exists
      // before the remaining text views are checked.
      SimpleImageNormalRoundcornerBinding binding_sivGameIcon = SimpleImageNormalRoundcornerBinding.bind(sivGameIcon);

      id = R.id.tv_game_des;
      TextView tvGameDes = rootView.findViewById(id);
      if (tvGameDes == null) {
        break missingId;
      }

      id = R.id.tv_game_label;
      TextView tvGameLabel = rootView.findViewById(id);
      if (tvGameLabel == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_state_download;
      TextView tvStateDownload = rootView.findViewById(id);
      if (tvStateDownload == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as rootContainer, so the two fields
      // always match.
      return new FindItemFindGameBinding((LinearLayout) rootView, downloadStateDownload, loadingForBtn,
          pbDetailDownload, rootContainer, binding_sivGameIcon, tvGameDes, tvGameLabel, tvGameName,
          tvStateDownload);
    }
    // Reached only by a break; for example, if tv_game_label is absent, id equals
    // R.id.tv_game_label and the message names it after the icon binding was built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
