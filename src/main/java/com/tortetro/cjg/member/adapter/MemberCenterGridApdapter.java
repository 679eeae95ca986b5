/*
 * Adapts a list of ContentModel items to a member-center grid, each cell showing an icon and a
 * name. A snapshot of the member info is taken from GlobalVar at construction, and
 * refreshMemberInfo re-reads it and redraws so that level-dependent icons can change. getView
 * recycles cells through a ViewHolder kept in the view tag. It reads each item's sExtend JSON for
 * a required level (p1), an enabled icon (p2) and an action (p3), and hands the action to the
 * click listener.
 */
package com.tortetro.cjg.member.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.member.model.MemberInfoModel;
import com.tortetro.cjg.home.model.ContentModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCenterGridApdapter extends BaseAdapter {
    public static final String TAG = MemberCenterGridApdapter.class.getSimpleName();

    Activity activity;

    private MemberInfoModel memberInfo;
    private List<ContentModel> items;

    public MemberCenterGridApdapter(Activity activity, List<ContentModel> items) {
        this.activity = activity;
        this.items = items;
        memberInfo = GlobalVar.getInstance().getMemberInfo();
    }

    public void refreshMemberInfo(){
        memberInfo = GlobalVar.getInstance().getMemberInfo();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0: items.size();
    }

    @Override
    public Object getItem(int i) {
        return getModel(i);
    }

    public ContentModel getModel(int i){
       // Returns null for a null list or an index past the end, and getView then binds nothing.
       return items == null || i >= items.size() ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(GlobalVar.getAppContext()).inflate(R.layout.activity_member_center_grid_item, viewGroup, false);
            holder = new ViewHolder(this, view);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        ContentModel model = getModel(i);

        if(model != null){
        String nameStr = model.getsTitle();
        String iconUrl = model.getsImageUrl();
        String cSource = model.getcSource();
        String limitLevel = null;
        String iconUrlEnable = null;

        if(model.getsExtend() != null) {
        try {
            JSONObject jsonObject = new JSONObject(model.getsExtend());
            // optString gives "" for a missing key, so limitLevel stays null only when sExtend is
            // null or is not valid JSON.
            limitLevel = jsonObject.optString("p1");
            iconUrlEnable = jsonObject.optString("p2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        }

        // items from source "5" show the enabled icon once the member level reaches the required level
        if(limitLevel != null && memberInfo != null && memberInfo.getCurrentlevel() != null && cSource != null && cSource.equals("5")){

            int lev = 0;
            try{
               // A blank or non-numeric level fails to parse and leaves lev at 0, which any member
               // level of 0 or more satisfies.
               lev = Integer.valueOf(limitLevel);
            }catch (Exception e){
               e.printStackTrace();
            }

            // For example, p1 "3" with current level 2 shows the plain icon, while level 3 or
            // higher shows the p2 icon. Both cases use the normal text colour.
            if(lev <= memberInfo.getCurrentlevel().getiLevelId()){
                holder.icon.setImageUrlAndReUse(iconUrlEnable);
            }else{
                holder.icon.setImageUrlAndReUse(iconUrl);
            }

            holder.name.setTextColor(activity.getResources().getColor(R.color.general_text_color));
        }else{
            // Every other item, including a source "5" item when no member info is loaded, gets
            // the invalid text colour and the plain icon.
            holder.name.setTextColor(activity.getResources().getColor(R.color.invaild_text_color));
            holder.icon.setImageUrlAndReUse(iconUrl);
        }


        // A null or empty title leaves the existing text, which a recycled cell may still be
        // showing.
        if(nameStr != null && !TextUtils.isEmpty(nameStr)) {
            holder.name.setText(nameStr);
        }

        String action = null;

        // An empty sExtend leaves action null, and JSON without p3 gives "".
        if(model.getsExtend() != null && !TextUtils.isEmpty(model.getsExtend())){
            try {
                JSONObject jsonObject = new JSONObject(model.getsExtend());
                action = jsonObject.optString("p3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

            // Set for every non-null model, even when action is null or empty.
            holder.linearLayout.setOnClickListener(new ItemClickListener(this, action, nameStr, model));
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.icon) public FSSimpleImageView icon;
        @Bind(R.id.name) public TextView name;
        @Bind(R.id.root_view) public LinearLayout linearLayout;
        final MemberCenterGridApdapter adapter;

        /**
         * ButterKnife.bind fills the three annotated fields from the cell view.
         */
        public ViewHolder(MemberCenterGridApdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
