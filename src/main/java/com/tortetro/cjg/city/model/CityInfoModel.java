/*
 * Data model whose list field is filled from the JSON key "list" through the annotated setter,
 * holding the City entries returned as data.
 */
package com.tortetro.cjg.city.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.db.dao.City;
import com.tortetro.cjg.common.model.BaseDataModel;

import java.util.List;

public class CityInfoModel extends BaseDataModel {

    private List<City> list;

    public List<City> getList() {
        return list;
    }

    @JSONField(name = "list")
    public void setList(List<City> list) {
        this.list = list;
    }

}
