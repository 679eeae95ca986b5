/*
 * Binds one forum_item row: a LinearLayout root holding a divider, plus author, header label,
 * reply count and title texts. inflate creates the layout and calls bind. bind resolves the five
 * children by id in a fixed order and hands them with the root to the private constructor. Callers
 * that recycle a row view can call bind on it again to get fresh references without inflating.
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

public final class ForumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, since the divider is used as a plain view; no widget-specific methods are
   * available on it.
   */
  @NonNull
  public final View homeDivider;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvTitle;

  private ForumItemBinding(@NonNull LinearLayout rootView, @NonNull View homeDivider,
      @NonNull TextView tvAuthor, @NonNull TextView tvHeaderLabel,
      @NonNull TextView tvReplies, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.homeDivider = homeDivider;
    this.tvAuthor = tvAuthor;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvReplies = tvReplies;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it happens below when
    // attachToParent is true, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.forum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Five lookups in order home_divider, tv_author, tv_header_label, tv_replies, tv_title; if
    // tv_replies is absent, id stays R.id.tv_replies and tv_title is never searched.
    missingId: {
      id = R.id.home_divider;
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = rootView.findViewById(id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tv_replies;
      TextView tvReplies = rootView.findViewById(id);
      if (tvReplies == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ForumItemBinding((LinearLayout) rootView, homeDivider, tvAuthor, tvHeaderLabel,
          tvReplies, tvTitle);
    }
    // The numeric id is turned into its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
