package com.snail.card.video.entry;

import com.snail.card.home.entity.HomeInfo;

import java.util.List;

/**
 * Response envelope with code, msg and a list of video ads in data.
 */
public class VideoListInfo {

    public int code;
    public String msg;
    public List<HomeInfo.Data> data;
}
