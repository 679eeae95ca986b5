/*
 * Holds the list of UpgradableApkInfo entries, which starts empty rather than null.
 */
package com.tortetro.cjg.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级 获取版本升级信息list model
 */
public class GetUpgradeAppListModel {
    public List<UpgradableApkInfo> infos = new ArrayList<>();
}
