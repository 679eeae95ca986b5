// Stand-in for the Dianle offer-wall SDK (an ad service; not served): it lists no offers
// and awards no points.
package com.shangdian;

public interface OnAddPointsListener {
    void addPointsSucceeded(String orderId, String adName, int showPoints);

    void addPointsFailed(String description);
}
