/*
 * Holds a parsed task response: a string val and a list of TaskModel read from the JSON key
 * "list". fastjson fills both through the annotated field and setters. The class is not Parcelable
 * and carries no Parcel code.
 */
package com.tortetro.cjg.free.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.personal.model.TaskModel;

import java.util.List;

public class FreeTaskModel extends BaseDataModel {

    public String val;
    @JSONField(name = "list")
    private List<TaskModel> mTaskModelList;

    public void setMTaskModelList(List<TaskModel> mTaskModelList) {
        this.mTaskModelList = mTaskModelList;
    }

    public String getVal() {
        return val;
    }

    public List<TaskModel> getMTaskModelList() {
        return mTaskModelList;
    }

    @JSONField(name = "val")
    public void setVal(String val) {
        this.val = val;
    }
}
