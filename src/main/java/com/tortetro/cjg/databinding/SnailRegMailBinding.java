/*
 * Holds typed references to the views of the snail_reg_mail layout: a LinearLayout root with five
 * EditText fields, two Buttons, a timer TextView, a RelativeLayout and four plain View separators.
 * There are two ways in. The inflate overloads build the tree and then call bind, or a caller
 * hands an already inflated tree straight to bind. Either way, bind looks up every view by id and
 * only then builds the binding through the private constructor, so no field is ever null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailRegMailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it, and bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText capterInput;

  /**
   * The four cutoffRule fields are typed only as View, so bind accepts any view class under those
   * ids without a cast.
   */
  @NonNull
  public final View cutoffRule1;

  @NonNull
  public final View cutoffRule2;

  @NonNull
  public final View cutoffRule3;

  @NonNull
  public final View cutoffRule4;

  @NonNull
  public final EditText identityInput;

  @NonNull
  public final EditText phoneInput;

  /**
   * Looked up under its own id, separately from phoneInput. bind requires the view under
   * phone_input_layout to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout phoneInputLayout;

  @NonNull
  public final EditText realnameInput;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText repasswordInput;

  @NonNull
  public final Button snailRegistGetcode;

  @NonNull
  public final TextView snailRegistGetcodeTimer;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The fields are final and never reassigned.
   */
  private SnailRegMailBinding(@NonNull LinearLayout rootView, @NonNull EditText capterInput,
      @NonNull View cutoffRule1, @NonNull View cutoffRule2, @NonNull View cutoffRule3,
      @NonNull View cutoffRule4, @NonNull EditText identityInput, @NonNull EditText phoneInput,
      @NonNull RelativeLayout phoneInputLayout, @NonNull EditText realnameInput,
      @NonNull Button registerButton, @NonNull EditText repasswordInput,
      @NonNull Button snailRegistGetcode, @NonNull TextView snailRegistGetcodeTimer) {
    this.rootView = rootView;
    this.capterInput = capterInput;
    this.cutoffRule1 = cutoffRule1;
    this.cutoffRule2 = cutoffRule2;
    this.cutoffRule3 = cutoffRule3;
    this.cutoffRule4 = cutoffRule4;
    this.identityInput = identityInput;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.realnameInput = realnameInput;
    this.registerButton = registerButton;
    this.repasswordInput = repasswordInput;
    this.snailRegistGetcode = snailRegistGetcode;
    this.snailRegistGetcodeTimer = snailRegistGetcodeTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from XML are not turned into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static SnailRegMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets matching LayoutParams; attaching is left
   * false there and done by addView instead. If attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static SnailRegMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snail_reg_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order. id always holds the one being checked, so when a lookup
   * returns null the break leaves it naming the missing view.
   */
  @NonNull
  public static SnailRegMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.capter_input;
      // findViewById also matches rootView itself. The assignment casts the result, so a view of
      // another class under this id throws ClassCastException instead of breaking.
      EditText capterInput = rootView.findViewById(id);
      if (capterInput == null) {
        break missingId;
      }

      id = R.id.cutoff_rule1;
      View cutoffRule1 = rootView.findViewById(id);
      if (cutoffRule1 == null) {
        break missingId;
      }

      id = R.id.cutoff_rule2;
      View cutoffRule2 = rootView.findViewById(id);
      if (cutoffRule2 == null) {
        break missingId;
      }

      id = R.id.cutoff_rule3;
      View cutoffRule3 = rootView.findViewById(id);
      if (cutoffRule3 == null) {
        break missingId;
      }

      id = R.id.cutoff_rule4;
      View cutoffRule4 = rootView.findViewById(id);
      if (cutoffRule4 == null) {
        break missingId;
      }

      id = R.id.identity_input;
      EditText identityInput = rootView.findViewById(id);
      if (identityInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      RelativeLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.realname_input;
      EditText realnameInput = rootView.findViewById(id);
      if (realnameInput == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.repassword_input;
      EditText repasswordInput = rootView.findViewById(id);
      if (repasswordInput == null) {
        break missingId;
      }

      id = R.id.snail_regist_getcode;
      Button snailRegistGetcode = rootView.findViewById(id);
      if (snailRegistGetcode == null) {
        break missingId;
      }

      id = R.id.snail_regist_getcode_timer;
      TextView snailRegistGetcodeTimer = rootView.findViewById(id);
      if (snailRegistGetcodeTimer == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-id error.
      return new SnailRegMailBinding((LinearLayout) rootView, capterInput, cutoffRule1, cutoffRule2,
          cutoffRule3, cutoffRule4, identityInput, phoneInput, phoneInputLayout, realnameInput,
          registerButton, repasswordInput, snailRegistGetcode, snailRegistGetcodeTimer);
    }
    // Reached only via break. Example: if phone_input is absent, the first six lookups pass, id
    // stays R.id.phone_input, and the message ends in id/phone_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
