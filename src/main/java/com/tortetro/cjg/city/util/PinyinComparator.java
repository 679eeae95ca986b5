/*
 * Orders City objects by comparing their Alpha strings lexicographically, so cities sharing an
 * Alpha end up next to each other.
 */
package com.tortetro.cjg.city.util;

import com.tortetro.cjg.common.db.dao.City;

import java.util.Comparator;

public class PinyinComparator implements Comparator {
 
    public int compare(Object o1, Object o2) {
        City city1 = (City) o1;
        City city2 = (City) o2;           
        return city1.getAlpha().compareTo(city2.getAlpha());
    }
 
}
