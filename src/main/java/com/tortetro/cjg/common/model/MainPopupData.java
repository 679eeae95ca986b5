/*
 * Plain holder for one popup entry: an icon resource id and its title, set and read through
 * setters and getters that do no checks.
 */
package com.tortetro.cjg.common.model;

public class MainPopupData {
    private int iconResourceId;
    private String iconTitle;

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(final int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public void setIconTitle(final String iconTitle) {
        this.iconTitle = iconTitle;
    }
}
