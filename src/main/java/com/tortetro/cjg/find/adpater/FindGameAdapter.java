package com.tortetro.cjg.find.adpater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.JumpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The games of an in-play module of the discover page, in a horizontal row: icon and name each;
 * a tap opens the game.
 */
public class FindGameAdapter extends RecyclerView.Adapter<FindGameAdapter.ViewHolder> {

    private final Activity activity;
    private final ModuleModel moduleModel;
    private final int[] mRoute;
    private List<AppInfo> apps;
    private boolean reversed;

    public FindGameAdapter(Activity activity, ModuleModel moduleModel, List<AppInfo> apps, int[] route) {
        this.activity = activity;
        this.moduleModel = moduleModel;
        this.apps = apps;
        this.mRoute = route;
    }

    /** The games are shown last first (now and after each refreshData). */
    public void reverse() {
        reversed = !reversed;
        setApps(apps);
    }

    public void refreshData(List<AppInfo> newApps) {
        setApps(newApps);
        notifyDataSetChanged();
    }

    private void setApps(List<AppInfo> newApps) {
        apps = newApps == null ? new ArrayList<AppInfo>() : new ArrayList<>(newApps);
        if (reversed) {
            Collections.reverse(apps);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.home_module_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppInfo app = apps.get(position);
        holder.icon.setImageUrl(app.getIcon());
        holder.name.setText(app.getAppName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.templateJump(activity, null, moduleModel.getcSource(), String.valueOf(app.getAppId()), app.getAppName(), mRoute);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FSSimpleImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (FSSimpleImageView) itemView.findViewById(R.id.siv_item_image);
            name = (TextView) itemView.findViewById(R.id.tv_item_title);
        }
    }
}
