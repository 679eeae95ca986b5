/*
 * Callback contract: search with a key, clear results, refresh routes.
 */
package com.tortetro.cjg.search;

/**
 * 搜索tab选择回调接口
 *
 */
public interface ISearchTabController {
    
    void search(String searchKey);
    
    void clearResult();
    
    void refreshRoute(int[] routes);
}
