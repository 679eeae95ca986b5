/*
 * Shows a list of download jobs with points for three user tiers, and keeps each visible row in
 * step with download and install progress. getView binds a job to a recycled row, computes the
 * tier points from the rate table, and records the row's holder in holderMap under the job's type
 * and order id. The DownloadListener callbacks look the holder up there and change its status text
 * and button. updateData merges a new batch into the list by job type and swaps in a new rate
 * table.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.listener.DownloadListener;
import com.tortetro.cjg.scorewall.model.ListItem.JobListItem;
import com.tortetro.cjg.util.ConfigStore;
import com.tortetro.cjg.util.PackageUtils;
import com.tortetro.cjg.util.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import third.c.a.u_2;

public class JobListAdapter extends BaseAdapter implements DownloadListener {
    Context context;
    private ArrayList<JobListItem> items;
    /**
     * Maps job type to order id to holder. Only getView fills it and nothing removes entries, so
     * it can still hold reused holders that now show another job.
     */
    private SparseArray<HashMap<String, ViewHolder>> holderMap = new SparseArray<HashMap<String, ViewHolder>>();
    /**
     * Multipliers keyed 1, 2 and 3, read as custom, free-card and VIP rates in getView; the table
     * may be null.
     */
    private SparseArray<Double> points;
    /**
     * Read once at construction and passed to each item's initViews; a later change in ConfigStore
     * is not seen by this adapter.
     */
    private int userLevel;


    @Override
    public Object getItem(int position) {
        return getJobItem(position);
    }


    public JobListAdapter(Context context, ArrayList<JobListItem> items, SparseArray<Double> points) {
        this.context = context;
        this.items = items;
        this.points = points;
        this.userLevel = ConfigStore.getInstance().getUserLevel();

    }

    /**
     * Merges first, then replaces the rate table outright, even when the new table is null.
     */
    public void updateData(ArrayList<JobListItem> items, SparseArray<Double> points) {

        mergeItems(items);
        this.points = points;
    }

    // Unfinished jobs come first, finished ones last; incoming jobs replace those of the same type.
    private void mergeItems(ArrayList<JobListItem> others) {

        // First load: the batch is split into unfinished then finished jobs, keeping the original
        // order within each group.
        if (items == null) {
            if (others != null) {
                items = new ArrayList<JobListItem>();
                List<JobListItem> completeList = new ArrayList<JobListItem>();
                for (JobListItem item : others) {

                    if (item.isAllFinished()) {
                        completeList.add(item);
                    } else {
                        items.add(item);
                    }
                }
                items.addAll(completeList);
            }
        } else if (others != null && !others.isEmpty()) {

            // The first incoming item's type stands for the whole batch, and every current item of
            // that type is dropped. Example: current [A1 type 1 open, B1 type 2 done] and incoming
            // [A2 type 1 done, A3 type 1 open] give [A3, B1, A2]. An empty or null batch leaves
            // the list unchanged.
            JobListItem anyItem = others.get(0);
            ArrayList<JobListItem> current = new ArrayList<JobListItem>();
            List<JobListItem> completeList = new ArrayList<JobListItem>();
            for (JobListItem item : items) {

                if (item.getType() != anyItem.getType()) {
                    if (item.isAllFinished()) {
                        completeList.add(item);
                    } else {
                        current.add(item);
                    }
                }

            }

            for (JobListItem item : others) {
                if (item.isAllFinished()) {
                    completeList.add(item);
                } else {
                    current.add(item);
                }
            }

            current.addAll(completeList);
            items = current;
        }

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public JobListItem getJobItem(int position) {
        return items == null ? null : (position >= items.size() ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.job_list_item, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A reused holder may still carry the task from its previous icon load; a() is called on
        // that task before a new load replaces it.
        if (holder.iconTask != null) {
            holder.iconTask.a();
        }

        JobListItem item = getJobItem(position);

        if (item != null) {
            // The download callbacks compare against this stored order id, so a holder reused for
            // another job ignores updates meant for the old one.
            holder.orderId = String.valueOf(item.getOrderId());
            registerHolder(holder, item);

            final int orignPoints = item.getShowPoints();
            int customPoints = 0;
            int freeCardPoints = 0;
            int vipPoints = 0;

            // Tier points apply only when all three rates exist; otherwise all three stay 0. Each
            // value is the rate times the shown points, truncated: 100 points at rate 1.5 gives
            // 150, and 99 at 1.25 gives 123.
            if (points != null && points.get(1) != null && points.get(2) != null && points.get(3) != null) {
                final double customRate = points.get(1);
                final double freeCardRate = points.get(2);
                final double vipRate = points.get(3);

                customPoints = (int) (customRate * orignPoints);
                freeCardPoints = (int) (freeCardRate * orignPoints);
                vipPoints = (int) (vipRate * orignPoints);
            }

            holder.tvFreeCardUser.setText(buildColoredText(GlobalVar.getContext().getString(R.string.free_card_line), freeCardPoints + GlobalVar.getContext().getString(R.string.score), "#6dc343"));
            holder.tvVipUser.setText(buildColoredText("VIP/", vipPoints + GlobalVar.getContext().getString(R.string.score), "#ff9600"));
            holder.app_adpoints.setText(buildColoredText(GlobalVar.getContext().getString(R.string.custom_user), customPoints + GlobalVar.getContext().getString(R.string.score), "#8d8d8d"));

            // Set on every bind, since a reused row keeps whatever visibility its last job left.
            holder.app_adpoints.setVisibility(View.VISIBLE);
            holder.tvFreeCardUser.setVisibility(View.VISIBLE);
            holder.app_status.setVisibility(View.GONE);

            holder.iconTask = ImageLoadHelper.loadCancellable(item.getAdIconUrl(), holder.app_icon);
            holder.app_name.setText(item.getAdName());

            // The button reads open when the package is already installed and download otherwise.
            // item.initViews runs afterwards and can change anything set here.
            boolean isInstalled = PackageUtils.isInstalled(context, item.getAdPkgName());
            holder.app_download_btn.setText(isInstalled ? R.string.btn_open : R.string.btn_download);

            item.initViews(holder, userLevel);
            holder.app_adSlogan.setText(item.getAdSlogan());

            // A new listener per bind ties the button to this row's current item rather than to
            // the job the view showed before.
            holder.app_download_btn.setOnClickListener(new DownloadClickListener(this, item));
        }

        return convertView;
    }


    // Remembers which holder shows each job so that download callbacks can update it.
    private void registerHolder(ViewHolder holder, JobListItem item) {

        if (holderMap.get(item.getType()) == null) {
            HashMap<String, ViewHolder> map = new HashMap<String, ViewHolder>();
            map.put(item.getOrderId(), holder);
            holderMap.put(item.getType(), map);
        } else {
            holderMap.get(item.getType()).put(item.getOrderId(), holder);
        }
    }

    /**
     * Colors only the label: the span runs from 0 to label.length(), so the value keeps the view's
     * default color. For example, label "VIP/" colors the first four characters.
     */
    private SpannableStringBuilder buildColoredText(String label, String value, String colorCode) {
        String result = label + value;
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(result);
        style.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    @Override
    public void onDownloading(int jobType, String jobOrderId, int precent) {

        try {

            // For an unknown job type holderMap.get returns null, and the exception that follows
            // is swallowed below, so the call has no effect.
            ViewHolder holder = holderMap.get(jobType).get(jobOrderId);
            if (holder != null && TextUtils.equals(holder.orderId, jobOrderId)) {
                holder.app_download_btn.setEnabled(false);
                holder.app_download_btn.setText(GlobalVar.getContext().getString(R.string.app_manage_category_downloading));
            }

        } catch (Throwable e) {
            //do nothing
        }


    }

    @Override
    public void onDownloadComplete(int jobType, String jobOrderId) {
        try {

            // Same lookup and order-id check as onDownloading; a finished download re-enables the
            // button and offers install.
            ViewHolder holder = holderMap.get(jobType).get(jobOrderId);
            if (holder != null && TextUtils.equals(holder.orderId, jobOrderId)) {
                holder.app_status.setText(GlobalVar.getContext().getString(R.string.job_detail_download_complete));
                holder.app_download_btn.setEnabled(true);
                holder.app_download_btn.setText(GlobalVar.getContext().getString(R.string.install));
            }

        } catch (Throwable e) {
            //do nothing
        }

    }

    @Override
    public void onDownloadFailed(int jobType, String jobOrderId) {

        try {

            // On failure the button is re-enabled so the download can be started again.
            ViewHolder holder = holderMap.get(jobType).get(jobOrderId);
            if (holder != null && TextUtils.equals(holder.orderId, jobOrderId)) {
                holder.app_status.setText(GlobalVar.getContext().getString(R.string.down_fail_retry));
                holder.app_download_btn.setEnabled(true);
                holder.app_download_btn.setText(GlobalVar.getContext().getString(R.string.download_install));
            }

        } catch (Throwable e) {
            //do nothing
        }

    }

    @Override
    public void onInstalling(int jobType, String jobOrderId) {

    }

    @Override
    public void onInstallComplete(int jobType, String jobOrderId) {
        try {

            // After install the button switches to the open text.
            ViewHolder holder = holderMap.get(jobType).get(jobOrderId);
            if (holder != null && TextUtils.equals(holder.orderId, jobOrderId)) {
                holder.app_status.setText(GlobalVar.getContext().getString(R.string.install_complete));
                holder.app_download_btn.setEnabled(true);
                holder.app_download_btn.setText(GlobalVar.getContext().getString(R.string.btn_open));
            }

        } catch (Throwable e) {
            //do nothing
        }
    }

    /**
     * Holds the bound views plus per-row state: the order id of the job last bound and the task
     * returned by loadCancellable.
     */
    public static class ViewHolder {
        @InjectView(R.id.tvFreeCardUser)  public TextView tvFreeCardUser;
        @InjectView(R.id.tvVipUser)  public TextView tvVipUser;
        @InjectView(R.id.lvitem_iv_appicon)  ImageView app_icon;
        @InjectView(R.id.lvitem_tv_appname)  TextView app_name;
        @InjectView(R.id.lvitem_tv_appslogan)  public TextView app_adSlogan;
        @InjectView(R.id.lvitem_tv_adpoints)  public TextView app_adpoints;
        @InjectView(R.id.lvitem_tv_appstatus)  public TextView app_status;
        @InjectView(R.id.lvitem_btn_download)  public Button app_download_btn;

        String orderId;
        u_2 iconTask;
        final JobListAdapter adapter;


        public ViewHolder(JobListAdapter pAdapter, View view) {
            adapter = pAdapter;
            ButterKnife.inject(this, view);
        }
    }
}
