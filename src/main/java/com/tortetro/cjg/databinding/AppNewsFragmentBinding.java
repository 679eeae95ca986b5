/*
 * Binds the app_news_fragment layout: inflate creates the tree, and bind looks up two children,
 * the lv_app_news view and the no_records text. The lv_app_news view is not stored directly. It is
 * handed to LoadMoreListviewGapBinding.bind, and that nested binding becomes the lvAppNews field.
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

public final class AppNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under lv_app_news, not the raw view.
   */
  @NonNull
  public final LoadMoreListviewGapBinding lvAppNews;

  @NonNull
  public final TextView noRecords;

  private AppNewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreListviewGapBinding lvAppNews, @NonNull TextView noRecords) {
    this.rootView = rootView;
    this.lvAppNews = lvAppNews;
    this.noRecords = noRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; passing attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_app_news;
      View lvAppNews = rootView.findViewById(id);
      if (lvAppNews == null) {
        break missingId;
      }
      // The nested binding is built before no_records is checked. If no_records is missing, the
      // nested binding is dropped and the error names no_records.
      LoadMoreListviewGapBinding binding_lvAppNews = LoadMoreListviewGapBinding.bind(lvAppNews);

      id = R.id.no_records;
      TextView noRecords = (TextView) rootView.findViewById(id);
      if (noRecords == null) {
        break missingId;
      }

      return new AppNewsFragmentBinding((LinearLayout) rootView, binding_lvAppNews, noRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
