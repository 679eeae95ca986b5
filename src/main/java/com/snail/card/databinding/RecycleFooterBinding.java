/*
 * Binds the recycle_footer layout, a LinearLayout root with a progress bar and a message text.
 * inflate creates the tree and hands it to bind. bind requires pb_footer_load and tv_footer_msg
 * and throws on the first one it cannot find, naming that resource.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class RecycleFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbFooterLoad;

  @NonNull
  public final TextView tvFooterMsg;

  private RecycleFooterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbFooterLoad,
      @NonNull TextView tvFooterMsg) {
    this.rootView = rootView;
    this.pbFooterLoad = pbFooterLoad;
    this.tvFooterMsg = tvFooterMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may supply layout params here, but attaching is done separately by addView and only
    // when requested.
    View root = inflater.inflate(R.layout.recycle_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleFooterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Checked before tv_footer_msg, so a tree missing both reports pb_footer_load.
      id = R.id.pb_footer_load;
      ProgressBar pbFooterLoad = rootView.findViewById(id);
      if (pbFooterLoad == null) {
        break missingId;
      }

      id = R.id.tv_footer_msg;
      TextView tvFooterMsg = rootView.findViewById(id);
      if (tvFooterMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RecycleFooterBinding((LinearLayout) rootView, pbFooterLoad, tvFooterMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
