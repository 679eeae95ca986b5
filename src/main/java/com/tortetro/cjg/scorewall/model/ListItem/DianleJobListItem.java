/*
 * Builds one list entry of type TYPE_DIANLE from a raw HashMap. It reduces the basic task and an
 * optional sub-task list to a single item status, which then drives both row styling and the
 * finished checks. The constructor does all the work: it copies the display fields, runs the
 * thumbnail and task strings through a_2.b, then picks status, points, slogan and the
 * click_ad/ad_type pair. After that, initViews, isNormalFinished and isAllFinished only read
 * status, and download hands click_ad and ad_type to DevInit.a. TaskInfo holds one sub-task entry,
 * and each of its getter/setter pairs carries the same b_2 key.
 */
package com.tortetro.cjg.scorewall.model.ListItem;

import android.text.TextUtils;
import android.view.View;

import com.shangdian.AdType;
import com.shangdian.DevInit;
import com.shangdian.OnAddPointsListener;
import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.adapter.JobListAdapter.ViewHolder;
import com.tortetro.cjg.util.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import third.a.a.a_2;
import third.a.a.a.b_2;

/**
 * 点乐
 * 在没有子任务的时候,一切状态以基本任务为准
 * ******************************************************
 * 当有子任务的时候,先判断基本任务是否完成
 * (如果完成,则看是否有子任务;没有子任务表示全部任务完成;有子任务则判断子任务是否全部完成)
 * (如果没有完成,直接跳过子任务,列出基本任务完成条件和状态)
 */
public class DianleJobListItem extends JobListItem {

    private static final long serialVersionUID = 8140326463276390139L;

    /**
     * Item-level values kept in status; every path through the constructor ends with exactly one
     * of these three.
     */
    public final static int NOT_COMPLETE = 0;
    public final static int ALREADY_COMPLETE = 1;
    public final static int HAS_EXTRA_TASK = 2;

    /**
     * Sub-task codes compared against Integer.parseInt of each TaskInfo status string; the
     * constructor tests only TASK_IN_PROGRESS and TASK_NOT_START.
     */
    public final static int TASK_IN_PROGRESS = 0;
    public final static int TASK_COMPLETE = 1;
    public final static int TASK_OUT_OF_DATE = 2;
    public final static int TASK_NOT_START = 3;

    /**
     * Id and type passed to DevInit.a by download. They come from the first in-progress sub-task,
     * otherwise from adName with AdType.ADLIST.
     */
    String click_ad;
    AdType ad_type;

    private String[] thumbnail;
    //仅对此类有效(在需要列出操作步骤的时候)
    private int status;
    private List<TaskInfo> taskSteps;

    private String version, size, desc;
    //基本任务是否完成(没有子任务的时候,基本任务即最终任务)
    private boolean isBasicFinish;
    /**
     * The basic task's points and slogan are kept apart from points and adSlogan, because a
     * pending sub-task may override those two.
     */
    private int basicPoints;
    private String basicAdSlogan;

