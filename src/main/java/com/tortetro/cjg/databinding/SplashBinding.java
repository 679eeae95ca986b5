/*
 * Binds the splash layout, whose root is a RelativeLayout rather than a LinearLayout, to seven
 * typed views: two ImageViews, three TextViews, a LinearLayout and a nested RelativeLayout.
 * inflate creates the tree and hands it to bind. bind checks each id in order and builds the
 * binding only when all seven views are found.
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

public final class SplashBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns a narrower type than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout logoTopSpace;

  /**
   * A RelativeLayout found by id inside the root, separate from rootView even though both share
   * the class.
   */
  @NonNull
  public final RelativeLayout relHolder;

  @NonNull
  public final TextView snailCompanyLogo;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView copyRight, @NonNull ImageView imageBackground,
      @NonNull LinearLayout logoTopSpace, @NonNull RelativeLayout relHolder,
      @NonNull TextView snailCompanyLogo) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.copyRight = copyRight;
    this.imageBackground = imageBackground;
    this.logoTopSpace = logoTopSpace;
    this.relHolder = relHolder;
    this.snailCompanyLogo = snailCompanyLogo;
  }

  /**
   * Covariant override: callers get the RelativeLayout directly, without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the splash root itself. addView attaches it
   * only when asked, which then requires a non-null parent.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each null lookup breaks out with id still set, skipping the constructor.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.copy_right;
      TextView copyRight = rootView.findViewById(id);
      if (copyRight == null) {
        break missingId;
      }

      // Example: if imageBackground is absent, the first three lookups pass, id becomes
      // R.id.imageBackground, the break fires, and the message names that id.
      id = R.id.imageBackground;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.logo_top_space;
      LinearLayout logoTopSpace = rootView.findViewById(id);
      if (logoTopSpace == null) {
        break missingId;
      }

      id = R.id.relHolder;
      RelativeLayout relHolder = rootView.findViewById(id);
      if (relHolder == null) {
        break missingId;
      }

      id = R.id.snail_company_logo;
      TextView snailCompanyLogo = rootView.findViewById(id);
      if (snailCompanyLogo == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so a root of another class throws ClassCastException here, after
      // all lookups pass.
      return new SplashBinding((RelativeLayout) rootView, appIcon, appName, copyRight,
          imageBackground, logoTopSpace, relHolder, snailCompanyLogo);
    }
    // Resolves the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
