/*
 * Wraps the views of the city_select_layout resource in one object with a field per view, so
 * callers reach the city list, side bar and search text without doing their own lookups. Either
 * inflate overload builds the tree and hands its root to bind. bind resolves each child by id and
 * creates an instance only when every lookup succeeds. The root RelativeLayout is also exposed as
 * cityContainer, so that field and getRoot return the same object.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.city.widget.SideBar;

public final class CitySelectLayoutBinding implements ViewBinding {
  /**
   * Same object as cityContainer; kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cityContainer;

  @NonNull
  public final ListView lvCity;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvCitySearch;

  private CitySelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cityContainer, @NonNull ListView lvCity, @NonNull SideBar sideBar,
      @NonNull TextView tvCitySearch) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
    this.lvCity = lvCity;
    this.sideBar = sideBar;
    this.tvCitySearch = tvCitySearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to derive layout params from, so the root
    // keeps only what the layout file gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and that root is what bind needs. Attaching is done by hand below. If attachToParent
    // is true, parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.city_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    RelativeLayout cityContainer = (RelativeLayout) rootView;

    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.lv_city;
      ListView lvCity = rootView.findViewById(id);
      if (lvCity == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_city_search;
      TextView tvCitySearch = rootView.findViewById(id);
      if (tvCitySearch == null) {
        break missingId;
      }

      // The cast cannot fail at this point, because the same cast already ran when cityContainer
      // was set.
      return new CitySelectLayoutBinding((RelativeLayout) rootView, cityContainer, lvCity, sideBar,
          tvCitySearch);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is not known to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
