package com.tortetro.cjg.home.model;

import com.tortetro.cjg.common.model.BaseDataModel;

import java.util.ArrayList;

/**
 * A home-style page (store, free, discover): its modules in the order they are shown.
 */
public class HomePageModel extends BaseDataModel {

    private ArrayList<ModuleModel> list;

    public ArrayList<ModuleModel> getList() {
        return list;
    }

    public void setList(ArrayList<ModuleModel> list) {
        this.list = list;
    }
}
