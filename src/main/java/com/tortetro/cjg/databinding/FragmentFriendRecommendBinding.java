/*
 * Binds the fragment_friend_recommend layout: a ScrollView root holding a content container and a
 * FullGridView. inflate creates the layout and calls bind. bind finds the two children by id and
 * passes them with the root to the constructor, throwing with the absent id's name if either is
 * missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FullGridView;

public final class FragmentFriendRecommendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FullGridView gvRecommendFriend;

  private FragmentFriendRecommendBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentContainer, @NonNull FullGridView gvRecommendFriend) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.gvRecommendFriend = gvRecommendFriend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent afterwards only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // content_container is searched before gv_recommend_friend; if the container is absent, id
    // names it and the grid is never searched.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gv_recommend_friend;
      FullGridView gvRecommendFriend = rootView.findViewById(id);
      if (gvRecommendFriend == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new FragmentFriendRecommendBinding((ScrollView) rootView, contentContainer,
          gvRecommendFriend);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
