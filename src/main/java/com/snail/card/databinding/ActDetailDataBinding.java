/*
 * Binds the act_detail_data layout to final, typed view references, among them two charts, a
 * nested title binding and several text views. inflate builds the view tree from the layout
 * resource and passes its root to bind, which resolves each id in a fixed order. bind either
 * returns an instance with every field non-null or throws on the first id it cannot find, so
 * callers need no null checks on the fields.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.snail.card.R;

public final class ActDetailDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout and casts it only once all lookups
   * are done.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A sub-binding built by CommonTitleBinding.bind from the view found at common_title, not the
   * view itself.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LineChart lineChartPresent;

  @NonNull
  public final LineChart lineChartWatch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvWatchTime;

  private ActDetailDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LineChart lineChartPresent,
      @NonNull LineChart lineChartWatch, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView, @NonNull TextView tvDone, @NonNull TextView tvPresentTime,
      @NonNull TextView tvWatchTime) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.lineChartPresent = lineChartPresent;
    this.lineChartWatch = lineChartWatch;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tvDone = tvDone;
    this.tvPresentTime = tvPresentTime;
    this.tvWatchTime = tvWatchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent supply the
    // root's layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.act_detail_data, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming exactly the view
    // that was missing.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // common_title is the first lookup, so if several ids are absent this one is reported;
      // exceptions from the nested bind propagate unchanged.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.lineChart_present;
      LineChart lineChartPresent = rootView.findViewById(id);
      if (lineChartPresent == null) {
        break missingId;
      }

      id = R.id.lineChart_watch;
      LineChart lineChartWatch = rootView.findViewById(id);
      if (lineChartWatch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_present_time;
      TextView tvPresentTime = rootView.findViewById(id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = rootView.findViewById(id);
      if (tvWatchTime == null) {
        break missingId;
      }

      // Reached once all eight lookups succeed.
      return new ActDetailDataBinding((LinearLayout) rootView, binding_commonTitle, lineChartPresent,
          lineChartWatch, progress, scrollView, tvDone, tvPresentTime, tvWatchTime);
    }
    // getResourceName maps the id to a package:type/entry string, for example
    // com.snail.card:id/tv_done when tv_done is missing, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
