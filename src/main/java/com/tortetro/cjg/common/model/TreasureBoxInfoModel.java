/*
 * Holds a page of TreasureBoxInfo entries along with a PageInfo on top of BaseDataModel. The
 * list's getter and setter both carry @b_2 with b = "list".
 */
package com.tortetro.cjg.common.model;

import com.tortetro.cjg.util.json.BaseDataModel;
import com.tortetro.cjg.util.json.PageInfo;

import java.util.ArrayList;
import java.util.List;

import third.a.a.a.b_2;

public class TreasureBoxInfoModel extends BaseDataModel {
    public PageInfo pageInfo;

    @b_2(b = "list")
    public List<TreasureBoxInfo> getTreasureBoxInfos() {
        return treasureBoxInfos;
    }

    @b_2(b = "list")
    public void setTreasureBoxInfos(List<TreasureBoxInfo> treasureBoxInfos) {
        this.treasureBoxInfos = treasureBoxInfos;
    }

    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list until the setter
     * replaces it.
     */
    public List<TreasureBoxInfo> treasureBoxInfos = new ArrayList<TreasureBoxInfo>();

}
