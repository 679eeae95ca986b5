/*
 * Binds the fragment_friend_main layout: a ScrollView root around a content container, two
 * FullListView lists and their two title texts. inflate creates the layout and calls bind. bind
 * resolves the five children by id in a fixed order and builds the binding. If any of them is
 * absent, bind throws and names that id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.widget.FullListView;

public final class FragmentFriendMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Both lists share one type and differ only by id; lvFriendApply comes from lv_friend_apply and
   * lvFriendList from lv_friend_list.
   */
  @NonNull
  public final FullListView lvFriendApply;

  @NonNull
  public final FullListView lvFriendList;

  @NonNull
  public final TextView tvFriendApplyTitle;

  @NonNull
  public final TextView tvMyFriendTitle;

  private FragmentFriendMainBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentContainer, @NonNull FullListView lvFriendApply,
      @NonNull FullListView lvFriendList, @NonNull TextView tvFriendApplyTitle,
      @NonNull TextView tvMyFriendTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.lvFriendApply = lvFriendApply;
    this.lvFriendList = lvFriendList;
    this.tvFriendApplyTitle = tvFriendApplyTitle;
    this.tvMyFriendTitle = tvMyFriendTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_friend_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookup order is content_container, lv_friend_apply, lv_friend_list, tv_friend_apply_title,
    // tv_my_friend_title; if lv_friend_list is absent, id stays R.id.lv_friend_list and the two
    // titles are not searched.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.lv_friend_apply;
      FullListView lvFriendApply = rootView.findViewById(id);
      if (lvFriendApply == null) {
        break missingId;
      }

      id = R.id.lv_friend_list;
      FullListView lvFriendList = rootView.findViewById(id);
      if (lvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_friend_apply_title;
      TextView tvFriendApplyTitle = rootView.findViewById(id);
      if (tvFriendApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_friend_title;
      TextView tvMyFriendTitle = rootView.findViewById(id);
      if (tvMyFriendTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException; the lookups above do
      // not check the root's type.
      return new FragmentFriendMainBinding((ScrollView) rootView, contentContainer, lvFriendApply,
          lvFriendList, tvFriendApplyTitle, tvMyFriendTitle);
    }
    // Reached only after a break, so id always names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
