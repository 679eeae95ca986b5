/*
 * Binds the app_news_activity layout, whose root FrameLayout is itself the only exposed view. bind
 * stores that same object as both rootView and appNewsContent and looks up no children, so no
 * missing-ID error can arise here.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AppNewsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appNewsContent;

  private AppNewsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appNewsContent) {
    this.rootView = rootView;
    this.appNewsContent = appNewsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so that the returned root is the layout root, not the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNewsActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast. A
    // non-null root that is not a FrameLayout fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout appNewsContent = (FrameLayout) rootView;

    return new AppNewsActivityBinding((FrameLayout) rootView, appNewsContent);
  }
}
