/*
 * Binds the common_template layout, which exposes only its LinearLayout root, so bind does no id
 * lookups.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import java.util.Objects;

public final class CommonTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonTemplateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent without adding
    // it; addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.common_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTemplateBinding bind(@NonNull View rootView) {
    // A null root fails here with NullPointerException before the cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A non-null root of another type fails this cast with ClassCastException instead. Nothing
    // about its children is checked.
    return new CommonTemplateBinding((LinearLayout) rootView);
  }
}
