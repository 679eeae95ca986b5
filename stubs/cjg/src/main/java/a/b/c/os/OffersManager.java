// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
package a.b.c.os;

import android.content.Context;

public final class OffersManager {
    private static OffersManager sInstance;
    private String mCustomUserId = "";

    private OffersManager() {
    }

    public static synchronized OffersManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OffersManager();
        }
        return sInstance;
    }

    public static void setUsingServerCallBack(boolean usingServerCallBack) {
    }

    public void setCustomUserId(String userId) {
        mCustomUserId = userId;
    }
}