    @SuppressWarnings("unchecked")
    public DianleJobListItem(Object obj) {
        // String.valueOf turns a missing key into the text "null", which TextUtils.isEmpty treats
        // as non-empty.
        HashMap<String, Object> appData = (HashMap<String, Object>) obj;

        //1.首先判断基本任务状态
        isBasicFinish = !Boolean.valueOf(String.valueOf(appData.get("notInstalled")));
        // parseInt throws NumberFormatException on a missing or non-numeric value, and it escapes
        // the constructor; the same holds for task_count below.
        basicPoints = Integer.parseInt(String.valueOf(appData.get("number")));
        basicAdSlogan = String.valueOf(appData.get("setup_tips"));

        version = String.valueOf(appData.get("ver"));
        size = String.valueOf(appData.get("size"));
        desc = String.valueOf(appData.get("description"));
        String text = String.valueOf(appData.get("text"));
        String thumbUrl = String.valueOf(appData.get("thumbnail"));
        if (!TextUtils.isEmpty(thumbUrl)) {
            List<String> thumbList = null;
            try {
                // A failure in a_2.b is only logged; thumbnail then stays null, as it also does
                // when the result is empty.
                thumbList = a_2.b(thumbUrl, String.class);
            } catch (Exception e) {
                Logger.error("cannot parse thumbnails to array");
            }
            if(thumbList != null && !thumbList.isEmpty()) {
                this.thumbnail = thumbList.toArray(new String[thumbList.size()]);
            }
        }

        this.type = TYPE_DIANLE;
        this.orderId = String.valueOf(appData.get("pack_name"));
        this.adName = String.valueOf(appData.get("name"));
        this.adPkgName = String.valueOf(appData.get("pack_name"));
        this.adIconUrl = String.valueOf(appData.get("icon"));
        // Start from the basic task's points and slogan; the branches below may replace them.
        this.points = basicPoints;
        this.adSlogan = basicAdSlogan;
        int taskCnt = Integer.parseInt(String.valueOf(appData.get("task_count")));

        if (taskCnt > 0) {
            String tasks = String.valueOf(appData.get("task"));

            if (!TextUtils.isEmpty(tasks)) {
                try {
                    // If a_2.b throws, taskSteps stays null and the item is handled as having no
                    // sub-tasks.
                    taskSteps = a_2.b(tasks, TaskInfo.class);
                } catch (Exception e) {
                    Logger.error("cannot parse tasks to array");
                }
            }
        }

        if (isBasicFinish) {
            // Sub-tasks that could not be parsed count as none.
            if (taskCnt > 0 && taskSteps != null) { //有子任务
                status = ALREADY_COMPLETE;

                // The first in-progress sub-task decides what download targets. A task type other
                // than "0", "1" or "2" leaves ad_type unset.
                for (TaskInfo s : taskSteps) {
                    if (Integer.parseInt(s.getStatus()) == TASK_IN_PROGRESS) {
                        click_ad = s.getTaskId();
                        if ("0".equals(s.getTaskType())) {
                            ad_type = AdType.ADSIGNTASKLIST;
                        } else if ("1".equals(s.getTaskType())) {
                            ad_type = AdType.ADTIMETASKLIST;
                        } else if ("2".equals(s.getTaskType())) {
                            ad_type = AdType.ADINSTALLTASKLIST;
                        }
                        break;
                    }
                }

                // The first sub-task that is in progress or not started supplies the shown points
                // and slogan and sets HAS_EXTRA_TASK. The two loops can pick different tasks: with
                // statuses [1, 3, 0], points come from the second task and click_ad from the
                // third. An empty list leaves ALREADY_COMPLETE with the basic slogan.
                for (TaskInfo s : taskSteps) {
                    int curTaskStatus = Integer.parseInt(s.getStatus());
                    if (curTaskStatus == TASK_IN_PROGRESS || curTaskStatus == TASK_NOT_START) {
                        status = HAS_EXTRA_TASK;
                        points = s.getNumber();
                        adSlogan = s.getDescription();
                        break;
                    }
                }
            } else {
                // With no parsed sub-tasks the basic task is the whole job, so the slogan switches
                // to the text field instead of setup_tips.
                status = ALREADY_COMPLETE;
                adSlogan = text;
            }
        } else { //基本任务未完成
            status = NOT_COMPLETE;
            click_ad = adName;
            ad_type = AdType.ADLIST;
        }

        // This covers a finished item with no in-progress sub-task, so download gets adName with
        // AdType.ADLIST instead of a null id.
        if (TextUtils.isEmpty(click_ad)) {
            click_ad = adName;
            ad_type = AdType.ADLIST;
        }
    }

