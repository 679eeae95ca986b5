/*
 * Holds typed references to the pull_down_refresh_header layout: a LinearLayout root containing an
 * arrow ImageView, a content LinearLayout and a hint TextView. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, then call bind. bind looks up the
 * three ids in order, stops at the first one missing and throws NullPointerException naming it, so
 * a returned instance has every field non-null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class PullDownRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullRefreshHeaderArrow;

  /**
   * Found by id inside the root, so it is a child container distinct from the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout pullRefreshHeaderContent;

  @NonNull
  public final TextView pullRefreshHeaderHintTextview;

  private PullDownRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullRefreshHeaderArrow,
      @NonNull LinearLayout pullRefreshHeaderContent,
      @NonNull TextView pullRefreshHeaderHintTextview) {
    this.rootView = rootView;
    this.pullRefreshHeaderArrow = pullRefreshHeaderArrow;
    this.pullRefreshHeaderContent = pullRefreshHeaderContent;
    this.pullRefreshHeaderHintTextview = pullRefreshHeaderHintTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the header's own root and not the parent.
    View root = inflater.inflate(R.layout.pull_down_refresh_header, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullDownRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the failing id in id for the message built after the block.
    missingId: {
      id = R.id.pull_refresh_header_arrow;
      ImageView pullRefreshHeaderArrow = rootView.findViewById(id);
      if (pullRefreshHeaderArrow == null) {
        break missingId;
      }

      id = R.id.pull_refresh_header_content;
      LinearLayout pullRefreshHeaderContent = rootView.findViewById(id);
      if (pullRefreshHeaderContent == null) {
        break missingId;
      }

      id = R.id.pull_refresh_header_hint_textview;
      TextView pullRefreshHeaderHintTextview = rootView.findViewById(id);
      if (pullRefreshHeaderHintTextview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the header's root is another
      // type.
      return new PullDownRefreshHeaderBinding((LinearLayout) rootView, pullRefreshHeaderArrow,
          pullRefreshHeaderContent, pullRefreshHeaderHintTextview);
    }
    // getResourceName turns the failed id into its readable name in package:id form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
