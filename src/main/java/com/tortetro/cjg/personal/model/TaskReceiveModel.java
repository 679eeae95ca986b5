package com.tortetro.cjg.personal.model;

import com.tortetro.cjg.common.model.BaseDataModel;

/** The answer to taking a task's reward: val is true when the reward was given. */
public class TaskReceiveModel extends BaseDataModel {

    private boolean val;

    public boolean isVal() {
        return val;
    }

    public void setVal(boolean val) {
        this.val = val;
    }
}