    @Override
    public void initViews(ViewHolder holder, int vipRole) {
        // status always holds one of the three constants, and each case sets the visibility of all
        // four views.
        switch (status) {
            case NOT_COMPLETE:
                // The status text and colour are set but the view is then hidden. The points and
                // free-card labels show instead, and the VIP label only for vipRole 1.
                holder.app_status.setText(R.string.uncomplete);
                holder.app_status.setTextColor(GlobalVar.getContext()
                        .getResources().getColor(R.color.app_status_notinstall));
                holder.app_status.setVisibility(View.GONE);
                holder.app_adpoints.setVisibility(View.VISIBLE);
                holder.tvFreeCardUser.setVisibility(View.VISIBLE);

                if (vipRole == 1) {
                    holder.tvVipUser.setVisibility(View.VISIBLE);
                } else {
                    holder.tvVipUser.setVisibility(View.GONE);
                }

                break;
            case ALREADY_COMPLETE:
                holder.app_status.setText(R.string.complete);
                holder.app_status.setTextColor(GlobalVar.getContext().getResources().getColor(R.color.red));
                holder.app_status.setVisibility(View.VISIBLE);
                holder.app_adpoints.setVisibility(View.GONE);
                holder.tvFreeCardUser.setVisibility(View.GONE);
                holder.tvVipUser.setVisibility(View.GONE);
                break;
            // Same visibility as NOT_COMPLETE, but the app_status text and colour are left as they
            // were.
            case HAS_EXTRA_TASK:
                holder.app_status.setVisibility(View.GONE);
                holder.app_adpoints.setVisibility(View.VISIBLE);
                holder.tvFreeCardUser.setVisibility(View.VISIBLE);
                if (vipRole == 1) { //VIP任务
                    holder.tvVipUser.setVisibility(View.VISIBLE);
                } else {
                    holder.tvVipUser.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean isNormalFinished() {
        // True once the basic task is done, even while sub-tasks are still pending.
        return status == ALREADY_COMPLETE || status == HAS_EXTRA_TASK;
    }

    @Override
    public boolean isAllFinished() {
        return status == ALREADY_COMPLETE;
    }

    @Override
    public void download() {
        // The listener only logs the outcome; nothing on this item changes.
        DevInit.a(GlobalVar.getContext(), click_ad, ad_type, new OnAddPointsListener() {
            @Override
            public void addPointsSucceeded(String orderId, String adName, int showPoints) {
                Logger.debug("add points succeeded " + orderId + ","
                        + adName + ", got points:" + showPoints); //showPoints为实际获取到的积分数
            }

            @Override
            public void addPointsFailed(String description) {
                Logger.debug("got points failed");
            }
        });
    }

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }

    public String getDesc() {
        return desc;
    }

    public List<TaskInfo> getTaskSteps() {
        return taskSteps;
    }

    public String[] getThumbnail() {
        return thumbnail;
    }

    public int getBasicPoints() {
        return basicPoints;
    }

    public boolean isBasicFinish() {
        return isBasicFinish;
    }

    public String getBasicAdSlogan() {
        return basicAdSlogan;
    }

    /**
     * One sub-task entry produced by a_2.b from the task string. Status and task type are kept as
     * strings: the constructor parses status as an int and compares task type as text.
     */
    public static class TaskInfo implements Serializable {

        private String taskId;
        private String taskType;
        private int number;
        private String description;
        private String status;

        @b_2(b = "task_id")
        public String getTaskId() {
            return taskId;
        }

        @b_2(b = "task_id")
        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        @b_2(b = "task_type")
        public String getTaskType() {
            return taskType;
        }

        @b_2(b = "task_type")
        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        @b_2(b = "number")
        public int getNumber() {
            return number;
        }

        @b_2(b = "number")
        public void setNumber(int number) {
            this.number = number;
        }

        @b_2(b = "description")
        public String getDescription() {
            return description;
        }

        @b_2(b = "description")
        public void setDescription(String description) {
            this.description = description;
        }

        @b_2(b = "status")
        public String getStatus() {
            return status;
        }

        @b_2(b = "status")
        public void setStatus(String status) {
            this.status = status;
        }

    }

}
