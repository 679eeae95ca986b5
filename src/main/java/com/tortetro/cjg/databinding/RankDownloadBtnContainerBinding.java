/*
 * Binds the download-button layout R.layout.rank_download_btn_container to typed fields: two
 * TextViews, two ProgressBars and the FrameLayout root. Both inflate overloads end in bind, so
 * every instance comes from a successful bind. bind looks the children up in a fixed order and
 * stops at the first one that is absent. It then throws a NullPointerException that names that ID.
 * The root serves as gameAdditionContainer, so getRoot() and that field return the same view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class RankDownloadBtnContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView downloadStateDownload;

  @NonNull
  public final FrameLayout gameAdditionContainer;

  @NonNull
  public final ProgressBar loadingForBtn;

  @NonNull
  public final ProgressBar pbDetailDownload;

  @NonNull
  public final TextView tvStateDownload;

  private RankDownloadBtnContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView downloadStateDownload, @NonNull FrameLayout gameAdditionContainer,
      @NonNull ProgressBar loadingForBtn, @NonNull ProgressBar pbDetailDownload,
      @NonNull TextView tvStateDownload) {
    this.rootView = rootView;
    this.downloadStateDownload = downloadStateDownload;
    this.gameAdditionContainer = gameAdditionContainer;
    this.loadingForBtn = loadingForBtn;
    this.pbDetailDownload = pbDetailDownload;
    this.tvStateDownload = tvStateDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDownloadBtnContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDownloadBtnContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. The add happens only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rank_download_btn_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDownloadBtnContainerBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so breaking out of the labeled block reports
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.download_state_download;
      TextView downloadStateDownload = (TextView) rootView.findViewById(id);
      if (downloadStateDownload == null) {
        break missingId;
      }

      // No lookup is done here: the root FrameLayout is itself the container, so this field cannot
      // trigger the missing-ID path.
      FrameLayout gameAdditionContainer = (FrameLayout) rootView;

      id = R.id.loading_for_btn;
      ProgressBar loadingForBtn = (ProgressBar) rootView.findViewById(id);
      if (loadingForBtn == null) {
        break missingId;
      }

      id = R.id.pb_detail_download;
      ProgressBar pbDetailDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDetailDownload == null) {
        break missingId;
      }

      id = R.id.tv_state_download;
      TextView tvStateDownload = (TextView) rootView.findViewById(id);
      if (tvStateDownload == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      // This cannot fail for gameAdditionContainer, which was already cast the same way.
      return new RankDownloadBtnContainerBinding((FrameLayout) rootView, downloadStateDownload,
          gameAdditionContainer, loadingForBtn, pbDetailDownload, tvStateDownload);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
