/*
 * Maps the act_account_detail layout onto a nested title binding, a MagicIndicator and a
 * ViewPager2 under a LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * checks the three ids in order and throws a NullPointerException naming the first one missing, so
 * every field of a returned instance is set.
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

public final class ActAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final MagicIndicator miTitle;

  @NonNull
  public final ViewPager2 vpBody;

  private ActAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull MagicIndicator miTitle,
      @NonNull ViewPager2 vpBody) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.miTitle = miTitle;
    this.vpBody = vpBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_account_detail, parent, false);
    // Adding the root by hand after inflating with false still attaches it; a null parent here
    // would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception code, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.mi_title;
      MagicIndicator miTitle = rootView.findViewById(id);
      if (miTitle == null) {
        break missingId;
      }

      id = R.id.vp_body;
      ViewPager2 vpBody = rootView.findViewById(id);
      if (vpBody == null) {
        break missingId;
      }

      return new ActAccountDetailBinding((LinearLayout) rootView, binding_commonTitle, miTitle,
          vpBody);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
