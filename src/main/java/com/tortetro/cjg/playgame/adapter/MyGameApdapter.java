/*
 * Adapts the user's installed-game list to a grid whose first cell is a fixed "add game" tile and
 * whose remaining cells map to appInfos shifted by one. getView reuses recycled cells through
 * ViewHolder, cancels any image load still attached to a recycled cell, then binds click handlers:
 * the tile switches the host activity to a tab, a cell's button opens the game detail screen, and
 * its icon launches the installed game. refreshData swaps in a new list and redraws.
 */
package com.tortetro.cjg.playgame.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.ImpRefresh;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import third.volley.toolbox.ImageLoader;

/**
 * 我的游戏适配器
 */
public class MyGameApdapter extends BaseAdapter implements ImpRefresh<List<AppInfo>> {
    private List<AppInfo> appInfos;
    private Context context;

    public MyGameApdapter(Context context, List<AppInfo> appInfos) {
        this.appInfos = appInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra cell for the "add game" tile: with 3 games the count is 4, and positions 1 to
        // 3 show games at indexes 0 to 2.
        return appInfos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return appInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder holder;
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.my_game_item, null);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled cell may still have an icon load pending for the game it showed before;
        // cancelling it stops that image from landing in this cell.
        if (holder.imgRequest!=null) {
        	holder.imgRequest.cancelRequest();
		}
        // Position 0 is always the tile, even when the list is empty, so the grid never shows
        // fewer than one cell.
        if (position == 0) {
            holder.addGame.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.GONE);
            holder.textView.setText(context.getString(R.string.add_game));
            holder.addGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Context must be the host Activity, and its window must contain the tab_rb_a
                    // radio button; clicking it switches tabs.
                    View layout = ((Activity) context).getWindow().getDecorView();
                    if (layout != null) {
                        RadioButton searchButton = (RadioButton) layout.findViewById(R.id.tab_rb_a);
                        searchButton.performClick();
                    }
                }
            });
        } else {
            holder.addGame.setVisibility(View.GONE);
            holder.button.setVisibility(View.VISIBLE);
            // Shift by one to skip the tile at position 0.
            final AppInfo appInfo = appInfos.get(position - 1);
            holder.textView.setText(appInfo.getAppLabel());
            // The returned container is kept so the next reuse of this cell can cancel it.
            holder.imgRequest = BitmapManager.showImg(appInfo.getIconUrl(), holder.imageView);
            // An isUpdate value of 1 shows the isFirstOpen badge; any other value hides it, which
            // also clears a badge left by a recycled cell.
            if (appInfo.getIsUpdate() == 1) {
                holder.isFirstOpen.setVisibility(View.VISIBLE);
            } else {
                holder.isFirstOpen.setVisibility(View.GONE);
            }
            /*点击后跳转到详情页*/
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CommonDetailActivity.class);
                    intent.putExtra("id", appInfo.getAppId());
                    context.startActivity(intent);
                    ActivityTrans.rightInAnimation((Activity) context);
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	// Statistics are recorded before the launch attempt, so they are logged even
                	// when the package has no launch intent and nothing opens.
                	StaticsUtils.openGameInFreeStore(context, appInfo.getAppId());
                    Intent intent = ComUtil.getLaunchIntentForPackage(context, appInfo.getPkgName());
                    if (intent != null) {
                        context.startActivity(intent);
                        ActivityTrans.rightInAnimation((Activity) context);
                    }
                }
            });
        }
        return itemView;
    }

    /**
     * Caches view lookups for one cell, held as the cell's tag.
     */
    class ViewHolder {
        ImageView addGame;
        ImageView imageView;
        TextView textView;
        Button button;
        Button btnNull;
        ImageView isFirstOpen;
        /**
         * Icon load currently bound to this cell, or null if none has been started.
         */
        ImageLoader.ImageContainer imgRequest;
        public ViewHolder(View view) {
            this.addGame = (ImageView) view.findViewById(R.id.add_game);
            this.imageView = (ImageView) view.findViewById(R.id.appinfo_icon);
            this.textView = (TextView) view.findViewById(R.id.appinfo_title);
            this.button = (Button) view.findViewById(R.id.appinfo_detail);
            this.btnNull = (Button) view.findViewById(R.id.btn_null);
            this.isFirstOpen = (ImageView) view.findViewById(R.id.isFirstOpen);
        }
    }

	@Override
	public void refreshData(List<AppInfo> info) {
		// The adapter keeps the given list itself, so later changes to the caller's list are
		// visible here after the next notify.
		appInfos = info;
        this.notifyDataSetChanged();
	}
}
