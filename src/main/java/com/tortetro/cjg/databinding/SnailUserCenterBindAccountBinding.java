/*
 * Exposes the views of snail_user_center_bind_account: a LinearLayout root holding a ListView, a
 * RelativeLayout, two nested LinearLayouts, two EditTexts, two Buttons and two TextViews. Every
 * instance is built through bind, which inflate also calls. bind resolves ten ids in a fixed order
 * and builds the binding only when all ten are present; otherwise it throws an error naming the
 * first missing id. The instance holds no state beyond these final view references.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailUserCenterBindAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView snailEmptyListview;

  @NonNull
  public final RelativeLayout snailUserCenterBindContener;

  @NonNull
  public final TextView snailUserCenterBindedShowTips;

  /**
   * Found under its own id even though it has the same class as the root. Because findViewById
   * also matches the root, a root carrying this id would make this field and rootView the same
   * object.
   */
  @NonNull
  public final LinearLayout snailUserCenterBindedshowLloyout;

  @NonNull
  public final EditText snailUserCenterTobindAccount;

  @NonNull
  public final EditText snailUserCenterTobindAccountCode;

  @NonNull
  public final Button snailUserCenterTobindAccountGetcode;

  @NonNull
  public final TextView snailUserCenterTobindAccountGetcodeTimer;

  /**
   * The second nested LinearLayout, looked up independently of the first, so each id must be
   * present on its own.
   */
  @NonNull
  public final LinearLayout snailUserCenterTobindLloyout;

  @NonNull
  public final Button snailUserCenterUnbindTobindSubmit;

  /**
   * Only bind calls this, after all ten lookups have returned non-null. Argument order must match
   * the field order that bind passes.
   */
  private SnailUserCenterBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ListView snailEmptyListview, @NonNull RelativeLayout snailUserCenterBindContener,
      @NonNull TextView snailUserCenterBindedShowTips,
      @NonNull LinearLayout snailUserCenterBindedshowLloyout,
      @NonNull EditText snailUserCenterTobindAccount,
      @NonNull EditText snailUserCenterTobindAccountCode,
      @NonNull Button snailUserCenterTobindAccountGetcode,
      @NonNull TextView snailUserCenterTobindAccountGetcodeTimer,
      @NonNull LinearLayout snailUserCenterTobindLloyout,
      @NonNull Button snailUserCenterUnbindTobindSubmit) {
    this.rootView = rootView;
    this.snailEmptyListview = snailEmptyListview;
    this.snailUserCenterBindContener = snailUserCenterBindContener;
    this.snailUserCenterBindedShowTips = snailUserCenterBindedShowTips;
    this.snailUserCenterBindedshowLloyout = snailUserCenterBindedshowLloyout;
    this.snailUserCenterTobindAccount = snailUserCenterTobindAccount;
    this.snailUserCenterTobindAccountCode = snailUserCenterTobindAccountCode;
    this.snailUserCenterTobindAccountGetcode = snailUserCenterTobindAccountGetcode;
    this.snailUserCenterTobindAccountGetcodeTimer = snailUserCenterTobindAccountGetcodeTimer;
    this.snailUserCenterTobindLloyout = snailUserCenterTobindLloyout;
    this.snailUserCenterUnbindTobindSubmit = snailUserCenterUnbindTobindSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes produce no LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static SnailUserCenterBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build LayoutParams during inflation; the explicit addView attaches it
   * when asked. A true attachToParent with a null parent throws NullPointerException there.
   */
  @NonNull
  public static SnailUserCenterBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snail_user_center_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only a fully populated binding or throws. id is reassigned before each lookup so it
   * always names the view being checked.
   */
  @NonNull
  public static SnailUserCenterBindAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed null check breaks out of this block, skipping the constructor and landing on the
    // error path below.
    missingId: {
      id = R.id.snail_empty_listview;
      ListView snailEmptyListview = rootView.findViewById(id);
      if (snailEmptyListview == null) {
        break missingId;
      }

      id = R.id.snail_user_center_bind_contener;
      RelativeLayout snailUserCenterBindContener = rootView.findViewById(id);
      if (snailUserCenterBindContener == null) {
        break missingId;
      }

      id = R.id.snail_user_center_binded_show_tips;
      TextView snailUserCenterBindedShowTips = rootView.findViewById(id);
      if (snailUserCenterBindedShowTips == null) {
        break missingId;
      }

      // Example: a layout lacking snail_user_center_bindedshow_lloyout passes the first three
      // lookups, sets id here, gets null and breaks, so the message names this id and the
      // remaining six are not looked up.
      id = R.id.snail_user_center_bindedshow_lloyout;
      LinearLayout snailUserCenterBindedshowLloyout = rootView.findViewById(id);
      if (snailUserCenterBindedshowLloyout == null) {
        break missingId;
      }

      id = R.id.snail_user_center_tobind_account;
      EditText snailUserCenterTobindAccount = rootView.findViewById(id);
      if (snailUserCenterTobindAccount == null) {
        break missingId;
      }

      id = R.id.snail_user_center_tobind_account_code;
      EditText snailUserCenterTobindAccountCode = rootView.findViewById(id);
      if (snailUserCenterTobindAccountCode == null) {
        break missingId;
      }

      id = R.id.snail_user_center_tobind_account_getcode;
      Button snailUserCenterTobindAccountGetcode = rootView.findViewById(id);
      if (snailUserCenterTobindAccountGetcode == null) {
        break missingId;
      }

      id = R.id.snail_user_center_tobind_account_getcode_timer;
      TextView snailUserCenterTobindAccountGetcodeTimer = rootView.findViewById(id);
      if (snailUserCenterTobindAccountGetcodeTimer == null) {
        break missingId;
      }

      id = R.id.snail_user_center_tobind_lloyout;
      LinearLayout snailUserCenterTobindLloyout = rootView.findViewById(id);
      if (snailUserCenterTobindLloyout == null) {
        break missingId;
      }

      id = R.id.snail_user_center_unbind_tobind_submit;
      Button snailUserCenterUnbindTobindSubmit = rootView.findViewById(id);
      if (snailUserCenterUnbindTobindSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds. A root of another class
      // throws ClassCastException here instead.
      return new SnailUserCenterBindAccountBinding((LinearLayout) rootView, snailEmptyListview,
          snailUserCenterBindContener, snailUserCenterBindedShowTips,
          snailUserCenterBindedshowLloyout, snailUserCenterTobindAccount,
          snailUserCenterTobindAccountCode, snailUserCenterTobindAccountGetcode,
          snailUserCenterTobindAccountGetcodeTimer, snailUserCenterTobindLloyout,
          snailUserCenterUnbindTobindSubmit);
    }
    // getResourceName gives the package:type/entry name of the id left by the break, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
