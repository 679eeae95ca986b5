/*
 * Binds the act_interest layout: a RelativeLayout root with a Button, an ImageView, a RecyclerView
 * and a TextView. inflate builds the tree and delegates to bind, which finds all four children by
 * ID and throws if any one is missing, so a returned instance always has every field set.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActInterestBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout root must remain that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInterestOver;

  @NonNull
  public final ImageView ivInterestClose;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TextView tvInterestSkip;

  private ActInterestBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInterestOver,
      @NonNull ImageView ivInterestClose, @NonNull RecyclerView rvInterest,
      @NonNull TextView tvInterestSkip) {
    this.rootView = rootView;
    this.btnInterestOver = btnInterestOver;
    this.ivInterestClose = ivInterestClose;
    this.rvInterest = rvInterest;
    this.tvInterestSkip = tvInterestSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the view is attached by addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.act_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInterestBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so breaking out leaves it on the missing view; a
    // layout lacking tv_interest_skip, for instance, passes the first three checks and reports
    // that ID.
    missingId: {
      id = R.id.btn_interest_over;
      Button btnInterestOver = rootView.findViewById(id);
      if (btnInterestOver == null) {
        break missingId;
      }

      id = R.id.iv_interest_close;
      ImageView ivInterestClose = rootView.findViewById(id);
      if (ivInterestClose == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      RecyclerView rvInterest = rootView.findViewById(id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest_skip;
      TextView tvInterestSkip = rootView.findViewById(id);
      if (tvInterestSkip == null) {
        break missingId;
      }

      return new ActInterestBinding((RelativeLayout) rootView, btnInterestOver, ivInterestClose,
          rvInterest, tvInterestSkip);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
