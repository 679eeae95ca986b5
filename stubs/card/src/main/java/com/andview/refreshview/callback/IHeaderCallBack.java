// Stand-in for the XRefreshView library (not served by Maven Central): what a header view given
// to XRefreshView.setCustomHeaderView is told as the pull goes on.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** The header is back at rest (hidden). */
    void onStateNormal();

    /** Pulled far enough: releasing now refreshes. */
    void onStateReady();

    /** The refresh is running. */
    void onStateRefreshing();

    /** The refresh has ended. */
    void onStateFinish(boolean success);

    /**
     * The header moved.
     *
     * @param headerMovePercent how far the header is out, 1 being its whole height
     * @param offsetY           the header's offset in pixels
     * @param deltaY            the change since the last move
     */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
