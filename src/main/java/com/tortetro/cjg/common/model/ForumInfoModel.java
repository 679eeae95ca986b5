/*
 * Pairs a list of ForumInfo posts with the page data that goes with it.
 */
package com.tortetro.cjg.common.model;

import java.util.ArrayList;
import java.util.List;

public class ForumInfoModel {
    public List<ForumInfo> infos = new ArrayList<ForumInfo>();
    public PageModel page = new PageModel();
}
