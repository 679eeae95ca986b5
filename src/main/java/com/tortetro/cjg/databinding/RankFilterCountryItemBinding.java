/*
 * Wraps R.layout.rank_filter_country_item, whose root TextView is also the rankFilterCountry
 * field, so binding needs no ID lookups and fails only on a null or wrongly typed root.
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

public final class RankFilterCountryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rankFilterCountry;

  private RankFilterCountryItemBinding(@NonNull TextView rootView,
      @NonNull TextView rankFilterCountry) {
    this.rootView = rootView;
    this.rankFilterCountry = rankFilterCountry;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFilterCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFilterCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added to separately below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.rank_filter_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFilterCountryItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root gets its own
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; afterwards rootView and
    // rankFilterCountry are the same object.
    TextView rankFilterCountry = (TextView) rootView;

    return new RankFilterCountryItemBinding((TextView) rootView, rankFilterCountry);
  }
}
