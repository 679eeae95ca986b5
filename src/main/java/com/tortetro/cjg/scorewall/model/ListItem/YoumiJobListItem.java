/*
 * Wraps an AppSummaryObject as an offer-wall list entry. The constructor copies id, name, package
 * and icon into the base fields. It derives the shown points and slogan from the object's task
 * status, and for status 4 it looks into the extra-task list. initViews, isNormalFinished and
 * isAllFinished read the status from the wrapped object on every call instead of keeping a copy,
 * and download passes that same object to DiyOfferWallManager.
 */
package com.tortetro.cjg.scorewall.model.ListItem;

import a.b.c.os.df.AppExtraTaskObject;
import a.b.c.os.df.AppExtraTaskObjectList;
import a.b.c.os.df.AppSummaryObject;
import a.b.c.os.df.DiyOfferWallManager;

import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.adapter.JobListAdapter.ViewHolder;

public class YoumiJobListItem extends JobListItem {

    private static final long serialVersionUID = -8667264728128011434L;
    /**
     * After construction, the wrapped object stays the only source of task status for this item.
     */
    private AppSummaryObject appSummaryObject;

    public YoumiJobListItem(AppSummaryObject aso) {
        this.appSummaryObject = aso;

        //1.set basic job info
        super.setType(TYPE_YOUMI);
        super.setOrderId(String.valueOf(aso.getAdId()));
        super.setAdName(aso.getAppName());
        super.setAdPkgName(aso.getPackageName());

        //2.set job points
        int showPoints = 0;
        // Status 4 is the case initViews treats as having sub-tasks, so points and slogan come
        // from the first extra task with status 0 or 1. If there is none, points stay 0 and the
        // slogan stays null.
        if (aso.getAdTaskStatus() == 4) {
            AppExtraTaskObjectList taskObjectList = aso.getExtraTaskList();

            if (taskObjectList != null && taskObjectList.size() > 0) {
                for (int i = 0; i < taskObjectList.size(); i++) {
                    AppExtraTaskObject extraTask = taskObjectList.get(i);
                    if (extraTask.getStatus() == 0 || extraTask.getStatus() == 1) {
                        showPoints = extraTask.getPoints();
                        super.setAdSlogan(extraTask.getAdText());
                        break;
                    }
                }//endfor
            }
        } else {
            // Any status other than 4 uses the object's own points.
            showPoints = aso.getPoints();
        }
        super.setShowPoints(showPoints);

        //3.set other image info
        super.setAdIconUrl(aso.getIconUrl());

        //4.set extra status info
        switch (aso.getAdTaskStatus()) {
            case 1: //未完成
                super.setAdSlogan(aso.getAdSlogan());
                break;

            case 3: //已完成
                super.setAdSlogan(aso.getAdSlogan());
                break;

            default:
                break;
        }

    }

    @Override
    public void initViews(ViewHolder holder, int vipRole) {
        // Besides styling the row, cases 1 and 3 set adSlogan again from the object, so binding a
        // row also updates the entry's slogan. A status other than 1, 3 or 4 changes no view.
        switch (appSummaryObject.getAdTaskStatus()) {
            case 1: //未完成
                holder.app_status.setText(R.string.uncomplete);
                holder.app_status.setTextColor(GlobalVar.getContext().getResources().getColor(R.color.app_status_notinstall));
                holder.app_status.setVisibility(View.GONE);
                holder.app_adpoints.setVisibility(View.VISIBLE);
                holder.tvFreeCardUser.setVisibility(View.VISIBLE);

                if (vipRole == 1) {
                    holder.tvVipUser.setVisibility(View.VISIBLE);
                } else {
                    holder.tvVipUser.setVisibility(View.GONE);
                }
                super.setAdSlogan(appSummaryObject.getAdSlogan());
                break;

            case 3: //已完成
                holder.app_status.setText(R.string.complete);
                holder.app_status.setTextColor(GlobalVar.getContext().getResources().getColor(R.color.red));
                holder.app_status.setVisibility(View.VISIBLE);
                holder.app_adpoints.setVisibility(View.GONE);
                holder.tvFreeCardUser.setVisibility(View.GONE);
                holder.tvVipUser.setVisibility(View.GONE);
                super.setAdSlogan(appSummaryObject.getAdSlogan());
                break;

            case 4: //包含子任务
                holder.app_status.setVisibility(View.GONE);
                holder.app_adpoints.setVisibility(View.VISIBLE);
                holder.tvFreeCardUser.setVisibility(View.VISIBLE);
                if (vipRole == 1) { //VIP任务
                    holder.tvVipUser.setVisibility(View.VISIBLE);
                } else {
                    holder.tvVipUser.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void download() {
        DiyOfferWallManager.getInstance(GlobalVar.getContext()).openOrDownloadApp(appSummaryObject);
    }

    @Override
    public boolean isNormalFinished() {
        // Status 3 or 4 counts the main task as done, even while sub-tasks remain.
        return appSummaryObject.getAdTaskStatus() == 3
                || appSummaryObject.getAdTaskStatus() == 4;
    }

    @Override
    public boolean isAllFinished() {
        return appSummaryObject.getAdTaskStatus() == 3;
    }

    /**
     * Returns the wrapped field itself, not a copy.
     */
    public AppSummaryObject getAat() {
        return appSummaryObject;
    }

}
