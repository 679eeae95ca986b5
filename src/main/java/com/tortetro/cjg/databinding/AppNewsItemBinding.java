/*
 * Binds the app_news_item layout, rooted in a FrameLayout. bind looks up five children in order
 * (container, ico, content, date, title), wraps the ico view in a SimpleImageAppNormalBinding, and
 * passes everything to the private constructor. A lookup that comes back null stops the chain and
 * throws with that view's resource name, so a returned binding always has every field set.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AppNewsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout appNewsContainer;

  /**
   * Nested binding made from the view with ID ico, not the raw view.
   */
  @NonNull
  public final SimpleImageAppNormalBinding ico;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private AppNewsItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout appNewsContainer, @NonNull SimpleImageAppNormalBinding ico,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appNewsContainer = appNewsContainer;
    this.ico = ico;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNewsItemBinding bind(@NonNull View rootView) {
    // Example: if tv_content and tv_date are both absent, id is R.id.tv_content at the break, so
    // only tv_content is named in the exception.
    int id;
    missingId: {
      id = R.id.app_news_container;
      RelativeLayout appNewsContainer = (RelativeLayout) rootView.findViewById(id);
      if (appNewsContainer == null) {
        break missingId;
      }

      id = R.id.ico;
      View ico = rootView.findViewById(id);
      if (ico == null) {
        break missingId;
      }
      SimpleImageAppNormalBinding binding_ico = SimpleImageAppNormalBinding.bind(ico);

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported even
      // if the root is not a FrameLayout.
      return new AppNewsItemBinding((FrameLayout) rootView, appNewsContainer, binding_ico,
          tvContent, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
