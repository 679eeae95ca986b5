/*
 * Binds the search box layout R.layout.search_widget: a LinearLayout root that doubles as
 * searchPlate, plus a ProgressBar, an ImageView and an EditText found by ID. Both inflate
 * overloads reach bind. bind checks the three IDs in order, and on the first absent one it throws
 * a NullPointerException with that ID's resource name. Because searchPlate is the root, getRoot()
 * and searchPlate return the same view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SearchWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar searchAutocompleteLoading;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final LinearLayout searchPlate;

  @NonNull
  public final EditText searchSrcText;

  private SearchWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar searchAutocompleteLoading, @NonNull ImageView searchCloseBtn,
      @NonNull LinearLayout searchPlate, @NonNull EditText searchSrcText) {
    this.rootView = rootView;
    this.searchAutocompleteLoading = searchAutocompleteLoading;
    this.searchCloseBtn = searchCloseBtn;
    this.searchPlate = searchPlate;
    this.searchSrcText = searchSrcText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, parent must be non-null
    // for the add below.
    View root = inflater.inflate(R.layout.search_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWidgetBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the error after the block names the view that was not found,
    // e.g. search_src_text if only the EditText is absent.
    int id;
    missingId: {
      id = R.id.search_autocomplete_loading;
      ProgressBar searchAutocompleteLoading = (ProgressBar) rootView.findViewById(id);
      if (searchAutocompleteLoading == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = (ImageView) rootView.findViewById(id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. It sits between two lookups without changing
      // id, so it never affects the error message.
      LinearLayout searchPlate = (LinearLayout) rootView;

      id = R.id.search_src_text;
      // The cast requires an EditText; any other view with this ID fails with ClassCastException.
      EditText searchSrcText = (EditText) rootView.findViewById(id);
      if (searchSrcText == null) {
        break missingId;
      }

      // rootView and searchPlate are passed as the same LinearLayout instance.
      return new SearchWidgetBinding((LinearLayout) rootView, searchAutocompleteLoading,
          searchCloseBtn, searchPlate, searchSrcText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
