/*
 * Turns the item_member_quality_service layout into a typed holder with a RelativeLayout root and
 * one child wrapped as a nested SimpleImageNormalBinding. Both inflate overloads end in bind,
 * which throws a NullPointerException naming siv_pic_view if that child is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemMemberQualityServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleImageNormalBinding sivPicView;

  private ItemMemberQualityServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalBinding sivPicView) {
    this.rootView = rootView;
    this.sivPicView = sivPicView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberQualityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberQualityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_quality_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberQualityServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.siv_pic_view;
      View sivPicView = rootView.findViewById(id);
      if (sivPicView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, which resolves that view's own children.
      SimpleImageNormalBinding binding_sivPicView = SimpleImageNormalBinding.bind(sivPicView);

      // This cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemMemberQualityServiceBinding((RelativeLayout) rootView, binding_sivPicView);
    }
    // Reached only through the break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
