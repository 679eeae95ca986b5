package com.tortetro.cjg.common.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "news_readed_tab")
public class NewsReaded {

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int    id;

    /**
     * The unique constraint makes inserting a news id that is already stored fail.
     */
    @DatabaseField(columnName = COLUM_NEWS_ID, unique = true)
    private String newsID;

    public static final String COLUMN_ID = "_id";
    public static final String COLUM_NEWS_ID = "news_id";

    public void setId(int id) {
        this.id = id;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public int getId() {
        return id;
    }

    public String getNewsID() {
        return newsID;
    }

}
