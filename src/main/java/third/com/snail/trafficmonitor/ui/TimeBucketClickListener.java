package third.com.snail.trafficmonitor.ui;

import android.view.View;

import com.tortetro.cjg.R;

import third.com.snail.trafficmonitor.ui.adapter.TimeBucketAdapter;

/**
 * A tap on a day shows that day's chart below the list.
 */
class TimeBucketClickListener implements TimeBucketAdapter.OnItemClickListener {

    private final TimeBucketInsideFragment fragment;

    TimeBucketClickListener(TimeBucketInsideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0) {
            return;
        }
        TimeBucketAdapter adapter = (TimeBucketAdapter) fragment.recyclerView.getAdapter();
        int day = adapter.getItem(position).day;
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.content, LineChartFragment.newInstance(fragment.getArguments().getBoolean("isMobile"), day,
                        fragment.getArguments().getString("app_id")))
                .commit();
    }
}
