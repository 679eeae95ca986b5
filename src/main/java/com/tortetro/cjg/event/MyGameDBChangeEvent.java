package com.tortetro.cjg.event;

import com.tortetro.cjg.common.model.AppInfo;

import java.util.List;

/**
 * The user's game table changed; carries the games as they are now.
 */
public class MyGameDBChangeEvent extends BaseEvent {

    private final List<AppInfo> appInfoList;

    public MyGameDBChangeEvent(List<AppInfo> appInfoList) {
        this.appInfoList = appInfoList;
    }

    public List<AppInfo> getAppInfoList() {
        return appInfoList;
    }
}
