// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
package a.b.c;

import android.content.Context;

public final class AdManager {
    private static AdManager sInstance;

    private AdManager() {
    }

    public static synchronized AdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
    }
}
