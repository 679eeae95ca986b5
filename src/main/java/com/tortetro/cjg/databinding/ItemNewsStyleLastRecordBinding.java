/*
 * Binds the item_news_style_last_record layout, which has no looked-up children: bind only checks
 * for null and wraps the root. lastRecordContainer is the root itself, so it and getRoot hold the
 * same RelativeLayout.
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

public final class ItemNewsStyleLastRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lastRecordContainer;

  private ItemNewsStyleLastRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lastRecordContainer) {
    this.rootView = rootView;
    this.lastRecordContainer = lastRecordContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsStyleLastRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsStyleLastRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with the parent given lets the parent set layout parameters;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_news_style_last_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsStyleLastRecordBinding bind(@NonNull View rootView) {
    // Unlike the id lookups in the other bindings, the only failure checked here is a null
    // argument, reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    RelativeLayout lastRecordContainer = (RelativeLayout) rootView;

    return new ItemNewsStyleLastRecordBinding((RelativeLayout) rootView, lastRecordContainer);
  }
}
