/*
 * Binds the home_module_snail_news_content tree: a LinearLayout root with a single TextView under
 * tv_news_content. inflate turns the layout into views and passes the root to bind, which requires
 * that one TextView before it builds the binding.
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

public final class HomeModuleSnailNewsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsContent;

  private HomeModuleSnailNewsContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewsContent) {
    this.rootView = rootView;
    this.tvNewsContent = tvNewsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModuleSnailNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeModuleSnailNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the LinearLayout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_module_snail_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeModuleSnailNewsContentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.tv_news_content;
      // findViewById searches the root and its descendants. This is the only required view, so a
      // missing-view message can only name tv_news_content.
      TextView tvNewsContent = rootView.findViewById(R.id.tv_news_content);
      if (tvNewsContent == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new HomeModuleSnailNewsContentBinding((LinearLayout) rootView, tvNewsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
