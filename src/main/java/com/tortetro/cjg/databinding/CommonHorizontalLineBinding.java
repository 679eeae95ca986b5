/*
 * Binds the common_horizontal_line layout, whose root is itself the line view. There are no child
 * ids to resolve, so bind cannot fail on a missing view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import java.util.Objects;

public final class CommonHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final View lineView;

  private CommonHorizontalLineBinding(@NonNull View rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHorizontalLineBinding bind(@NonNull View rootView) {
    // Only a null root is rejected, with NullPointerException carrying the message rootView. Any
    // view type is accepted because no cast is made.
    Objects.requireNonNull(rootView, "rootView");
    View lineView = rootView;
    return new CommonHorizontalLineBinding(rootView, lineView);
  }
}
