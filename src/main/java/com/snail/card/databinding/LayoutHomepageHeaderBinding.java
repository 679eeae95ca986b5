/*
 * Binds the layout_homepage_header layout: a FrameLayout root with a CircleImageView, an
 * ImageView, a LinearLayout, a RelativeLayout, two TextViews and three TextViewBold children.
 * inflate creates the tree from the resource and delegates to bind. bind looks up the nine
 * children in a fixed order and throws on the first that is absent. A returned binding has all
 * nine children plus the root, ready for the caller to fill.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.CircleImageView;
import com.snail.card.widget.TextViewBold;

public final class LayoutHomepageHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civHomepageHead;

  @NonNull
  public final ImageView ivHomepageBack;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final RelativeLayout rlHomepageTop;

  @NonNull
  public final TextView tvEditData;

  @NonNull
  public final TextView tvHomepageIntroduction;

  @NonNull
  public final TextViewBold tvHomepageName;

  @NonNull
  public final TextViewBold tvMineAttention;

  @NonNull
  public final TextViewBold tvMineFans;

  /**
   * Private, so bind is the only way to get an instance. Every argument has therefore already been
   * checked for null.
   */
  private LayoutHomepageHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civHomepageHead, @NonNull ImageView ivHomepageBack,
      @NonNull LinearLayout llFans, @NonNull RelativeLayout rlHomepageTop,
      @NonNull TextView tvEditData, @NonNull TextView tvHomepageIntroduction,
      @NonNull TextViewBold tvHomepageName, @NonNull TextViewBold tvMineAttention,
      @NonNull TextViewBold tvMineFans) {
    this.rootView = rootView;
    this.civHomepageHead = civHomepageHead;
    this.ivHomepageBack = ivHomepageBack;
    this.llFans = llFans;
    this.rlHomepageTop = rlHomepageTop;
    this.tvEditData = tvEditData;
    this.tvHomepageIntroduction = tvHomepageIntroduction;
    this.tvHomepageName = tvHomepageName;
    this.tvMineAttention = tvMineAttention;
    this.tvMineFans = tvMineFans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters for the FrameLayout root. When attachToParent is true,
    // the root is then added to that parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_homepage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageHeaderBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups. After a break, it identifies exactly which child
    // was missing.
    int id;
    // Any break jumps past the return straight to the throw; the label shares its name with the
    // String below, which Java allows because labels form their own namespace.
    missingId: {
      // Lookups run in field order. If both civ_homepage_head and tv_mine_fans were missing, the
      // error would name civ_homepage_head, because that lookup fails first.
      id = R.id.civ_homepage_head;
      CircleImageView civHomepageHead = rootView.findViewById(id);
      if (civHomepageHead == null) {
        break missingId;
      }

      id = R.id.iv_homepage_back;
      ImageView ivHomepageBack = rootView.findViewById(id);
      if (ivHomepageBack == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.rl_homepage_top;
      RelativeLayout rlHomepageTop = rootView.findViewById(id);
      if (rlHomepageTop == null) {
        break missingId;
      }

      id = R.id.tv_edit_data;
      TextView tvEditData = rootView.findViewById(id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.tv_homepage_introduction;
      TextView tvHomepageIntroduction = rootView.findViewById(id);
      if (tvHomepageIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_homepage_name;
      TextViewBold tvHomepageName = rootView.findViewById(id);
      if (tvHomepageName == null) {
        break missingId;
      }

      id = R.id.tv_mine_attention;
      TextViewBold tvMineAttention = rootView.findViewById(id);
      if (tvMineAttention == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      TextViewBold tvMineFans = rootView.findViewById(id);
      if (tvMineFans == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new LayoutHomepageHeaderBinding((FrameLayout) rootView, civHomepageHead, ivHomepageBack,
          llFans, rlHomepageTop, tvEditData, tvHomepageIntroduction, tvHomepageName, tvMineAttention,
          tvMineFans);
    }
    // The message is built from the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
