/*
 * Holds a list of CjgSearchInfo entries and a PageModel, both created non-null before being
 * filled.
 */
package com.tortetro.cjg.search.model;

import com.tortetro.cjg.common.model.PageModel;

import java.util.ArrayList;
import java.util.List;

public class CjgSearchInfoModel {

    public List<CjgSearchInfo> cjgSearchInfos = new ArrayList<CjgSearchInfo>();
    public PageModel page = new PageModel();

}
