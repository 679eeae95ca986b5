/*
 * Simple holder for one tab: a tag, a display name, and optionally a View or a platform id. Each
 * constructor sets only its own arguments, so the other fields stay null, or 0 for platformId.
 */
package com.snail.pay.entry;

import android.view.View;

public class Tabs {
    private String tag;
    private String name;
    private View view;
    private int platformId;

    public Tabs() {
    }

    public Tabs(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public Tabs(String tag, String name, View view) {
        this.tag = tag;
        this.name = name;
        this.view = view;
    }

    public Tabs(String tag, String name, int platformId) {
        this.tag = tag;
        this.name = name;
        this.platformId = platformId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
