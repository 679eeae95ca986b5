package com.tortetro.cjg.common.db.dao;

/**
 * A news channel as the news screen shows it: id, name, and whether it is among the user's tabs.
 */
public class NewsChannel {

    private int channelId;
    private String channelName;
    private boolean show;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
