package com.tortetro.cjg.event;

/**
 * A tab of the main screen was tapped while already selected: its position.
 */
public class TabClickedEvent extends BaseEvent {

    private final int tabPosition;

    public TabClickedEvent(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
