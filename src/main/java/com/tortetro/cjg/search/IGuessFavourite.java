/*
 * Contract for supplying the guess-you-like list of SearchInfo entries.
 */
package com.tortetro.cjg.search;

import com.tortetro.cjg.search.model.SearchInfo;

import java.util.List;

/**
 * 提供猜你喜欢列表的接口
 *
 */
public interface IGuessFavourite {
    
    List<SearchInfo> getFavouriteList();
}
