/*
 * Feeds a list widget with one row per TaskModel, showing its name, description, category label,
 * completion status, icon and up to three reward amounts. getView inflates a row only when no
 * recycled view is given and stores a ViewHolder as the row's tag. bindTaskView reads that tag
 * back, clears the holder with resetHolder, then refills it from the model. Reward texts go
 * through buildColoredText so only the "+value" prefix is colored. The model's expand flag chooses
 * the description header and arrow, and a fresh ExpandListener is stored on the expandable layout
 * under R.id.tag_animation.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.tortetro.cjg.personal.model.TaskModel;
import com.tortetro.cjg.personal.model.TaskModel.Award;
import com.tortetro.cjg.util.PackageUtils;
import com.tortetro.cjg.util.image.ImageLoaderHolder;

import java.util.List;

@SuppressWarnings("rawtypes")
public class PersonTaskAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;
    private List<TaskModel> taskList = null;
    private Resources resources;

    /**
     * Unit suffixes are read once in the constructor so binding a row does no resource lookups;
     * each is appended after the "+value" text of its reward.
     */
    private String expUnit, pointUnit, currencyUnit;
    /**
     * Header shown before the description; when the row is collapsed the description is appended
     * directly after it.
     */
    String taskDetailLabel;

    /**
     * The list is kept by reference, so later changes to it show up on the next getCount and
     * getView calls.
     */
    public PersonTaskAdapter(Context context, List<TaskModel> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.taskList = list;
        resources = context.getResources();
        expUnit = resources.getString(R.string.exp_string);
        pointUnit = resources.getString(R.string.slide_menu_point);
        currencyUnit = resources.getString(R.string.slide_menu_currency);
        taskDetailLabel = resources.getString(R.string.task_detail);
    }

    @Override
    public int getCount() {
        // The list must be non-null here, because there is no guard.
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getTask(position);
    }

    public TaskModel getTask(int position) {
        // Positions outside the list throw from List.get instead of returning null.
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row root's layout params resolve
            // against the list without attaching it, since the list attaches rows itself.
            convertView = inflater.inflate(R.layout.persion_task_item, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        TaskModel tmpModel = this.getTask(position);
        bindTaskView(tmpModel, convertView);
        return convertView;
    }

    private void bindTaskView(TaskModel model, View convertView) {
        // The holder always comes from the tag, whether it was set just now or when a recycled row
        // was first inflated.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (model != null) {
            // Recycled rows keep the reward visibility and dividers of the task they showed
            // before, so without this reset an earlier task's rewards could appear on this one.
            resetHolder(viewHolder);
            viewHolder.taskName.setText(model.getsGroupName());
            viewHolder.task_expandable.setText(model.getsGroupDescription());
            // Category 1 gets the red one-off label; every other value, including 0, gets the
            // green common label.
            if (model.getcCategory() == 1) {
                viewHolder.task_category.setTextColor(resources.getColor(R.color.common_oval_red));
                viewHolder.task_category.setText(resources.getText(R.string.task_once));
            } else {
                viewHolder.task_category.setTextColor(resources.getColor(R.color.green));
                viewHolder.task_category.setText(resources.getText(R.string.task_common));
            }
            // Only status 2 counts as complete; any other value shows the begin-task text and
            // drawable.
            if (model.getcGroupStatus() == 2) {
                viewHolder.taskStatus.setText(resources.getString(R.string.complete));
                PackageUtils.setStatusDrawable(viewHolder.taskStatus, R.drawable.task_comeplete);
            } else {
                viewHolder.taskStatus.setText(resources.getString(R.string.begin_task));
                PackageUtils.setStatusDrawable(viewHolder.taskStatus, R.drawable.task_uncompelete);
            }
            ImageLoaderHolder.loadImage(model.getcLogo(), viewHolder.taskIcon);
            // Stores the raw status value as the status view's tag.
            viewHolder.taskStatus.setTag(model.getcGroupStatus());
            List<Award> awardList = model.getAwardList();
            if (awardList != null) {
                for (Award award : awardList) {
                    // An award value of 20 gives "+20"; the unit is then appended and
                    // value.length(), here 3, tells buildColoredText how many leading characters
                    // to color.
                    String value = "+" + award.getValue();
                    // 经验
                    if (award.getName().equals("experience")) {
                        // Each name is matched on its own, so unknown names are ignored and a
                        // repeated name overwrites the same view, with the last award winning.
                        viewHolder.expValue.setVisibility(View.VISIBLE);
                        String valueText = value + expUnit;
                        viewHolder.expValue.setText(buildColoredText(valueText, value.length()));
                    }
                    // 积分
                    if (award.getName().equals("integral")) {
                        viewHolder.scoreValue.setVisibility(View.VISIBLE);
                        String valueText = value + pointUnit;
                        viewHolder.scoreValue.setText(buildColoredText(valueText, value.length()));
                    }
                    // 图图
                    if (award.getName().equals("money")) {
                        viewHolder.tutuValue.setVisibility(View.VISIBLE);
                        String valueText = value + currencyUnit;
                        viewHolder.tutuValue.setText(buildColoredText(valueText, value.length()));
                    }
                }
                // The exp divider needs exp plus at least one other reward, and the score divider
                // needs both score and money. For example, exp with money alone shows only the exp
                // divider.
                if (viewHolder.expValue.getVisibility() == View.VISIBLE && (viewHolder.scoreValue.getVisibility() == View.VISIBLE ||
                        viewHolder.tutuValue.getVisibility() == View.VISIBLE)) {
                    viewHolder.exp_divider.setVisibility(View.VISIBLE);
                }
                if (viewHolder.scoreValue.getVisibility() == View.VISIBLE && viewHolder.tutuValue.getVisibility() == View.VISIBLE) {
                    viewHolder.score_divider.setVisibility(View.VISIBLE);
                }
            }

            // 描述
            if (model.isExpand()) {
                // Expanded rows show just the header, because the full description is visible in
                // task_expandable.
                viewHolder.task_des_title.setText(taskDetailLabel);
                viewHolder.arrowImage.setBackgroundResource(R.drawable.ic_extend_up);
            } else {
                String text = taskDetailLabel + model.getsGroupDescription();
                viewHolder.task_des_title.setText(text);
                viewHolder.arrowImage.setBackgroundResource(R.drawable.ic_extend_down);
            }
            // A new listener is made on every bind so it always refers to this row's current model
            // and holder, not to a task the recycled row showed earlier.
            viewHolder.expandable.setTag(R.id.tag_animation, new ExpandListener(PersonTaskAdapter.this, model, viewHolder));
        }
    }

    /**
     * Only texts, reward views and dividers are cleared, because the icon, arrow and description
     * header are overwritten on every bind anyway.
     */
    private void resetHolder(ViewHolder viewHolder) {
        viewHolder.taskName.setText("");
        viewHolder.task_expandable.setText("");
        viewHolder.taskStatus.setText("");
        viewHolder.task_category.setText("");
        viewHolder.expValue.setVisibility(View.GONE);
        viewHolder.scoreValue.setVisibility(View.GONE);
        viewHolder.tutuValue.setVisibility(View.GONE);
        viewHolder.exp_divider.setVisibility(View.GONE);
        viewHolder.score_divider.setVisibility(View.GONE);
    }

    /**
     * Colors characters 0 up to length, so length must not exceed text.length(); empty text skips
     * the span.
     */
    private SpannableStringBuilder buildColoredText(String text, int length) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if (spannable.length() > 0) {
            spannable.setSpan(new ForegroundColorSpan(
                            resources.getColor(R.color.search_history_hot_title_color)), 0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;

    }

    /**
     * ButterKnife.inject fills each annotated field from the row view by the id in its annotation.
     */
    public static class ViewHolder {
        @InjectView(R.id.task_icon) ImageView taskIcon;
        @InjectView(R.id.task_name) TextView taskName;
        @InjectView(R.id.task_des) TextView task_expandable;
        @InjectView(R.id.task_des_title) TextView task_des_title;
        @InjectView(R.id.task_status) TextView taskStatus;
        @InjectView(R.id.task_category) TextView task_category;

        @InjectView(R.id.exp_value) TextView expValue;
        @InjectView(R.id.score_value) TextView scoreValue;
        @InjectView(R.id.tutu_value) TextView tutuValue;
        @InjectView(R.id.expandable) LinearLayout expandable;
        @InjectView(R.id.exp_divider) View exp_divider;
        @InjectView(R.id.score_divider) View score_divider;
        @InjectView(R.id.arrows_img) ImageView arrowImage;

        final PersonTaskAdapter adapter;

        public ViewHolder(final PersonTaskAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
