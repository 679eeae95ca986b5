/*
 * Holds typed references to the goods detail layout: title, content and deadline text views plus
 * the root linear layout. bind checks the three text views in the order dead_time, good_content,
 * good_title, and throws on the first missing one. The expandable field is not looked up but is
 * the root cast to LinearLayout, so it and getRoot return the same view.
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

public final class GoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deadTime;

  @NonNull
  public final LinearLayout expandable;

  @NonNull
  public final TextView goodContent;

  @NonNull
  public final TextView goodTitle;

  private GoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView deadTime,
      @NonNull LinearLayout expandable, @NonNull TextView goodContent,
      @NonNull TextView goodTitle) {
    this.rootView = rootView;
    this.deadTime = deadTime;
    this.expandable = expandable;
    this.goodContent = goodContent;
    this.goodTitle = goodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params, so attachToParent true needs a
    // non-null parent to add the root to.
    View root = inflater.inflate(R.layout.goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dead_time;
      TextView deadTime = rootView.findViewById(id);
      if (deadTime == null) {
        break missingId;
      }

      // No lookup can fail here, so id keeps dead_time until the next assignment; a root that is
      // not a LinearLayout throws ClassCastException instead.
      LinearLayout expandable = (LinearLayout) rootView;

      id = R.id.good_content;
      TextView goodContent = rootView.findViewById(id);
      if (goodContent == null) {
        break missingId;
      }

      id = R.id.good_title;
      TextView goodTitle = rootView.findViewById(id);
      if (goodTitle == null) {
        break missingId;
      }

      return new GoodsDetailBinding((LinearLayout) rootView, deadTime, expandable, goodContent,
          goodTitle);
    }
    // Reached only through a break. With dead_time found and good_content absent, id is
    // R.id.good_content and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
