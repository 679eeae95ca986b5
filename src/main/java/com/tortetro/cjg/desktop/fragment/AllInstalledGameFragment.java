package com.tortetro.cjg.desktop.fragment;

/**
 * The installed games to add to the desktop folder (later version).
 */
public class AllInstalledGameFragment extends BaseDeskFragment {

    void cancle() {
    }

    void add() {
    }
}
