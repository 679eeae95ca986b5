/*
 * Binds the city_show_item layout to a LinearLayout root with two TextView fields, catalogTv and
 * title. Inflation never attaches through the inflater; any attaching is a separate addView call.
 * bind then fetches both children and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class CityShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogTv;

  @NonNull
  public final TextView title;

  private CityShowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalogTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.catalogTv = catalogTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even without attaching, lets the inflater build layout params for the root
    // that suit that parent.
    View root = inflater.inflate(R.layout.city_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityShowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id set to the lookup that just returned null. Reaching the
    // return skips the throw entirely.
    missingId: {
      id = R.id.catalogTv;
      TextView catalogTv = rootView.findViewById(id);
      if (catalogTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout; no lookup guards this
      // cast.
      return new CityShowItemBinding((LinearLayout) rootView, catalogTv, title);
    }
    // Example: if catalogTv is present but title is not, id was last set to R.id.title, so the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
