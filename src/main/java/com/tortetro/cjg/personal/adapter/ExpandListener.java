package com.tortetro.cjg.personal.adapter;

import android.view.View;

import com.tortetro.cjg.personal.model.TaskModel;

/**
 * A task row's expand toggle (kept on the row's expandable view under tag_animation): the row
 * shows or hides its description.
 */
class ExpandListener implements View.OnClickListener {

    private final PersonTaskAdapter adapter;
    private final TaskModel model;
    private final PersonTaskAdapter.ViewHolder viewHolder;

    ExpandListener(PersonTaskAdapter adapter, TaskModel model, PersonTaskAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.model = model;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        model.setExpand(!model.isExpand());
        adapter.notifyDataSetChanged();
    }
}
