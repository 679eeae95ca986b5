/*
 * Binds the guess-what-you-like item layout, exposing its size and title text views and its icon
 * as a nested binding. bind looks up app_icon, app_size and app_title in that order inside one
 * labeled block, throwing with the resource name of the first missing id. The icon view is handed
 * to SimpleImageNormalOverlayBinding.bind, so its children are reached through that object rather
 * than through this one.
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

public final class GuessWhatYouLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayBinding appIcon;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appTitle;

  private GuessWhatYouLikeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding appIcon, @NonNull TextView appSize,
      @NonNull TextView appTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appSize = appSize;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessWhatYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessWhatYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it happens below, so attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.guess_what_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessWhatYouLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      View appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }
      // Runs before app_size is checked, so the nested bind happens even if a later lookup then
      // breaks out and throws.
      SimpleImageNormalOverlayBinding binding_appIcon = SimpleImageNormalOverlayBinding.bind(appIcon);

      id = R.id.app_size;
      TextView appSize = rootView.findViewById(id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      return new GuessWhatYouLikeBinding((LinearLayout) rootView, binding_appIcon, appSize,
          appTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
