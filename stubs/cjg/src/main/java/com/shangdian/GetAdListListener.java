// Stand-in for the Dianle offer-wall SDK (an ad service; not served): it lists no offers
// and awards no points.
// The answer to DevInit.a(context, page, count, listener).
package com.shangdian;

import java.util.HashMap;
import java.util.List;

public interface GetAdListListener {
    void getAdListSucceeded(List<HashMap<String, Object>> adList);

    void getAdListFailed(String description);
}
