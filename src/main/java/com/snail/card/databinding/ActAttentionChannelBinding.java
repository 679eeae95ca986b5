/*
 * Binds the act_attention_channel layout: an edit TextView, a close ImageView and two
 * RecyclerViews under a LinearLayout root, with no nested bindings. inflate builds the tree and
 * passes the root to bind. bind looks up the four ids in order and throws a NullPointerException
 * carrying the resource name of the first id that is missing.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActAttentionChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAttention;

  @NonNull
  public final RecyclerView rvClass;

  /**
   * Private so that every instance comes from a bind call that found all four views.
   */
  private ActAttentionChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAttention, @NonNull RecyclerView rvClass) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivClose = ivClose;
    this.rvAttention = rvAttention;
    this.rvClass = rvClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAttentionChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAttentionChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_attention_channel, parent, false);
    // When true, the root is attached after inflating; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAttentionChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block jumps past the return to the code that throws, with id holding the
    // missing view's id.
    missingId: {
      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_attention;
      RecyclerView rvAttention = rootView.findViewById(id);
      if (rvAttention == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActAttentionChannelBinding((LinearLayout) rootView, edit, ivClose, rvAttention,
          rvClass);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
