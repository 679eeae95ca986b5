/*
 * Binds the item_home_news_title layout, whose root is itself the only bound view, a TextView.
 * bind does no id lookup; it checks the root for null, casts it, and stores the same object as
 * both the root and tvNewsTitle.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import java.util.Objects;

public final class ItemHomeNewsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemHomeNewsTitleBinding(@NonNull TextView rootView, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind searches no children, so the only requirement on this layout is that its root is a
    // TextView.
    View root = inflater.inflate(R.layout.item_home_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The root itself serves as tvNewsTitle, so rootView and tvNewsTitle refer to one object; a
    // root that is not a TextView throws ClassCastException.
    TextView tvNewsTitle = (TextView) rootView;

    return new ItemHomeNewsTitleBinding((TextView) rootView, tvNewsTitle);
  }
}
