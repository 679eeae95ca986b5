/*
 * Gives typed access to the views of the activity_channel layout: two category headers, an up
 * arrow, the user and other channel grids, a main linear layout, and one included layout wrapped
 * in ItemNewsChannelBinding. The root appears twice, privately as rootLayout for getRoot and
 * publicly as rootView, both set from the same cast. Both inflate overloads end in bind, which
 * checks seven ids in a fixed order and throws with the first missing one's name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FullGridView;
import com.tortetro.cjg.news.widget.ChannelDragGrid;

public final class ActivityChannelBinding implements ViewBinding {
  /**
   * Private copy of the root for getRoot; the public rootView field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ItemNewsChannelBinding categoryLayout;

  @NonNull
  public final ImageView ivChannelUp;

  @NonNull
  public final TextView moreCategoryText;

  @NonNull
  public final TextView myCategoryText;

  @NonNull
  public final FullGridView otherGridView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout subscribeMainLayout;

  @NonNull
  public final ChannelDragGrid userGridView;

  private ActivityChannelBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ItemNewsChannelBinding categoryLayout, @NonNull ImageView ivChannelUp,
      @NonNull TextView moreCategoryText, @NonNull TextView myCategoryText,
      @NonNull FullGridView otherGridView, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout subscribeMainLayout, @NonNull ChannelDragGrid userGridView) {
    this.rootLayout = rootLayout;
    this.categoryLayout = categoryLayout;
    this.ivChannelUp = ivChannelUp;
    this.moreCategoryText = moreCategoryText;
    this.myCategoryText = myCategoryText;
    this.otherGridView = otherGridView;
    this.rootView = rootView;
    this.subscribeMainLayout = subscribeMainLayout;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent only supplies layout params, and attaching happens
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id being searched at each step, so a break leaves it naming the first missing
    // view in this order.
    missingId: {
      id = R.id.category_layout;
      View categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }
      // Wraps the included view right after its null check, before any later id is looked up.
      ItemNewsChannelBinding binding_categoryLayout = ItemNewsChannelBinding.bind(categoryLayout);

      id = R.id.iv_channel_up;
      ImageView ivChannelUp = rootView.findViewById(id);
      if (ivChannelUp == null) {
        break missingId;
      }

      id = R.id.more_category_text;
      TextView moreCategoryText = rootView.findViewById(id);
      if (moreCategoryText == null) {
        break missingId;
      }

      id = R.id.my_category_text;
      TextView myCategoryText = rootView.findViewById(id);
      if (myCategoryText == null) {
        break missingId;
      }

      id = R.id.otherGridView;
      FullGridView otherGridView = rootView.findViewById(id);
      if (otherGridView == null) {
        break missingId;
      }

      // The root is cast, not found by id; the underscore keeps this local apart from the rootView
      // parameter. A root that is not a RelativeLayout throws ClassCastException here, after five
      // ids have passed.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.subscribe_main_layout;
      LinearLayout subscribeMainLayout = rootView.findViewById(id);
      if (subscribeMainLayout == null) {
        break missingId;
      }

      id = R.id.userGridView;
      ChannelDragGrid userGridView = rootView.findViewById(id);
      if (userGridView == null) {
        break missingId;
      }

      return new ActivityChannelBinding((RelativeLayout) rootView, binding_categoryLayout,
          ivChannelUp, moreCategoryText, myCategoryText, otherGridView, rootView_,
          subscribeMainLayout, userGridView);
    }
    // Resolves the numeric id to a package:type/entry name, such as
    // com.tortetro.cjg:id/userGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
