/*
 * Copies views from an inflated layout into fields of an AccountSafeActivity and sends clicks on
 * six of those views to methods of that activity. The constructor finds each view by id, casts it
 * to the field's widget type and stores it on the target. Each clickable view is also kept in a
 * private field so unbind can detach its listener. Call unbind once, after construction; a second
 * call throws IllegalStateException.
 */
package com.tortetro.cjg.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AccountSafeItem;

public class AccountSafeActivity_ViewBinding<T extends AccountSafeActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these six private fields holds a view that has a click listener, because unbind needs
   * it to remove that listener.
   */
  private View viewPersonalIcon;

  private View viewPersonalNickname;

  private View viewResetPassword;

  private View viewAccountProtect;

  private View viewPersonalBirthday;

  private View viewPersonalFreecard;

  public AccountSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local is reused for each lookup that also attaches a listener.
    View view;
    // The description string is used only to build Butterknife's error message when the id is
    // absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.personal_icon, "field 'personalIconItem' and method 'setupAvatar'");
    target.personalIconItem = Utils.castView(view, R.id.personal_icon, "field 'personalIconItem'", AccountSafeItem.class);
    viewPersonalIcon = view;
    // The debouncing listener ignores a second click that arrives before the previous click has
    // been handled. The anonymous class captures the final target, which is why unbind must remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setupAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_nickname, "field 'nickNameItem' and method 'createNameEditDialog'");
    target.nickNameItem = Utils.castView(view, R.id.personal_nickname, "field 'nickNameItem'", AccountSafeItem.class);
    viewPersonalNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createNameEditDialog();
      }
    });
    // accountItem has no click handler, so no private view reference is kept and unbind only nulls
    // the field.
    target.accountItem = Utils.findRequiredViewAsType(source, R.id.personal_account, "field 'accountItem'", AccountSafeItem.class);
    view = Utils.findRequiredView(source, R.id.snail_resetpwd_edit, "field 'passwordEdit' and method 'setupPassword'");
    target.passwordEdit = Utils.castView(view, R.id.snail_resetpwd_edit, "field 'passwordEdit'", AccountSafeItem.class);
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setupPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_protect, "field 'passwordProtect' and method 'showProtect'");
    target.passwordProtect = Utils.castView(view, R.id.account_protect, "field 'passwordProtect'", AccountSafeItem.class);
    viewAccountProtect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showProtect();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_birthday, "field 'ageItemView' and method 'setupUserBirthday'");
    target.ageItemView = Utils.castView(view, R.id.personal_birthday, "field 'ageItemView'", AccountSafeItem.class);
    viewPersonalBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setupUserBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_freecard, "field 'freecardItemView' and method 'showFreeCardTariff'");
    target.freecardItemView = Utils.castView(view, R.id.personal_freecard, "field 'freecardItemView'", AccountSafeItem.class);
    viewPersonalFreecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFreeCardTariff();
      }
    });
    // This is bound as a plain View with no cast, and it has no listener.
    target.freecardItemViewLine = Utils.findRequiredView(source, R.id.personal_freecard_line, "field 'freecardItemViewLine'");
    target.privilegeContainer = Utils.findRequiredViewAsType(source, R.id.privilege_container, "field 'privilegeContainer'", LinearLayout.class);
    target.privilegeItem = Utils.findRequiredViewAsType(source, R.id.privilege_item, "field 'privilegeItem'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These fields are nulled so the activity holds no views after unbinding.
    target.personalIconItem = null;
    target.nickNameItem = null;
    target.accountItem = null;
    target.passwordEdit = null;
    target.passwordProtect = null;
    target.ageItemView = null;
    target.freecardItemView = null;
    target.freecardItemViewLine = null;
    target.privilegeContainer = null;
    target.privilegeItem = null;

    // Removing each listener drops the anonymous listener, which still refers to the target. The
    // view is then released.
    viewPersonalIcon.setOnClickListener(null);
    viewPersonalIcon = null;
    viewPersonalNickname.setOnClickListener(null);
    viewPersonalNickname = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
    viewAccountProtect.setOnClickListener(null);
    viewAccountProtect = null;
    viewPersonalBirthday.setOnClickListener(null);
    viewPersonalBirthday = null;
    viewPersonalFreecard.setOnClickListener(null);
    viewPersonalFreecard = null;

    this.target = null;
  }
}
