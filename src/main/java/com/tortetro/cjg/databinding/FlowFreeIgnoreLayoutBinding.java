/*
 * Binds the flow_free_ignore_layout, a LinearLayout root with an OK button text, a message text
 * and a DialogTitleLayout title. inflate creates the layout and passes its root to bind, which
 * finds the three children by id and stores them with the root. bind can also be called on a tree
 * inflated elsewhere, and it fails on the first of the three views it cannot find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.DialogTitleLayout;

public final class FlowFreeIgnoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView message;

  @NonNull
  public final DialogTitleLayout title;

  private FlowFreeIgnoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView message, @NonNull DialogTitleLayout title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowFreeIgnoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowFreeIgnoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the root passed to bind is
    // the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.flow_free_ignore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowFreeIgnoreLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order btn_ok, message, title; the exception names the first one that
    // returns null, and the later ones are skipped.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      DialogTitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FlowFreeIgnoreLayoutBinding((LinearLayout) rootView, btnOk, message, title);
    }
    // Reached only through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
