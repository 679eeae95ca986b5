/*
 * Holds typed references to the views of the act_homepage2 layout: a CoordinatorLayout root with
 * an AppBarLayout, a CollapsingToolbarLayout, a RecyclerView and three included sub-layouts, each
 * wrapped in its own binding class. Callers either inflate the layout through inflate, which then
 * hands the new tree to bind, or pass an already inflated tree straight to bind. bind looks up
 * every required view by ID and builds an instance only when all are found, so every field of a
 * returned object is set and stays fixed.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.snail.card.R;

public final class ActHomepage2Binding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to CoordinatorLayout, so a layout whose
   * root is another type fails with ClassCastException instead of binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutHomepageHeaderBinding header;

  @NonNull
  public final LayoutHomepageInsideFixedBarBinding inside;

  @NonNull
  public final LayoutNone2Binding layoutNone;

  @NonNull
  public final RecyclerView rvHomepage;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActHomepage2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LayoutHomepageHeaderBinding header,
      @NonNull LayoutHomepageInsideFixedBarBinding inside, @NonNull LayoutNone2Binding layoutNone,
      @NonNull RecyclerView rvHomepage, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.inside = inside;
    this.layoutNone = layoutNone;
    this.rvHomepage = rvHomepage;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomepage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomepage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_homepage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomepage2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id on the first view that was not found, in the order listed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the later IDs are
      // checked.
      LayoutHomepageHeaderBinding headerBinding = LayoutHomepageHeaderBinding.bind(header);

      id = R.id.inside;
      View inside = rootView.findViewById(id);
      if (inside == null) {
        break missingId;
      }
      LayoutHomepageInsideFixedBarBinding insideBinding = LayoutHomepageInsideFixedBarBinding.bind(inside);

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNone2Binding layoutNoneBinding = LayoutNone2Binding.bind(layoutNone);

      id = R.id.rv_homepage;
      RecyclerView rvHomepage = rootView.findViewById(id);
      if (rvHomepage == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActHomepage2Binding((CoordinatorLayout) rootView, appBar, headerBinding,
          insideBinding, layoutNoneBinding, rvHomepage, toolbarLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
