/*
 * Wraps one page of CollectionItem entries with its page data and an album header. All three
 * fields start non-null.
 */
package com.tortetro.cjg.common.model;

import com.tortetro.cjg.util.json.AlbumHeaderVO;

import java.util.ArrayList;
import java.util.List;

public class CollectionModel {
    public List<CollectionItem> infos = new ArrayList<CollectionItem>();
    public PageModel page = new PageModel();
    public AlbumHeaderVO album = new AlbumHeaderVO();
}
