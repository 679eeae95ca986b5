/*
 * Builds the activity_account_safe layout, rooted at a ScrollView, and keeps nine child views plus
 * a nested binding. bind looks up each id in order: seven children as AccountSafeItem and two as
 * LinearLayout. personal_freecard_line is found as a plain View and passed to
 * CommonHorizontalLineBinding.bind, and the result of that call is stored instead of the view. The
 * first id not found ends the lookups with a NullPointerException naming it, so the constructor
 * runs only after every check has passed.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AccountSafeItem;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AccountSafeItem accountProtect;

  @NonNull
  public final AccountSafeItem personalAccount;

  @NonNull
  public final AccountSafeItem personalBirthday;

  @NonNull
  public final AccountSafeItem personalFreecard;

  /**
   * Holds a binding object built from the personal_freecard_line view, not the view itself.
   */
  @NonNull
  public final CommonHorizontalLineBinding personalFreecardLine;

  @NonNull
  public final AccountSafeItem personalIcon;

  @NonNull
  public final AccountSafeItem personalNickname;

  @NonNull
  public final LinearLayout privilegeContainer;

  @NonNull
  public final LinearLayout privilegeItem;

  @NonNull
  public final AccountSafeItem snailResetpwdEdit;

  private ActivityAccountSafeBinding(@NonNull ScrollView rootView,
      @NonNull AccountSafeItem accountProtect, @NonNull AccountSafeItem personalAccount,
      @NonNull AccountSafeItem personalBirthday, @NonNull AccountSafeItem personalFreecard,
      @NonNull CommonHorizontalLineBinding personalFreecardLine,
      @NonNull AccountSafeItem personalIcon, @NonNull AccountSafeItem personalNickname,
      @NonNull LinearLayout privilegeContainer, @NonNull LinearLayout privilegeItem,
      @NonNull AccountSafeItem snailResetpwdEdit) {
    this.rootView = rootView;
    this.accountProtect = accountProtect;
    this.personalAccount = personalAccount;
    this.personalBirthday = personalBirthday;
    this.personalFreecard = personalFreecard;
    this.personalFreecardLine = personalFreecardLine;
    this.personalIcon = personalIcon;
    this.personalNickname = personalNickname;
    this.privilegeContainer = privilegeContainer;
    this.privilegeItem = privilegeItem;
    this.snailResetpwdEdit = snailResetpwdEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; a true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // A break from any check below, including the one for the included line, skips to the throw
    // after this block.
    missingId: {
      id = R.id.account_protect;
      AccountSafeItem accountProtect = rootView.findViewById(id);
      if (accountProtect == null) {
        break missingId;
      }

      id = R.id.personal_account;
      AccountSafeItem personalAccount = rootView.findViewById(id);
      if (personalAccount == null) {
        break missingId;
      }

      id = R.id.personal_birthday;
      AccountSafeItem personalBirthday = rootView.findViewById(id);
      if (personalBirthday == null) {
        break missingId;
      }

      id = R.id.personal_freecard;
      AccountSafeItem personalFreecard = rootView.findViewById(id);
      if (personalFreecard == null) {
        break missingId;
      }

      id = R.id.personal_freecard_line;
      // Typed as View because it is handed straight to a nested bind rather than stored.
      View personalFreecardLine = rootView.findViewById(id);
      if (personalFreecardLine == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and passes straight out of this
      // bind, before the lookups that follow.
      CommonHorizontalLineBinding binding_personalFreecardLine = CommonHorizontalLineBinding.bind(personalFreecardLine);

      id = R.id.personal_icon;
      AccountSafeItem personalIcon = rootView.findViewById(id);
      if (personalIcon == null) {
        break missingId;
      }

      id = R.id.personal_nickname;
      AccountSafeItem personalNickname = rootView.findViewById(id);
      if (personalNickname == null) {
        break missingId;
      }

      id = R.id.privilege_container;
      LinearLayout privilegeContainer = rootView.findViewById(id);
      if (privilegeContainer == null) {
        break missingId;
      }

      id = R.id.privilege_item;
      LinearLayout privilegeItem = rootView.findViewById(id);
      if (privilegeItem == null) {
        break missingId;
      }

      id = R.id.snail_resetpwd_edit;
      AccountSafeItem snailResetpwdEdit = rootView.findViewById(id);
      if (snailResetpwdEdit == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; all nine looked-up views were checked non-null above.
      return new ActivityAccountSafeBinding((ScrollView) rootView, accountProtect, personalAccount,
          personalBirthday, personalFreecard, binding_personalFreecardLine, personalIcon,
          personalNickname, privilegeContainer, privilegeItem, snailResetpwdEdit);
    }
    // For example, if privilege_item alone is absent, every earlier lookup succeeds, id is
    // R.id.privilege_item at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
