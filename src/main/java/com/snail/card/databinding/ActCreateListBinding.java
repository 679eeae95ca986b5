/*
 * Binds the act_create_list layout: a LinearLayout root holding a nested common_title layout, a
 * MagicIndicator and a ViewPager2. inflate builds the tree and passes it to bind. bind checks
 * common_title, magic_indicator_create_list and viewpager_create_list in that order. It either
 * returns a binding holding all three or throws NullPointerException naming the first one not
 * found.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActCreateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final MagicIndicator magicIndicatorCreateList;

  @NonNull
  public final ViewPager2 viewpagerCreateList;

  private ActCreateListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle,
      @NonNull MagicIndicator magicIndicatorCreateList,
      @NonNull ViewPager2 viewpagerCreateList) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.magicIndicatorCreateList = magicIndicatorCreateList;
    this.viewpagerCreateList = viewpagerCreateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params. The view is added separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // CommonTitleBinding.bind runs before the indicator and pager are looked up, so any
      // exception from it is raised ahead of a missing-id error for those two.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.magic_indicator_create_list;
      MagicIndicator magicIndicatorCreateList = rootView.findViewById(id);
      if (magicIndicatorCreateList == null) {
        break missingId;
      }

      id = R.id.viewpager_create_list;
      ViewPager2 viewpagerCreateList = rootView.findViewById(id);
      if (viewpagerCreateList == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. Any other root class throws ClassCastException even
      // though every lookup has succeeded.
      return new ActCreateListBinding((LinearLayout) rootView, binding_commonTitle,
          magicIndicatorCreateList, viewpagerCreateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
