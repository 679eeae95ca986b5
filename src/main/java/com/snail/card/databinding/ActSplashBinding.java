/*
 * Collects typed references to the views of the act_splash layout, whose top element is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind checks eight
 * required children in a fixed order and builds the instance only when every one is found. A
 * missing child causes an exception that names it, and the fields cannot change afterwards.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActSplashBinding implements ViewBinding {
  /**
   * Top element of act_splash, returned by getRoot; bind casts the given view to FrameLayout to
   * fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channel;

  /**
   * Both guideLayout and splashLayout are FrameLayouts found beneath the root. They are separate
   * children looked up by their own ids, not the root itself.
   */
  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final TextView jump;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final FrameLayout splashLayout;

  @NonNull
  public final TextViewBold tvNow;

  @NonNull
  public final ViewPager viewpagerGuide;

  private ActSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView channel,
      @NonNull FrameLayout guideLayout, @NonNull TextView jump,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView seconds,
      @NonNull FrameLayout splashLayout, @NonNull TextViewBold tvNow,
      @NonNull ViewPager viewpagerGuide) {
    this.rootView = rootView;
    this.channel = channel;
    this.guideLayout = guideLayout;
    this.jump = jump;
    this.magicIndicator = magicIndicator;
    this.seconds = seconds;
    this.splashLayout = splashLayout;
    this.tvNow = tvNow;
    this.viewpagerGuide = viewpagerGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. The addView below does the
    // attaching and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.channel;
      // The search covers the root and every descendant, so the order of lookups follows the code,
      // not the position of the views in the layout.
      ImageView channel = rootView.findViewById(id);
      if (channel == null) {
        // A break keeps this id in id and skips the remaining seven lookups, so the thrown message
        // names channel.
        break missingId;
      }

      id = R.id.guide_layout;
      FrameLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = rootView.findViewById(id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = rootView.findViewById(id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.splash_layout;
      FrameLayout splashLayout = rootView.findViewById(id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.tv_now;
      // Assigned to the TextViewBold type without an explicit cast, so the view found under tv_now
      // must be a TextViewBold.
      TextViewBold tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.viewpager_guide;
      ViewPager viewpagerGuide = rootView.findViewById(id);
      if (viewpagerGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a FrameLayout.
      return new ActSplashBinding((FrameLayout) rootView, channel, guideLayout, jump,
          magicIndicator, seconds, splashLayout, tvNow, viewpagerGuide);
    }
    // Reached only after a break. If every view but viewpager_guide were present, the message
    // would end in id/viewpager_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
