/*
 * Binds the views of the act_main layout to typed final fields so callers reach them without their
 * own lookups. Either inflate overload inflates the layout and passes the root to bind, and bind
 * can also be called on a hierarchy that already exists. bind looks up each required id in turn
 * and throws naming the first absent one. Otherwise it builds one instance with final fields
 * through the private constructor.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;

public final class ActMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final RadioGroup mainRadiogroup;

  @NonNull
  public final RadioButton rbCustomPackage;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbPublishVideo;

  @NonNull
  public final ViewPager2 viewpager;

  private ActMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llB,
      @NonNull RadioGroup mainRadiogroup, @NonNull RadioButton rbCustomPackage,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbPublishVideo, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.llB = llB;
    this.mainRadiogroup = mainRadiogroup;
    this.rbCustomPackage = rbCustomPackage;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbPublishVideo = rbPublishVideo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False stops the inflater from attaching, though it still uses the parent for the root's
    // layout params. Attaching is done by hand below so both cases share one bind path.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so only the first absent one is reported; with
      // rb_home and viewpager both missing, id still holds rb_home at the break.
      id = R.id.ll_b;
      LinearLayout llB = rootView.findViewById(id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.main_radiogroup;
      RadioGroup mainRadiogroup = rootView.findViewById(id);
      if (mainRadiogroup == null) {
        break missingId;
      }

      id = R.id.rb_custom_package;
      RadioButton rbCustomPackage = rootView.findViewById(id);
      if (rbCustomPackage == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_publish_video;
      RadioButton rbPublishVideo = rootView.findViewById(id);
      if (rbPublishVideo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActMainBinding((RelativeLayout) rootView, llB, mainRadiogroup, rbCustomPackage,
          rbHome, rbMine, rbPublishVideo, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
