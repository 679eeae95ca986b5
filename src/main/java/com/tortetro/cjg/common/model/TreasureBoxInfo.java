package com.tortetro.cjg.common.model;

import third.a.a.a.b_2;

/**
 * One entry of the treasure box (the tool list): its type and icon.
 */
public class TreasureBoxInfo {
    private String cType;
    private String cIcon;

    @b_2(b = "cType")
    public String getcType() {
        return cType;
    }

    @b_2(b = "cType")
    public void setcType(String cType) {
        this.cType = cType;
    }

    @b_2(b = "cIcon")
    public String getcIcon() {
        return cIcon;
    }

    @b_2(b = "cIcon")
    public void setcIcon(String cIcon) {
        this.cIcon = cIcon;
    }
}
