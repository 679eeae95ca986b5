package com.tortetro.cjg.desktop.fragment;

/**
 * The games put in the desktop folder (later version).
 */
public class DeskGameFragment extends BaseDeskFragment {

    void search() {
    }
}
