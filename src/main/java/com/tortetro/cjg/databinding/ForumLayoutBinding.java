/*
 * Binds the forum_layout: a RelativeLayout root containing a post bar, itself a RelativeLayout,
 * and a post text. inflate creates the layout and passes it to bind. bind finds the two children
 * by id and builds the binding around the root.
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

public final class ForumLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout forumPostBar;

  @NonNull
  public final TextView tvPost;

  private ForumLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout forumPostBar, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.forumPostBar = forumPostBar;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.forum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // forum_post_bar is searched first, then tv_post; id records whichever lookup comes back null
    // so the exception below can name it.
    missingId: {
      id = R.id.forum_post_bar;
      RelativeLayout forumPostBar = rootView.findViewById(id);
      if (forumPostBar == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ForumLayoutBinding((RelativeLayout) rootView, forumPostBar, tvPost);
    }
    // Reached only by a break, when one of the two lookups found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
