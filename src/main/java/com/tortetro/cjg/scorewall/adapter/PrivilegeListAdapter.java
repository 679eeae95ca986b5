/*
 * Lists privileges with an icon, name and description. For privilege id 2 it also shows a purchase
 * area whose look depends on the item's status. Rows are reused through a tagged ViewHolder, and
 * the adapter itself is the click listener for the purchase area. A click posts a PrivilegeEvent
 * on the main-thread bus. The item list may be null and then shows no rows.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.model.PrivilegeModel.ModelItem;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.image.BitmapManager;
import com.tortetro.cjg.event.PrivilegeEvent;

import java.util.List;

public class PrivilegeListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ModelItem> items;
    private Activity activity;

    @Override
    public Object getItem(int position) {
        return getPrivilegeItem(position);
    }

    public PrivilegeListAdapter(Activity activity, List<ModelItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public ModelItem getPrivilegeItem(int position) {
        return items == null ? null : (position >= items.size() ? null : items.get(position));
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.privilege_list_item, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ModelItem model = getPrivilegeItem(position);
        if (model != null) {
            BitmapManager.showImg(model.getcIcon(), holder.privilegeCard);
            holder.privilegeName.setText(model.getsName());
            holder.privilegeExtra.setText(model.getsDesc());
            // Hidden by default on every bind, and only the switch below shows it, so a reused row
            // from id 2 does not keep the area.
            holder.privilegeBtnArea.setVisibility(View.GONE);
            final int status = model.getcStatus();
            switch (model.getiId()) {
                // Status 1 hides the requirement and uses the grey background with the
                // privilege_activated text. Any other status shows the free-card requirement with
                // the green background and the free_card_activate text.
                case 2: {
                    holder.privilegeBtnArea.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        holder.privilegeRequirement.setVisibility(View.GONE);
                        holder.privilegeAction.setText(R.string.privilege_activated);
                        holder.privilegeBtnArea.setBackgroundResource(R.drawable.common_grey_selector);
                    } else {
                        holder.privilegeRequirement.setText(activity.getString(R.string.purchase_privilege_requirement_free_card_user));
                        holder.privilegeAction.setText(R.string.free_card_activate);
                        holder.privilegeBtnArea.setBackgroundResource(R.drawable.common_green_selector);
                    }
                    break;
                }

            }
            // Only a shown area gets click handling. With status 1 it is made unclickable;
            // otherwise the adapter listens, and the model is stored in the tag for onClick.
            if (holder.privilegeBtnArea.getVisibility() != View.GONE) {
                if (status == 1) {
                    holder.privilegeBtnArea.setClickable(false);
                } else {
                    holder.privilegeBtnArea.setOnClickListener(this);
                    holder.privilegeBtnArea.setTag(model);
                }
            }

        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the model set in getView. The posted event carries nothing from it, so
        // subscribers learn only that the area was tapped.
        ModelItem entity = (ModelItem) v.getTag();
        if (entity != null) {
            MainThreadBus.getInstance().post(new PrivilegeEvent());
        }
    }

    /**
     * Its views are filled by ButterKnife.inject in the constructor; it also keeps the owning
     * adapter.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_privilege_card)  ImageView privilegeCard;
        @InjectView(R.id.tv_privilege_name)  TextView privilegeName;
        @InjectView(R.id.tv_privilege_extra)  TextView privilegeExtra;
        @InjectView(R.id.ll_purchase_privilege_by_score)  LinearLayout privilegeBtnArea;
        @InjectView(R.id.tv_purchase_privilege_requirement)  TextView privilegeRequirement;
        @InjectView(R.id.tv_purchase_privilege_action)  TextView privilegeAction;

        final PrivilegeListAdapter adapter;


        public ViewHolder(PrivilegeListAdapter pAdapter, View view) {
            adapter = pAdapter;
            ButterKnife.inject(this, view);
        }
    }

}
