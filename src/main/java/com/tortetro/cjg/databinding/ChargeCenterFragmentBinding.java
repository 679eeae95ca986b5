/*
 * Binds the charge_center_fragment layout, a LinearLayout with a submit Button, two TextViews and
 * a FullGridView, to typed fields. inflate produces the root and passes it to bind. bind looks up
 * the four children by id in order and either returns the binding or throws NullPointerException
 * naming the first missing one.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FullGridView;

public final class ChargeCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitCharge;

  @NonNull
  public final TextView chargeAccount;

  @NonNull
  public final TextView chargeBalance;

  @NonNull
  public final FullGridView gvCharge;

  private ChargeCenterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitCharge, @NonNull TextView chargeAccount,
      @NonNull TextView chargeBalance, @NonNull FullGridView gvCharge) {
    this.rootView = rootView;
    this.btnSubmitCharge = btnSubmitCharge;
    this.chargeAccount = chargeAccount;
    this.chargeBalance = chargeBalance;
    this.gvCharge = gvCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add getRoot to a parent itself; with true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.charge_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCenterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit_charge;
      Button btnSubmitCharge = rootView.findViewById(id);
      if (btnSubmitCharge == null) {
        break missingId;
      }

      id = R.id.charge_account;
      TextView chargeAccount = rootView.findViewById(id);
      if (chargeAccount == null) {
        break missingId;
      }

      id = R.id.charge_balance;
      TextView chargeBalance = rootView.findViewById(id);
      if (chargeBalance == null) {
        break missingId;
      }

      // The generic findViewById casts to FullGridView on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      id = R.id.gv_charge;
      FullGridView gvCharge = rootView.findViewById(id);
      if (gvCharge == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new ChargeCenterFragmentBinding((LinearLayout) rootView, btnSubmitCharge,
          chargeAccount, chargeBalance, gvCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
