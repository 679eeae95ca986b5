/*
 * Binds the listview_header layout's views: the last refresh time, the status text, the progress
 * image and two content containers. inflate inflates the layout and passes the root to bind, which
 * resolves five children by ID in a fixed order. The first lookup that returns null ends the
 * labeled block, and the exception message carries that view's resource name. The root itself is
 * only cast to LinearLayout, not looked up.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastRefreshTime;

  /**
   * Container found under listview_header_content. It is held as a RelativeLayout, so that ID must
   * belong to one.
   */
  @NonNull
  public final RelativeLayout listviewHeaderContent;

  /**
   * Cast to ImageView, so the view under listview_header_progressbar must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView listviewHeaderProgressbar;

  @NonNull
  public final LinearLayout listviewHeaderText;

  @NonNull
  public final TextView refreshStatusTextview;

  private ListviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView lastRefreshTime,
      @NonNull RelativeLayout listviewHeaderContent,
      @NonNull ImageView listviewHeaderProgressbar, @NonNull LinearLayout listviewHeaderText,
      @NonNull TextView refreshStatusTextview) {
    this.rootView = rootView;
    this.lastRefreshTime = lastRefreshTime;
    this.listviewHeaderContent = listviewHeaderContent;
    this.listviewHeaderProgressbar = listviewHeaderProgressbar;
    this.listviewHeaderText = listviewHeaderText;
    this.refreshStatusTextview = refreshStatusTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. Attaching below is optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order. For example, if listview_header_text is missing, the first three
    // succeed, id ends as R.id.listview_header_text, and refresh_status_textview is never
    // searched.
    missingId: {
      id = R.id.last_refresh_time;
      TextView lastRefreshTime = (TextView) rootView.findViewById(id);
      if (lastRefreshTime == null) {
        break missingId;
      }

      id = R.id.listview_header_content;
      RelativeLayout listviewHeaderContent = (RelativeLayout) rootView.findViewById(id);
      if (listviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.listview_header_progressbar;
      ImageView listviewHeaderProgressbar = (ImageView) rootView.findViewById(id);
      if (listviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.listview_header_text;
      LinearLayout listviewHeaderText = (LinearLayout) rootView.findViewById(id);
      if (listviewHeaderText == null) {
        break missingId;
      }

      id = R.id.refresh_status_textview;
      TextView refreshStatusTextview = (TextView) rootView.findViewById(id);
      if (refreshStatusTextview == null) {
        break missingId;
      }

      // All five children were found, so every public field is non-null.
      return new ListviewHeaderBinding((LinearLayout) rootView, lastRefreshTime,
          listviewHeaderContent, listviewHeaderProgressbar, listviewHeaderText,
          refreshStatusTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
