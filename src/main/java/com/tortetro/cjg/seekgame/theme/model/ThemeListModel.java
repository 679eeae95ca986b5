/*
 * Pairs one batch of ThemeInfo results with its paging data; both fields start initialised, so
 * callers can use them without null checks.
 */
package com.tortetro.cjg.seekgame.theme.model;

import com.tortetro.cjg.common.model.PageModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeListModel {

    public List<ThemeInfo> infos = new ArrayList<ThemeInfo>();
    public PageModel page = new PageModel();
}
