/*
 * Binds the custom_loading_view layout: an error Button, an ImageView and a TextView inside a
 * LinearLayout root. The inflate overloads funnel into bind, which checks the ids buttonError,
 * loadingGif and loadingText in that order. It returns a binding only when all three are present,
 * and otherwise throws a NullPointerException naming the first absent id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CustomLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonError;

  @NonNull
  public final ImageView loadingGif;

  @NonNull
  public final TextView loadingText;

  private CustomLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull Button buttonError,
      @NonNull ImageView loadingGif, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.loadingGif = loadingGif;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent only supplies layout params,
    // and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.custom_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.buttonError;
      Button buttonError = (Button) rootView.findViewById(id);
      if (buttonError == null) {
        break missingId;
      }

      id = R.id.loadingGif;
      ImageView loadingGif = (ImageView) rootView.findViewById(id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = (TextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The casts assume the layout's types; a view found under buttonError that is not a Button
      // throws ClassCastException at its lookup, not here.
      return new CustomLoadingViewBinding((LinearLayout) rootView, buttonError, loadingGif,
          loadingText);
    }
    // getResourceName turns the int id back into its full resource name, so the error names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
