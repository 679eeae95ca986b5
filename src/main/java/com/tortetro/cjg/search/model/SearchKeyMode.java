/*
 * Holds a non-null, initially empty list of SearchKey records.
 */
package com.tortetro.cjg.search.model;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyMode {
    public List<SearchKey> infos = new ArrayList<SearchKey>();
}
