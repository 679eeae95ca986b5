package com.tortetro.cjg.find.model;

import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.home.model.ContentModel;

import java.util.ArrayList;

/**
 * New entries for one module of the discover page.
 */
public class FindModel extends BaseDataModel {

    private ArrayList<ContentModel> list;

    public ArrayList<ContentModel> getList() {
        return list;
    }

    public void setList(ArrayList<ContentModel> list) {
        this.list = list;
    }
}
