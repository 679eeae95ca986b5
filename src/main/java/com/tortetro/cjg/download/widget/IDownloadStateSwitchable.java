/*
 * A view that shows a download's state through an int state, one switchTo method per displayed
 * state, switching/switched hooks and a flow-free toggle.
 */
package com.tortetro.cjg.download.widget;

public interface IDownloadStateSwitchable {

    int getState();

    /**
     * The interface sets no range for the int state; its meaning is left to implementers and
     * callers.
     */
    void setState(int state);

    void switchToDownload();

    void switchToPause();

    void switchToContinue();

    void switchToRedownload();

    void switchToWaiting();

    void switchToPatching();

    void switchToWaitingForWifi();

    void switchToInstall();

    void switchToInstalling();

    void switchToOpen();

    void switchToUpgrade();

    void switchToNotReady();

    void setAppointmentState();


    void switching();

    void switched();


    void setFlowFreeView(boolean mIsSwitched);
}
