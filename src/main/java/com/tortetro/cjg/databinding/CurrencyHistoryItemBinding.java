/*
 * Holds typed references to the views of the currency_history_item layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, which finds six child views by id, casts them and builds the instance. A missing id ends
 * bind with a NullPointerException that names it. The instance only stores references, so it is
 * tied to the view tree it was built from.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CurrencyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutChangedNum;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvChangedNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private CurrencyHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutChangedNum, @NonNull View lineView,
      @NonNull TextView tvChangedNum, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutChangedNum = layoutChangedNum;
    this.lineView = lineView;
    this.tvChangedNum = tvChangedNum;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching; addView then attaches it once. With attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.currency_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_changed_num;
      LinearLayout layoutChangedNum = (LinearLayout) rootView.findViewById(id);
      if (layoutChangedNum == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_changed_num;
      TextView tvChangedNum = (TextView) rootView.findViewById(id);
      if (tvChangedNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new CurrencyHistoryItemBinding((LinearLayout) rootView, ivArrow, layoutChangedNum,
          lineView, tvChangedNum, tvContent, tvTime);
    }
    // For example, if only tv_time is missing, the five earlier lookups pass and id still holds
    // R.id.tv_time. The message then ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
