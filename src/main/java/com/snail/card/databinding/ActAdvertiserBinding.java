/*
 * Binds the views of the act_advertiser layout to typed final fields so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves nine
 * child IDs in a fixed order and constructs the binding only when every one is found. The first ID
 * that is absent stops the search, and its resource name goes into a NullPointerException, so a
 * layout edit that drops or renames one of these views fails at bind time instead of later.
 */
package com.snail.card.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;
import com.snail.card.view.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActAdvertiserBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civAdvertiserHead;

  @NonNull
  public final ImageView ivAdvertiserBack;

  @NonNull
  public final ImageView ivUserRefresh;

  @NonNull
  public final LinearLayout llAdvertiser;

  @NonNull
  public final MagicIndicator miAdvertiserTitle;

  @NonNull
  public final RelativeLayout rlAdvertiserTop;

  @NonNull
  public final TextView tvAdvertiserIntroduction;

  @NonNull
  public final TextView tvAdvertiserName;

  @NonNull
  public final ViewPager2 vpAdvertiserBody;

  private ActAdvertiserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civAdvertiserHead, @NonNull ImageView ivAdvertiserBack,
      @NonNull ImageView ivUserRefresh, @NonNull LinearLayout llAdvertiser,
      @NonNull MagicIndicator miAdvertiserTitle, @NonNull RelativeLayout rlAdvertiserTop,
      @NonNull TextView tvAdvertiserIntroduction, @NonNull TextView tvAdvertiserName,
      @NonNull ViewPager2 vpAdvertiserBody) {
    this.rootView = rootView;
    this.civAdvertiserHead = civAdvertiserHead;
    this.ivAdvertiserBack = ivAdvertiserBack;
    this.ivUserRefresh = ivUserRefresh;
    this.llAdvertiser = llAdvertiser;
    this.miAdvertiserTitle = miAdvertiserTitle;
    this.rlAdvertiserTop = rlAdvertiserTop;
    this.tvAdvertiserIntroduction = tvAdvertiserIntroduction;
    this.tvAdvertiserName = tvAdvertiserName;
    this.vpAdvertiserBody = vpAdvertiserBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAdvertiserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdvertiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the returned root is the
    // inflated view itself rather than the parent; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.act_advertiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdvertiserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; e.g. if the two views before iv_user_refresh exist but it does not, id stays
    // R.id.iv_user_refresh and the message reports its name.
    missingId: {
      id = R.id.civ_advertiser_head;
      CircleImageView civAdvertiserHead = rootView.findViewById(id);
      if (civAdvertiserHead == null) {
        break missingId;
      }

      id = R.id.iv_advertiser_back;
      ImageView ivAdvertiserBack = rootView.findViewById(id);
      if (ivAdvertiserBack == null) {
        break missingId;
      }

      id = R.id.iv_user_refresh;
      ImageView ivUserRefresh = rootView.findViewById(id);
      if (ivUserRefresh == null) {
        break missingId;
      }

      id = R.id.ll_advertiser;
      LinearLayout llAdvertiser = rootView.findViewById(id);
      if (llAdvertiser == null) {
        break missingId;
      }

      id = R.id.mi_advertiser_title;
      MagicIndicator miAdvertiserTitle = rootView.findViewById(id);
      if (miAdvertiserTitle == null) {
        break missingId;
      }

      id = R.id.rl_advertiser_top;
      RelativeLayout rlAdvertiserTop = rootView.findViewById(id);
      if (rlAdvertiserTop == null) {
        break missingId;
      }

      id = R.id.tv_advertiser_introduction;
      TextView tvAdvertiserIntroduction = rootView.findViewById(id);
      if (tvAdvertiserIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_advertiser_name;
      TextView tvAdvertiserName = rootView.findViewById(id);
      if (tvAdvertiserName == null) {
        break missingId;
      }

      id = R.id.vp_advertiser_body;
      ViewPager2 vpAdvertiserBody = rootView.findViewById(id);
      if (vpAdvertiserBody == null) {
        break missingId;
      }

      return new ActAdvertiserBinding((RelativeLayout) rootView, civAdvertiserHead,
          ivAdvertiserBack, ivUserRefresh, llAdvertiser, miAdvertiserTitle, rlAdvertiserTop,
          tvAdvertiserIntroduction, tvAdvertiserName, vpAdvertiserBody);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
