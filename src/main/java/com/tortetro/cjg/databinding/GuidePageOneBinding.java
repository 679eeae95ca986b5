/*
 * Wraps the first guide page layout, a FrameLayout root with one required text view for trying the
 * new version. bind looks that view up and either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class GuidePageOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tryNewVersionNow;

  private GuidePageOneBinding(@NonNull FrameLayout rootView, @NonNull TextView tryNewVersionNow) {
    this.rootView = rootView;
    this.tryNewVersionNow = tryNewVersionNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.guide_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePageOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set only inside the failure branch, which is the single path that reaches the
      // message below.
      TextView tryNewVersionNow = rootView.findViewById(R.id.try_new_version_now);
      if (tryNewVersionNow == null) {
        id = R.id.try_new_version_now;
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type fails with ClassCastException.
      return new GuidePageOneBinding((FrameLayout) rootView, tryNewVersionNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
