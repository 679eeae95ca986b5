/*
 * Binds the act_account_manage layout: a LinearLayout root holding a nested title binding and
 * three SuperItem rows. Callers get an instance only through inflate or bind. bind fetches each
 * view by id in the order title, name, number, password, stops at the first one absent and throws
 * with its resource name.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.SuperItem;

public final class ActAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final SuperItem itemAccountName;

  @NonNull
  public final SuperItem itemAccountNumber;

  @NonNull
  public final SuperItem itemAccountPwd;

  /**
   * Only bind calls this, after all four views are found.
   */
  private ActAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull SuperItem itemAccountName,
      @NonNull SuperItem itemAccountNumber, @NonNull SuperItem itemAccountPwd) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.itemAccountName = itemAccountName;
    this.itemAccountNumber = itemAccountNumber;
    this.itemAccountPwd = itemAccountPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static ActAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so the returned view is the layout's own top
    // view, which bind expects.
    View root = inflater.inflate(R.layout.act_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Wraps the found title view in CommonTitleBinding, which checks its own child views.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.item_account_name;
      SuperItem itemAccountName = rootView.findViewById(id);
      if (itemAccountName == null) {
        break missingId;
      }

      id = R.id.item_account_number;
      SuperItem itemAccountNumber = rootView.findViewById(id);
      if (itemAccountNumber == null) {
        break missingId;
      }

      id = R.id.item_account_pwd;
      SuperItem itemAccountPwd = rootView.findViewById(id);
      if (itemAccountPwd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActAccountManageBinding((LinearLayout) rootView, binding_commonTitle,
          itemAccountName, itemAccountNumber, itemAccountPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
