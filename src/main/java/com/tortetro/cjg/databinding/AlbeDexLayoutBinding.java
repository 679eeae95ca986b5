/*
 * Binds the views of the snail_login_layout resource to typed fields: an account EditText and its
 * RelativeLayout container, a password EditText, a divider View, login and forgetpwd Buttons, and
 * the show_more_account ImageView. Callers either inflate the layout with one of the two inflate
 * overloads or pass an already inflated tree to bind. Both paths end in bind, which looks up every
 * child by id and builds a binding whose fields are final. A missing child stops binding with a
 * NullPointerException naming that id, so a binding that is returned never holds a null field.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AlbeDexLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final RelativeLayout accountInputLayout;

  @NonNull
  public final View cutoffRule;

  @NonNull
  public final Button forgetpwdButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView showMoreAccount;

  private AlbeDexLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText accountInput,
      @NonNull RelativeLayout accountInputLayout, @NonNull View cutoffRule,
      @NonNull Button forgetpwdButton, @NonNull Button loginButton,
      @NonNull EditText passwordInput, @NonNull ImageView showMoreAccount) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.accountInputLayout = accountInputLayout;
    this.cutoffRule = cutoffRule;
    this.forgetpwdButton = forgetpwdButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.showMoreAccount = showMoreAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbeDexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbeDexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent. Adding the view to parent happens only in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.snail_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbeDexLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before the search, so a break leaves id naming the view that
    // failed. Lookups run in field order: if both account_input and password_input are absent, the
    // message names account_input.
    missingId: {
      id = R.id.account_input;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.account_input_layout;
      RelativeLayout accountInputLayout = rootView.findViewById(id);
      if (accountInputLayout == null) {
        break missingId;
      }

      id = R.id.cutoff_rule;
      View cutoffRule = rootView.findViewById(id);
      if (cutoffRule == null) {
        break missingId;
      }

      id = R.id.forgetpwd_button;
      Button forgetpwdButton = rootView.findViewById(id);
      if (forgetpwdButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.show_more_account;
      ImageView showMoreAccount = rootView.findViewById(id);
      if (showMoreAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new AlbeDexLayoutBinding((LinearLayout) rootView, accountInput, accountInputLayout,
          cutoffRule, forgetpwdButton, loginButton, passwordInput, showMoreAccount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
