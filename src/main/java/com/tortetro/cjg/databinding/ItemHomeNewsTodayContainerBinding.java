/*
 * Wraps the item_home_news_today_container layout, whose root is a HorizontalScrollView, and
 * exposes the single LinearLayout under news_today_container. Both inflate paths build the tree
 * and pass it to bind, which returns the holder or throws naming the missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemHomeNewsTodayContainerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout newsTodayContainer;

  private ItemHomeNewsTodayContainerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout newsTodayContainer) {
    this.rootView = rootView;
    this.newsTodayContainer = newsTodayContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsTodayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsTodayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation time. When attachToParent is true, the root is then added
    // through parent.addView, so a non-null parent is required.
    View root = inflater.inflate(R.layout.item_home_news_today_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsTodayContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_today_container;
      LinearLayout newsTodayContainer = rootView.findViewById(id);
      if (newsTodayContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a HorizontalScrollView; any other root type throws
      // ClassCastException here.
      return new ItemHomeNewsTodayContainerBinding((HorizontalScrollView) rootView,
          newsTodayContainer);
    }
    // This is reached only by the break, with id still set to news_today_container, the one
    // required child. The failure is reported as a NullPointerException carrying that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
