/*
 * Binds the act_work_data layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind, or bind can be
 * called directly on a tree inflated elsewhere. bind looks up each required id in a fixed order
 * and nests a CommonTitleBinding for the title view. Only then does it run the private
 * constructor, so every instance that exists has all fields filled. A missing view ends binding
 * with a NullPointerException naming the first absent id.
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
import com.snail.card.createcenter.piechart.MyPieChart;
import com.snail.card.widget.TextViewBold;
import com.snail.card.widget.TopBottomItem;

/**
 * Instances are immutable holders; every field is set once in the constructor and never
 * reassigned.
 */
public final class ActWorkDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the passed
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; the title's own views are reached through its fields, for
   * example commonTitle.tvTitleText.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LineChart lineChartPresent;

  @NonNull
  public final LineChart lineChartWatch;

  @NonNull
  public final LinearLayout llWorkData;

  @NonNull
  public final MyPieChart pieChart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TopBottomItem tbiFlowPerson;

  @NonNull
  public final TopBottomItem tbiGiveFlow;

  @NonNull
  public final TopBottomItem tbiGiveNote;

  @NonNull
  public final TopBottomItem tbiGiveVoice;

  @NonNull
  public final TopBottomItem tbiNotePerson;

  @NonNull
  public final TopBottomItem tbiVoicePerson;

  @NonNull
  public final TextViewBold tvAdName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvWatchTime;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActWorkDataBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding commonTitle,
      @NonNull LineChart lineChartPresent, @NonNull LineChart lineChartWatch,
      @NonNull LinearLayout llWorkData, @NonNull MyPieChart pieChart, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView, @NonNull TopBottomItem tbiFlowPerson,
      @NonNull TopBottomItem tbiGiveFlow, @NonNull TopBottomItem tbiGiveNote,
      @NonNull TopBottomItem tbiGiveVoice, @NonNull TopBottomItem tbiNotePerson,
      @NonNull TopBottomItem tbiVoicePerson, @NonNull TextViewBold tvAdName,
      @NonNull TextView tvDone, @NonNull TextView tvPresentTime, @NonNull TextView tvWatchTime) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.lineChartPresent = lineChartPresent;
    this.lineChartWatch = lineChartWatch;
    this.llWorkData = llWorkData;
    this.pieChart = pieChart;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tbiFlowPerson = tbiFlowPerson;
    this.tbiGiveFlow = tbiGiveFlow;
    this.tbiGiveNote = tbiGiveNote;
    this.tbiGiveVoice = tbiGiveVoice;
    this.tbiNotePerson = tbiNotePerson;
    this.tbiVoicePerson = tbiVoicePerson;
    this.tvAdName = tvAdName;
    this.tvDone = tvDone;
    this.tvPresentTime = tvPresentTime;
    this.tvWatchTime = tvWatchTime;
  }

  /**
   * Returns the same LinearLayout for the life of the binding; this is the view to add to the
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWorkDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWorkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. Passing parent still
    // lets the root's layout params be built from it. Attaching is done by hand below, so bind
    // always receives this layout's root rather than the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.act_work_data, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWorkDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the block reaches
    // its return only when all views are present.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // If the title view exists but one of its children does not, this nested bind throws its own
      // exception naming that child's id, not common_title.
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

      id = R.id.ll_work_data;
      LinearLayout llWorkData = rootView.findViewById(id);
      if (llWorkData == null) {
        break missingId;
      }

      // Checks stop at the first gap: if both lineChart_watch and pieChart were absent, id still
      // holds lineChart_watch's id when the block is left, and only that one is reported.
      id = R.id.pieChart;
      MyPieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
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

      id = R.id.tbi_flow_person;
      TopBottomItem tbiFlowPerson = rootView.findViewById(id);
      if (tbiFlowPerson == null) {
        break missingId;
      }

      id = R.id.tbi_give_flow;
      TopBottomItem tbiGiveFlow = rootView.findViewById(id);
      if (tbiGiveFlow == null) {
        break missingId;
      }

      id = R.id.tbi_give_note;
      TopBottomItem tbiGiveNote = rootView.findViewById(id);
      if (tbiGiveNote == null) {
        break missingId;
      }

      id = R.id.tbi_give_voice;
      TopBottomItem tbiGiveVoice = rootView.findViewById(id);
      if (tbiGiveVoice == null) {
        break missingId;
      }

      id = R.id.tbi_note_person;
      TopBottomItem tbiNotePerson = rootView.findViewById(id);
      if (tbiNotePerson == null) {
        break missingId;
      }

      id = R.id.tbi_voice_person;
      TopBottomItem tbiVoicePerson = rootView.findViewById(id);
      if (tbiVoicePerson == null) {
        break missingId;
      }

      id = R.id.tv_adName;
      TextViewBold tvAdName = rootView.findViewById(id);
      if (tvAdName == null) {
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

      // The cast assumes bind received this layout's LinearLayout root; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActWorkDataBinding((LinearLayout) rootView, binding_commonTitle, lineChartPresent,
          lineChartWatch, llWorkData, pieChart, progress, scrollView, tbiFlowPerson, tbiGiveFlow,
          tbiGiveNote, tbiGiveVoice, tbiNotePerson, tbiVoicePerson, tvAdName, tvDone, tvPresentTime,
          tvWatchTime);
    }
    // id holds the last id assigned before the break, which is the one not found; getResourceName
    // turns it into the "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that wants to recover from a bad layout must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
