/*
 * Wraps item_member_connection_dirctor, a RelativeLayout root holding three ImageView children:
 * iv_member_call_btn, iv_member_call_line1 and iv_member_call_line2. The inflate methods create
 * the tree and pass it to bind, which looks up the three ids in that order. It either returns a
 * holder with all three set or throws a NullPointerException naming the first id not found.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemMemberConnectionDirctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMemberCallBtn;

  @NonNull
  public final ImageView ivMemberCallLine1;

  @NonNull
  public final ImageView ivMemberCallLine2;

  private ItemMemberConnectionDirctorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMemberCallBtn, @NonNull ImageView ivMemberCallLine1,
      @NonNull ImageView ivMemberCallLine2) {
    this.rootView = rootView;
    this.ivMemberCallBtn = ivMemberCallBtn;
    this.ivMemberCallLine1 = ivMemberCallLine1;
    this.ivMemberCallLine2 = ivMemberCallLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberConnectionDirctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberConnectionDirctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it happens through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_connection_dirctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberConnectionDirctorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the child that failed. If
    // iv_member_call_line1 is missing, iv_member_call_btn has passed and iv_member_call_line2 is
    // never checked.
    missingId: {
      id = R.id.iv_member_call_btn;
      ImageView ivMemberCallBtn = rootView.findViewById(id);
      if (ivMemberCallBtn == null) {
        break missingId;
      }

      id = R.id.iv_member_call_line1;
      ImageView ivMemberCallLine1 = rootView.findViewById(id);
      if (ivMemberCallLine1 == null) {
        break missingId;
      }

      id = R.id.iv_member_call_line2;
      ImageView ivMemberCallLine2 = rootView.findViewById(id);
      if (ivMemberCallLine2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root class throws ClassCastException
      // here.
      return new ItemMemberConnectionDirctorBinding((RelativeLayout) rootView, ivMemberCallBtn,
          ivMemberCallLine1, ivMemberCallLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
