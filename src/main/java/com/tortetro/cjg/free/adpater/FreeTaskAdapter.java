/*
 * Lists tasks with a status button and routes taps by task state. getView inflates or reuses a
 * row, and initializeViews fills it from the TaskModel, stores the model under the R.id.task_mode
 * tag and sets the adapter itself as the row's click listener. onClick reads that tag back. For
 * status 0 or 1 it parses the task's config JSON and opens search, account safety or an app detail
 * page. For status 3 it posts a receive request and, on success, broadcasts a TaskCompleteEvent. A
 * user who is not logged in gets the login flow instead.
 */
package com.tortetro.cjg.free.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.event.TaskCompleteEvent;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.personal.AccountSafeActivity;
import com.tortetro.cjg.personal.model.TaskModel;
import com.tortetro.cjg.personal.model.TaskReceiveModel;
import com.tortetro.cjg.search.AppSearchActivity;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.util.ResUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeTaskAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<TaskModel> taskModelList;
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater layoutInflater;

    private static final String INTEGRAL = "integral";
    private static final String EXPERIENCE = "experience";
    private static final String MONEY = "money";

    private String exp;
    private String score;
    private String tutu;

    private boolean isMember;

    private StringBuilder mStringBuilder;

    public FreeTaskAdapter(Context context, List<TaskModel> list) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.taskModelList = list;

        this.mStringBuilder = new StringBuilder();
        exp = ResUtil.getString(R.string.exp_string);
        score = ResUtil.getString(R.string.user_point);
        tutu = ResUtil.getString(R.string.user_money);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks for no positions.
        return taskModelList == null ? 0 : taskModelList.size();
    }

    @Override
    public TaskModel getItem(int position) {
        return taskModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.free_task_item, parent, false);
            // The holder is kept in the tag so initializeViews can fetch it again whenever this
            // row view is reused.
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), position, convertView);
        return convertView;
    }

    private void initializeViews(TaskModel object, int position, final View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (object != null) {
            // The divider is hidden above the first row only. The else branch restores it when a
            // recycled view moves away from position 0.
            if (position == 0) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            // Clears the name and status text before they are filled again for this task.
            resetViews(holder);
            holder.taskName.setText(object.getsGroupName());
            // onClick reads this tag back to find which task the row belongs to.
            holder.convertView.setTag(R.id.task_mode, object);
            holder.convertView.setOnClickListener(this);

            // Status 2 shows the completed label on grey, and status 3 shows the receive-reward
            // label on green. Any other status shows "go work" on green when the config type is
            // 10, 11 or 12, the types onClick can act on, and "begin task" on yellow otherwise.
            if (object.getcGroupStatus() == 2) {
                // 已获得奖励
                holder.taskStatus.setText(ResUtil.getString(R.string.task_complete));
                holder.taskStatus.setBackgroundResource(R.drawable.btn_grey_selector);
            } else if (object.getcGroupStatus() == 3) {
                // 马上领取
                holder.taskStatus.setText(ResUtil.getString(R.string.task_receive_reward));
                holder.taskStatus.setBackgroundResource(R.drawable.btn_green_selector);
            } else {
                // Rendering reads the already-parsed config item from the model, while onClick
                // parses the raw cConfig string on its own.
                TaskModel.ConfigItem configItem = object.getConfigItem();
                if (configItem == null || (configItem.getType() != 12 &&
                        configItem.getType() != 11 &&
                        configItem.getType() != 10)) {
                    holder.taskStatus.setText(ResUtil.getString(R.string.begin_task));
                    holder.taskStatus.setBackgroundResource(R.drawable.btn_yellow_selector);
                } else {
                    holder.taskStatus.setText(ResUtil.getString(R.string.task_go_work));
                    holder.taskStatus.setBackgroundResource(R.drawable.btn_green_selector);
                }
            }
            holder.taskIcon.setImageUrlAndReUse(object.getcLogo());


            // An empty description hides the value as INVISIBLE rather than GONE, so the view
            // still takes its space in the row.
            String desc = object.getsAwardDesc();
            if (!TextUtils.isEmpty(desc)) {
                holder.expValue.setVisibility(View.VISIBLE);
                holder.expValue.setText(desc);
            } else {
                holder.expValue.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void resetViews(ViewHolder holder) {
        holder.taskName.setText("");
        holder.taskStatus.setText("");
    }

    public void refreshData(List<TaskModel> list) {
        // Replaces the list reference; notifyDataSetChanged makes the list view call getView again
        // for the new data.
        this.taskModelList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Rows act only for a logged-in user; otherwise AccountUtil starts the login flow.
        if (LoginSDKUtil.isLogined()) {
            TaskModel mode = (TaskModel) v.getTag(R.id.task_mode);
            // A view with no task under the task_mode tag is ignored.
            if (mode == null) {
                return;
            }
            int status = mode.getcGroupStatus();
            // Statuses 0 and 1 send the user off to do the task, and the config JSON names the
            // destination.
            if (status == 0 || status == 1) {
                // 做任务
                if (mode.getcConfig() != null) {
                    // The config is parsed with fastjson on every tap. A type outside 10 to 12
                    // reaches the default case and does nothing.
                    TaskModel.ConfigItem configItem = JSON.parseObject(mode.getcConfig(), TaskModel.ConfigItem.class);
                    if (configItem != null) {
                        switch (configItem.getType()) {
                            case 12:
                                // 启动搜索界面
                                context.startActivity(AppSearchActivity.newIntent(context));
                                break;
                            case 11:
                                // 启动完善帐号信息
                                context.startActivity(AccountSafeActivity.newIntent(context));
                                break;
                            case 10:
                                // 启动，商品详情
                                List<TaskModel.configItemContent> contentList = configItem.getContent();
                                // Only the first content entry's app id is used. A null or empty
                                // list, or a null first entry, opens nothing.
                                if (contentList != null && !contentList.isEmpty() && contentList.get(0) != null) {
                                    context.startActivity(DetailActivity.newIntent(context, contentList.get(0).getAppId(), GameManageActivity.createRoute()));
                                }

                                break;
                            default:
                                break;
                        }
                    }
                }

            } else if (status == 3) {
                //收取
                Map<String, String> paramMap = new HashMap<>();
                // The task's group id is sent under the iTaskId parameter.
                paramMap.put("iTaskId", String.valueOf(mode.getiGroupId()));
                FSRequestHelper.<TaskReceiveModel>newPostRequest(JsonUrl.getJsonUrl().USER_TASK_RECEIVE, "WBAgent",
                        TaskReceiveModel.class, new IFSResponse<TaskReceiveModel>() {
                            @Override
                            public void onException(TaskReceiveModel callbackModel) {
                                // Exceptions, network errors and server errors all show the same
                                // receive-failed toast.
                                ToastUtils.showMsg(context, ResUtil.getString(R.string.personal_task_receive_failed));
                            }

                            @Override
                            public void onSuccess(TaskReceiveModel callbackModel) {
                                // A success callback toasts and fires the event only when code is
                                // 0 and val is true; any other reply stays silent.
                                if (callbackModel.getCode() == 0 && callbackModel.isVal()) {
                                    ToastUtils.showMsg(context, ResUtil.getString(R.string.personal_task_receive_success));
                                    // Components subscribed to MainThreadBus learn that a task
                                    // reward was collected.
                                    MainThreadBus.getInstance().post(new TaskCompleteEvent());
                                }
                            }

                            @Override
                            public void onNetWorkError() {
                                ToastUtils.showMsg(context, ResUtil.getString(R.string.personal_task_receive_failed));
                            }

                            @Override
                            public void onServerError() {
                                ToastUtils.showMsg(context, ResUtil.getString(R.string.personal_task_receive_failed));
                            }
                        }, paramMap);
            }
        } else {
            AccountUtil.userLogin(context);
        }
    }

    public void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    protected class ViewHolder {
        @BindView(R.id.task_icon)
        FSSimpleImageView taskIcon;
        @BindView(R.id.task_name)
        TextView taskName;
        @BindView(R.id.task_status)
        TextView taskStatus;
        /**
         * May be null, because the binding allows the row layout to lack exp_value.
         */
        @Nullable
        @BindView(R.id.exp_value)
        TextView expValue;
        @BindView(R.id.line_view)
        View lineView;
        /**
         * The row's root view, kept so initializeViews can set its tag and click listener.
         */
        View convertView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
            this.convertView = itemView;
            // The divider starts visible; initializeViews then hides it for position 0.
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
