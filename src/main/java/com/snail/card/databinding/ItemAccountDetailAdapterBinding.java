/*
 * Binds the item_account_detail_adapter layout, rooted at a RelativeLayout, to three bold text
 * fields for number, time and title. inflate creates the view from the layout and passes it to
 * bind. bind checks the three IDs in that order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ItemAccountDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBold tvNumber;

  @NonNull
  public final TextViewBold tvTime;

  @NonNull
  public final TextViewBold tvTitle;

  private ItemAccountDetailAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBold tvNumber, @NonNull TextViewBold tvTime, @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the view gets LayoutParams from parent but stays
   * detached, leaving its placement to the caller.
   */
  @NonNull
  public static ItemAccountDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root instead of parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.item_account_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDetailAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // If tv_number and tv_title are both missing, the message names tv_number, since it is checked
    // first.
    missingId: {
      id = R.id.tv_number;
      TextViewBold tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewBold tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAccountDetailAdapterBinding((RelativeLayout) rootView, tvNumber, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
