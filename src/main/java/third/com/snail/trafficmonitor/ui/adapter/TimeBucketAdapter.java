package third.com.snail.trafficmonitor.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetro.cjg.R;

import java.util.ArrayList;
import java.util.List;

import third.com.snail.trafficmonitor.engine.data.bean.TrafficInfo;
import third.com.snail.trafficmonitor.engine.util.TrafficUtils;

/**
 * The days of a month side by side, each with its bytes.
 */
public class TimeBucketAdapter extends RecyclerView.Adapter<TimeBucketAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<TrafficInfo> items;
    private final Activity activity;
    private OnItemClickListener onItemClickListener;
    private boolean isMobile = true;

    public TimeBucketAdapter(List<TrafficInfo> items, Activity activity) {
        this.items = items == null ? new ArrayList<TrafficInfo>() : items;
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMobile(boolean isMobile) {
        this.isMobile = isMobile;
        notifyDataSetChanged();
    }

    public TrafficInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.engine_item_time_bucket, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TrafficInfo info = items.get(position);
        holder.name.setText(String.valueOf(info.day));
        holder.cost.setText(TrafficUtils.formatBytes(info.getBytes(isMobile)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cost;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            cost = (TextView) view.findViewById(R.id.cost);
        }
    }
}
