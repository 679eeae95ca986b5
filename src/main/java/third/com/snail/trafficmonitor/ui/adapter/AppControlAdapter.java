package third.com.snail.trafficmonitor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tortetro.cjg.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import third.com.snail.trafficmonitor.engine.data.bean.AppControlInfo;
import third.com.snail.trafficmonitor.engine.data.provider.AppContract;
import third.com.snail.trafficmonitor.engine.data.provider.tool.TableOperateTool;
import third.com.snail.trafficmonitor.engine.data.table.App;
import third.com.snail.trafficmonitor.engine.util.Logger;
import third.com.snail.trafficmonitor.engine.util.TrafficUtils;

/**
 * The apps of the network control list, each with its bytes of the month and a Wi-Fi and a mobile
 * switch.
 */
public class AppControlAdapter extends RecyclerView.Adapter<AppControlAdapter.ViewHolder> {

    private static final String TAG = Logger.makeTag(AppControlAdapter.class);

    private final Context context;
    private final List<AppControlInfo> items = new ArrayList<>();
    private ControlToggleListener toggleListener;
    private boolean wifiDisabled;
    private boolean mobileDisabled;

    public AppControlAdapter(Context context, List<AppControlInfo> items) {
        this.context = context;
        setItems(items);
    }

    public void setItems(List<AppControlInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public AppControlInfo getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setToggleListener(ControlToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setControlsDisabled(boolean wifiDisabled, boolean mobileDisabled) {
        this.wifiDisabled = wifiDisabled;
        this.mobileDisabled = mobileDisabled;
        notifyDataSetChanged();
    }

    /**
     * Keeps the row's new rights and stores them in the app's row.
     */
    public void updateItem(int position, boolean mobileEnabled, boolean wifiEnabled) {
        AppControlInfo info = getItem(position);
        if (info == null) {
            return;
        }
        info.setEnabled(mobileEnabled, wifiEnabled);
        new TableOperateTool<App>(context, AppContract.CONTENT_URI).update(info.getApp());
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.engine_item_app_control, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppControlInfo info = items.get(position);
        holder.name.setText(info.getAppName());
        holder.cost.setText(TrafficUtils.formatBytes(info.mobileBytes) + " / " + TrafficUtils.formatBytes(info.wifiBytes));
        holder.wifi.setOnCheckedChangeListener(null);
        holder.mobile.setOnCheckedChangeListener(null);
        holder.wifi.setChecked(info.isWifiEnabled());
        holder.mobile.setChecked(info.isMobileEnabled());
        holder.wifi.setEnabled(!wifiDisabled);
        holder.mobile.setEnabled(!mobileDisabled);
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                notifyToggle(holder.getAdapterPosition(), button == holder.mobile, isChecked,
                        new ControlToggleEvent.State(holder.mobile.isChecked(), holder.wifi.isChecked()));
            }
        };
        holder.wifi.setOnCheckedChangeListener(listener);
        holder.mobile.setOnCheckedChangeListener(listener);
    }

    private void notifyToggle(int position, boolean mobile, boolean isChecked, ControlToggleEvent.State state) {
        if (toggleListener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        ControlToggleEvent event = new ControlToggleEvent(position, state);
        try {
            if (!isChecked) {
                toggleListener.toggleBOTH(event);
            } else if (mobile) {
                toggleListener.toggleMOBILE(event);
            } else {
                toggleListener.toggleWIFI(event);
            }
        } catch (SQLException e) {
            Logger.log(TAG, "toggle failed: " + e);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cost;
        final CheckBox wifi;
        final CheckBox mobile;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            cost = (TextView) view.findViewById(R.id.cost);
            wifi = (CheckBox) view.findViewById(R.id.check_wifi);
            mobile = (CheckBox) view.findViewById(R.id.check_mobile);
        }
    }
}
