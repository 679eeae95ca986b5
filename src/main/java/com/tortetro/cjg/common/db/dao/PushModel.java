package com.tortetro.cjg.common.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A pushed message as the notice centre lists it: title, text, the time it came, whether it was
 * read, and its extra part (expandMsg, the JSON of a MessagePushExInfo).
 */
@DatabaseTable(tableName = "push_model_tab")
public class PushModel {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_HAS_READ = "has_read";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = "msg_id")
    private String msgId;

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "content")
    private String content;

    @DatabaseField(columnName = "expand_msg")
    private String expandMsg;

    @DatabaseField(columnName = COLUMN_TIME)
    private long time;

    @DatabaseField(columnName = COLUMN_HAS_READ)
    private boolean hasRead;

    public int getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpandMsg() {
        return expandMsg;
    }

    public void setExpandMsg(String expandMsg) {
        this.expandMsg = expandMsg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
