package com.tortetro.cjg.seekgame.recommend.model;

import com.tortetro.cjg.common.model.CollectionItem;
import com.tortetro.cjg.common.model.PageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A recommendation page: its banners (the header pager), its adverts (the two images under it)
 * and its list games, with the paging block.
 */
public class RecommendModel {
    public List<RecommendInfo> viewPagerInfo = new ArrayList<RecommendInfo>();
    public List<RecommendInfo> advertisementInfo = new ArrayList<RecommendInfo>();
    public List<CollectionItem> listViewInfo = new ArrayList<CollectionItem>();
    public PageModel page = new PageModel();

    /** Sorts the entries by their iPosition: 1 banner, 2 advert, anything else the list. */
    public void setInfos(List<RecommendInfo> infos) {
        viewPagerInfo.clear();
        advertisementInfo.clear();
        listViewInfo.clear();
        for (RecommendInfo info : infos) {
            if (info.getiPosition() == RecommendInfo.POSITION_BANNER) {
                viewPagerInfo.add(info);
            } else if (info.getiPosition() == RecommendInfo.POSITION_ADVERT) {
                advertisementInfo.add(info);
            } else {
                listViewInfo.add(info);
            }
        }
    }
}
