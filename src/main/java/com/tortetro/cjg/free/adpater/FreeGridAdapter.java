/*
 * Feeds a grid with at most three member privileges plus an optional trailing "MORE" cell. The
 * constructor cuts longer lists to their first three entries and sets extraCount to 1, so getCount
 * reports four. getItem returns null for that extra position, and getView draws a null item as the
 * MORE cell, which opens the member center. Each privilege cell shows its icon and name and opens
 * its HTML page in a web view. Cells are recycled through a ViewHolder kept in the view's tag.
 */
package com.tortetro.cjg.free.adpater;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.member.MemberCenterActivity;
import com.tortetro.cjg.member.model.MemberLevelPrivilege;
import com.tortetro.fastdev.util.ListUtils;
import com.tortetro.fastdev.util.ResUtil;

import java.util.List;

public class FreeGridAdapter extends BaseAdapter {
    public static final String TAG = "FreeGridAdapter";
    private List<MemberLevelPrivilege> dataList;
    private Activity activity;
    /**
     * Number of trailing MORE cells: 1 only when the list was cut down, otherwise the constructor
     * sets it to 0.
     */
    private int extraCount = 1;
    private int dimen_6;
    private int dimen_24;

    public FreeGridAdapter(Activity activity, List<MemberLevelPrivilege> list) {
        this.activity = activity;
        // For example, five privileges give subList(0, 3), a view backed by the caller's list, and
        // a count of 4. Three or fewer privileges, or a null list, are kept as given with no MORE
        // cell.
        if (!ListUtils.isEmpty(list) && list.size() > 3) {
            this.dataList = list.subList(0, 3);
        } else {
            this.dataList = list;
            this.extraCount = 0;
        }
        // Pixel sizes are read once here and reused for the name's top margin in every getView
        // call.
        dimen_6 = activity.getResources().getDimensionPixelSize(R.dimen.dimen_6dp);
        dimen_24 = activity.getResources().getDimensionPixelSize(R.dimen.dimen_24dp);
    }

    @Override
    public int getCount() {
        // A null list returns extraCount, which the constructor set to 0 in that case, so the grid
        // is empty.
        return dataList == null ? extraCount : dataList.size() + extraCount;
    }

    @Override
    public MemberLevelPrivilege getItem(int i) {
        return dataList != null && i < dataList.size() ? dataList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the application-wide context from GlobalVar, not the activity.
            convertView = LayoutInflater.from(GlobalVar.getContext())
                    .inflate(R.layout.free_member_center_grid, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MemberLevelPrivilege memberLayoutChildContentModel = getItem(i);
        // A null item here can only be the trailing MORE position, since getItem covers every real
        // entry.
        if (memberLayoutChildContentModel != null) {
            String name = memberLayoutChildContentModel.getsPrivilegeName();
            String iconUrl = memberLayoutChildContentModel.getcIcon();

            holder.icon.setImageUrlAndReUse(iconUrl);
            holder.name.setTextColor(ResUtil.getColor(R.color.general_text_color));
            if (name != null && !TextUtils.isEmpty(name)) {
                holder.name.setText(name);
            }

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(CommonWebViewActivity.newIntent(activity, memberLayoutChildContentModel.getcHtmlUrl()));
                }
            });
            // Both branches set the top margin because a recycled cell may come from the other
            // kind: 6dp under a privilege icon, 0 under the MORE icon.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = dimen_6;
            }
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = 0;
            }
            holder.name.setTextColor(ResUtil.getColor(R.color.red));
            holder.name.setText("MORE");
            // Builds a res: URI whose path is the drawable's resource id, so the image view loads
            // the bundled more icon through the same URI path as remote icons.
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_free_more)).build();
            holder.icon.setImageURI(uri);
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(MemberCenterActivity.newIntent(activity));
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.icon)
        public FSSimpleImageView icon;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.root_view)
        public LinearLayout linearLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Set once per holder; every later cell drawn with this holder keeps the center-inside
            // scaling.
            icon.setScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        }
    }
}
