/*
 * Gives typed access to the layout_city_header views. inflate builds the layout and passes its
 * root to bind, which casts the root and looks up the current-city text view, throwing an
 * exception that names the ID if it is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class LayoutCityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view. bind casts the root rather than searching for a child, so the
   * root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout citySearch;

  @NonNull
  public final TextView tvCurrentCity;

  private LayoutCityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySearch, @NonNull TextView tvCurrentCity) {
    this.rootView = rootView;
    this.citySearch = citySearch;
    this.tvCurrentCity = tvCurrentCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens just below when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout citySearch = (LinearLayout) rootView;

      id = R.id.tv_current_city;
      TextView tvCurrentCity = (TextView) rootView.findViewById(id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      return new LayoutCityHeaderBinding((LinearLayout) rootView, citySearch, tvCurrentCity);
    }
    // Reached only when the lookup above returns null. At that point id still holds
    // R.id.tv_current_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
