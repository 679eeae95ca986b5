/*
 * Binds the layout_smart_import_book layout: a FrameLayout root holding a list, plus a searching
 * panel with a path text. inflate creates the tree, adds it to parent only when attachToParent is
 * true, and passes the root to bind. bind finds list_smart, searching and searching_path in that
 * order and throws NullPointerException naming the first absent id, so every field of a returned
 * binding is non-null.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class LayoutSmartImportBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listSmart;

  @NonNull
  public final LinearLayout searching;

  @NonNull
  public final TextView searchingPath;

  private LayoutSmartImportBookBinding(@NonNull FrameLayout rootView, @NonNull ListView listSmart,
      @NonNull LinearLayout searching, @NonNull TextView searchingPath) {
    this.rootView = rootView;
    this.listSmart = listSmart;
    this.searching = searching;
    this.searchingPath = searchingPath;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartImportBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, yet parent, when given, still shapes the root's layout
    // params during inflation.
    View root = inflater.inflate(R.layout.layout_smart_import_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartImportBookBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.list_smart;
      ListView listSmart = rootView.findViewById(id);
      if (listSmart == null) {
        break missingId;
      }

      id = R.id.searching;
      LinearLayout searching = rootView.findViewById(id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.searching_path;
      TextView searchingPath = rootView.findViewById(id);
      if (searchingPath == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutSmartImportBookBinding((FrameLayout) rootView, listSmart, searching,
          searchingPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
