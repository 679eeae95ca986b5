/*
 * Binds fm_home: a LinearLayout root with back and class ImageViews, the tv_class_search TextView,
 * a MagicIndicator and a ViewPager2. It only collects references; no adapter, navigator or
 * listener is set on any of them here. Both inflate overloads end in bind. bind checks the five
 * ids in a fixed order and throws naming the first one missing.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FmHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final MagicIndicator magicIndicatorHome;

  @NonNull
  public final TextView tvClassSearch;

  @NonNull
  public final ViewPager2 viewpagerHome;

  private FmHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClass, @NonNull MagicIndicator magicIndicatorHome,
      @NonNull TextView tvClassSearch, @NonNull ViewPager2 viewpagerHome) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClass = ivClass;
    this.magicIndicatorHome = magicIndicatorHome;
    this.tvClassSearch = tvClassSearch;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and no attachment, so the root carries no
   * container layout params.
   */
  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attachToParent controls the explicit addView, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fm_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = rootView.findViewById(id);
      if (ivClass == null) {
        break missingId;
      }

      // Typed as MagicIndicator from the imported indicator library, so the assignment's cast
      // requires that class for this id in the layout.
      id = R.id.magic_indicator_home;
      MagicIndicator magicIndicatorHome = rootView.findViewById(id);
      if (magicIndicatorHome == null) {
        break missingId;
      }

      id = R.id.tv_class_search;
      TextView tvClassSearch = rootView.findViewById(id);
      if (tvClassSearch == null) {
        break missingId;
      }

      id = R.id.viewpager_home;
      // The pager is found last; if both it and the indicator are missing, the exception names
      // magic_indicator_home.
      ViewPager2 viewpagerHome = rootView.findViewById(id);
      if (viewpagerHome == null) {
        break missingId;
      }

      // All five views were found, so the root is cast to LinearLayout and every reference is
      // stored in the final fields.
      return new FmHomeBinding((LinearLayout) rootView, ivBack, ivClass, magicIndicatorHome,
          tvClassSearch, viewpagerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
