/*
 * Binds a ranking list row, R.layout.rank_list_item, whose RelativeLayout root holds plain views
 * and two included sub-layouts. The sub-layouts are exposed as nested bindings rather than raw
 * views. bind walks the IDs in order, and for download_btn and rank_app_icon it passes the found
 * child to that sub-layout's own bind. Errors from those nested binds surface before later IDs are
 * checked. A missing top-level ID ends the labeled block and throws a NullPointerException naming
 * it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class RankListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankDownloadBtnContainerBinding downloadBtn;

  @NonNull
  public final View homeDivider;

  @NonNull
  public final TextView noRate;

  @NonNull
  public final SimpleImageAppNormalBinding rankAppIcon;

  @NonNull
  public final RatingBar rankAppRate;

  @NonNull
  public final TextView rankAppTitle;

  private RankListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RankDownloadBtnContainerBinding downloadBtn, @NonNull View homeDivider,
      @NonNull TextView noRate, @NonNull SimpleImageAppNormalBinding rankAppIcon,
      @NonNull RatingBar rankAppRate, @NonNull TextView rankAppTitle) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.homeDivider = homeDivider;
    this.noRate = noRate;
    this.rankAppIcon = rankAppIcon;
    this.rankAppRate = rankAppRate;
    this.rankAppTitle = rankAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_btn;
      // download_btn is fetched as a plain View because the nested bind below does its own cast to
      // FrameLayout.
      View downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }
      // RankDownloadBtnContainerBinding.bind needs this child to contain its own IDs. If one is
      // absent, it throws with the inner ID's name before home_divider is even checked.
      RankDownloadBtnContainerBinding binding_downloadBtn = RankDownloadBtnContainerBinding.bind(downloadBtn);

      id = R.id.home_divider;
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      id = R.id.no_rate;
      TextView noRate = (TextView) rootView.findViewById(id);
      if (noRate == null) {
        break missingId;
      }

      id = R.id.rank_app_icon;
      // The included icon layout is found by its ID and handed to SimpleImageAppNormalBinding.bind
      // as an untyped View.
      View rankAppIcon = rootView.findViewById(id);
      if (rankAppIcon == null) {
        break missingId;
      }
      // This call has no catch, so any exception SimpleImageAppNormalBinding.bind throws
      // propagates unchanged out of this bind.
      SimpleImageAppNormalBinding binding_rankAppIcon = SimpleImageAppNormalBinding.bind(rankAppIcon);

      id = R.id.rank_app_rate;
      RatingBar rankAppRate = (RatingBar) rootView.findViewById(id);
      if (rankAppRate == null) {
        break missingId;
      }

      id = R.id.rank_app_title;
      TextView rankAppTitle = (TextView) rootView.findViewById(id);
      if (rankAppTitle == null) {
        break missingId;
      }

      // The row keeps the nested bindings themselves, so callers reach inner views through
      // downloadBtn and rankAppIcon.
      return new RankListItemBinding((RelativeLayout) rootView, binding_downloadBtn, homeDivider,
          noRate, binding_rankAppIcon, rankAppRate, rankAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
