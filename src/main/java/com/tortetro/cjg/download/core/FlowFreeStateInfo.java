package com.tortetro.cjg.download.core;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One answer of the game/down/list call: whether downloads of the game are free of data charges.
 */
public class FlowFreeStateInfo {
    private int appId;
    private int flowFreeState;

    @JSONField(name = "nAppId")
    public int getAppId() {
        return appId;
    }

    @JSONField(name = "nAppId")
    public void setAppId(int appId) {
        this.appId = appId;
    }

    @JSONField(name = "iFlowFree")
    public int getFlowFreeState() {
        return flowFreeState;
    }

    @JSONField(name = "iFlowFree")
    public void setFlowFreeState(int flowFreeState) {
        this.flowFreeState = flowFreeState;
    }
}
