package com.tortetro.cjg.store.model;

import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.common.model.Goods;

import java.util.List;

/**
 * The goods of one category of the store.
 */
public class GoodsListModel extends BaseDataModel {

    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }

    public void setList(List<Goods> list) {
        this.list = list;
    }
}
