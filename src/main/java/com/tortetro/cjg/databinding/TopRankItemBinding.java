/*
 * Holds typed references to the views of the top_rank_item layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which finds each required child by id, wraps the included icon in its own binding and builds the
 * instance. bind can also be called on a tree inflated elsewhere. The fields are final and set
 * once in the private constructor, so one binding always refers to the views of a single tree.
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

/**
 * View Binding for R.layout.top_rank_item.
 */
public final class TopRankItemBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; bind casts it to RelativeLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noRate;

  /**
   * Binding of the included icon layout, built from the view found under rank_app_icon, so its
   * children are reached through it rather than as fields here.
   */
  @NonNull
  public final SimpleImageAppNormalBinding rankAppIcon;

  @NonNull
  public final RatingBar rankAppRate;

  @NonNull
  public final TextView rankAppTitle;

  private TopRankItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView noRate,
      @NonNull SimpleImageAppNormalBinding rankAppIcon, @NonNull RatingBar rankAppRate,
      @NonNull TextView rankAppTitle) {
    this.rootView = rootView;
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
  public static TopRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.top_rank_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, skipping the return, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.no_rate;
      TextView noRate = rootView.findViewById(id);
      if (noRate == null) {
        break missingId;
      }

      id = R.id.rank_app_icon;
      View rankAppIcon = rootView.findViewById(id);
      if (rankAppIcon == null) {
        break missingId;
      }
      // The included layout is bound only after its root passed the null check, so this call never
      // gets null.
      SimpleImageAppNormalBinding binding_rankAppIcon = SimpleImageAppNormalBinding.bind(rankAppIcon);

      id = R.id.rank_app_rate;
      RatingBar rankAppRate = rootView.findViewById(id);
      if (rankAppRate == null) {
        break missingId;
      }

      id = R.id.rank_app_title;
      TextView rankAppTitle = rootView.findViewById(id);
      if (rankAppTitle == null) {
        break missingId;
      }

      return new TopRankItemBinding((RelativeLayout) rootView, noRate, binding_rankAppIcon,
          rankAppRate, rankAppTitle);
    }
    // Example: if no_rate is found but rank_app_icon is not, id still holds R.id.rank_app_icon,
    // and the message ends with a name of the form package:id/rank_app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
