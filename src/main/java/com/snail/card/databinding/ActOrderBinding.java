/*
 * Binds the act_order layout's title binding, MagicIndicator and ViewPager2 to typed final fields.
 * The inflate overloads inflate the layout and call bind, which checks the three ids in order.
 * bind throws naming the first absent one, and otherwise returns one instance. This class does not
 * connect the indicator to the pager.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final MagicIndicator miEarnDetailTitle;

  @NonNull
  public final ViewPager2 vpEarnDetailBody;

  private ActOrderBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding commonTitle,
      @NonNull MagicIndicator miEarnDetailTitle, @NonNull ViewPager2 vpEarnDetailBody) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.miEarnDetailTitle = miEarnDetailTitle;
    this.vpEarnDetailBody = vpEarnDetailBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind sees the same root whether or not the caller wants it added to
    // parent.
    View root = inflater.inflate(R.layout.act_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_title;
      // common_title is found as a plain View and then wrapped by CommonTitleBinding.bind before
      // the indicator and pager are checked.
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.mi_earnDetail_title;
      MagicIndicator miEarnDetailTitle = rootView.findViewById(id);
      if (miEarnDetailTitle == null) {
        break missingId;
      }

      // With both mi_earnDetail_title and vp_earnDetail_body missing, the break happens at the
      // indicator, so only its name is reported.
      id = R.id.vp_earnDetail_body;
      ViewPager2 vpEarnDetailBody = rootView.findViewById(id);
      if (vpEarnDetailBody == null) {
        break missingId;
      }

      return new ActOrderBinding((LinearLayout) rootView, binding_commonTitle, miEarnDetailTitle,
          vpEarnDetailBody);
    }
    // getResourceName builds the readable name, of the form package:id/entry, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
