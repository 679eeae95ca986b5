package com.tortetro.cjg.common.db.dao;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A city of the city list, as the server sends it (name and pinyin) and as the city table keeps it,
 * with the index letter that the city screen gives it before saving.
 */
@DatabaseTable(tableName = "city_tab")
public class City {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "sName";
    public static final String COLUMN_PINYIN = "pinyin";
    public static final String COLUMN_ALPHA = "alpha";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_NAME)
    private String sName;

    @DatabaseField(columnName = COLUMN_PINYIN)
    private String pinyin;

    @DatabaseField(columnName = COLUMN_ALPHA)
    private String alpha;

    public String getSName() {
        return sName;
    }

    @JSONField(name = "sName")
    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getPINYIN() {
        return pinyin;
    }

    @JSONField(name = "PINYIN")
    public void setPINYIN(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }
}
