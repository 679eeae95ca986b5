/*
 * Pairs a list of collection items with an album header; both start as empty, non-null objects.
 */
package com.tortetro.cjg.seekgame.company.model;

import com.tortetro.cjg.common.model.CollectionItem;
import com.tortetro.cjg.util.json.AlbumHeaderVO;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailModel {

    public List<CollectionItem> infos = new ArrayList<>();
    public AlbumHeaderVO album = new AlbumHeaderVO();
}
