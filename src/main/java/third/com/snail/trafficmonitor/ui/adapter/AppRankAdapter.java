/*
 * Feeds a list view with apps ranked by traffic, showing each app's icon, name and formatted byte
 * count. rankType picks the figure: 1 means total minus mobile bytes, any other value means mobile
 * bytes. Lists are copied and sorted with AppRankComparator, and setItems also drops apps below
 * 20000 bytes. Row views are reused through a ViewHolder stored as the view tag.
 */
package third.com.snail.trafficmonitor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import third.com.snail.trafficmonitor.engine.util.TrafficUtils;
import third.com.snail.trafficmonitor.engine.data.bean.AppTrafficInfo;

public class AppRankAdapter extends BaseAdapter {
    private ArrayList<AppTrafficInfo> items;
    Activity activity;
    public int rankType;
    public AppRankAdapter(Activity activity, List<AppTrafficInfo> list,int rankType) {
        this.activity = activity;
        if (list != null) {
            items = new ArrayList<AppTrafficInfo>(list);
            // comparator is an instance field initializer, which runs before this constructor
            // body, so it is already set here; unlike setItems, no small entries are removed.
            Collections.sort(items, comparator);

        }
        this.rankType = rankType;
    }

    @Override
    public int getCount() {
        // items is null when the constructor got null and after setItems gets null or an empty
        // list; both read as zero rows.
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return (items == null ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return (items == null ? 0 : items.get(position).uid);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflation and binding happen
        // only for new rows.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.engine_item_app_rank_layout, parent, false);
            holder = new ViewHolder(this, view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        final AppTrafficInfo appTrafficInfo = items.get(position);

        holder.image.setImageDrawable(appTrafficInfo.icon);
        // A fresh listener is set on every bind, so a reused row reports the app it currently
        // shows.
        holder.clickItem.setOnClickListener(new AppRankClickListener(this, appTrafficInfo
        ));
        holder.name.setText(appTrafficInfo.appName);
        holder.name.setSelected(true);

        // With rankType 1, totalRx 50000, totalTx 10000, mobileRx 30000 and mobileTx 15000 the
        // cost is 15000; with rankType 2 it is 45000.
        long cost = rankType == 1 ? (appTrafficInfo.totalRx + appTrafficInfo.totalTx
                - appTrafficInfo.mobileRx - appTrafficInfo.mobileTx) : (appTrafficInfo.mobileRx + appTrafficInfo.mobileTx);
        holder.cost.setText(TrafficUtils.formatBytes(cost));
        return view;
    }

    private Comparator<AppTrafficInfo> comparator = new AppRankComparator(this);

    public void setItems(List<AppTrafficInfo> items) {
        if (items == null || items.size() <= 0) {
            this.items = null;
        } else {
            this.items = new ArrayList<AppTrafficInfo>(items);
            Iterator<AppTrafficInfo> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                AppTrafficInfo appTrafficInfo = iterator.next();
                // rankType 2 filters on mobile bytes and every other type on total minus mobile,
                // which for types 1 and 2 matches the figure getView shows. An app at 15000 bytes
                // is removed; one at exactly 20000 is kept.
                if (rankType == 2) { //流量使用
                    if (appTrafficInfo.mobileRx + appTrafficInfo.mobileTx < 20000L)
                        iterator.remove();
                } else {

                    if (appTrafficInfo.totalTx + appTrafficInfo.totalRx - appTrafficInfo.mobileTx - appTrafficInfo.mobileRx < 20000L) {
                        iterator.remove();
                    }

                }
            }
            Collections.sort(this.items, comparator);
        }

        notifyDataSetChanged();
    }

    static class ViewHolder {
    	final AppRankAdapter adapter;

    	@Bind(R.id.image)
    	ImageView image;
    	@Bind(R.id.name)
    	TextView name;
    	@Bind(R.id.cost)
    	TextView cost;
    	@Bind(R.id.click_relativeLayout)
    	RelativeLayout clickItem;

    	ViewHolder(AppRankAdapter adapter, View view) {
    		this.adapter = adapter;
    		ButterKnife.bind(this, view);
    	}
    }
}
