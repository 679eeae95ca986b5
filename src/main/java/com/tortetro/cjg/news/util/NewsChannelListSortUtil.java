/*
 * Builds channel lists from stored channels. getShowChannelList puts the fixed, shown channel with
 * id 10013 from getHotChannel first, then every input channel except id 10013 in input order, so
 * that id appears once. getOtherChannelList applies the same filter without adding the fixed
 * channel.
 */
package com.tortetro.cjg.news.util;

import com.tortetro.cjg.common.db.dao.NewsChannel;

import java.util.ArrayList;
import java.util.List;

public class NewsChannelListSortUtil {

    public static List<NewsChannel> getShowChannelList(List<NewsChannel> dataBase) {
        List<NewsChannel> needShow = new ArrayList<>();

        needShow.add(getHotChannel());

        for (NewsChannel channel : dataBase) {
            if(10013 != channel.getChannelId()){
                needShow.add(channel);
            }
        }
        return needShow;
    }

    public static List<NewsChannel> getOtherChannelList(List<NewsChannel> database) {
        List<NewsChannel> otherChannelList = new ArrayList<>();
        for (NewsChannel channel : database) {
            if (10013 != channel.getChannelId()) {
                otherChannelList.add(channel);
            }
        }
        return otherChannelList;
    }


    private static NewsChannel getHotChannel(){
        NewsChannel channel = new NewsChannel();

        channel.setChannelId(10013);
        channel.setChannelName("热点");
        channel.setShow(true);
        return channel;
    }

}
