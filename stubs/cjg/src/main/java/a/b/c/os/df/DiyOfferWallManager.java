// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
// The list comes back empty, no detail is found, and nothing is downloaded.
package a.b.c.os.df;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class DiyOfferWallManager {
    private static DiyOfferWallManager sInstance;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<DiyAppNotify> mListeners = new ArrayList<>();
    private int mRequestCount;

    private DiyOfferWallManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DiyOfferWallManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DiyOfferWallManager(context);
        }
        return sInstance;
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void setRequestCount(int count) {
        mRequestCount = count;
    }

    public void registerListener(DiyAppNotify listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(DiyAppNotify listener) {
        mListeners.remove(listener);
    }

    /** Answers, on the main thread, with an empty list. */
    public void loadOfferWallAdList(int pageIndex, boolean refresh, final AppSummaryDataInterface callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadAppSumDataSuccess(mContext, new AppSummaryObjectList());
            }
        });
    }

    /** Answers, on the main thread, that the offer's details could not be had. */
    public void loadAppDetailData(AppSummaryObject offer, final AppDetailDataInterface callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadAppDetailDataFailed();
            }
        });
    }

    /** Nothing is downloaded or opened: the listeners hear that the download failed. */
    public void openOrDownloadApp(AppSummaryObject offer) {
        for (DiyAppNotify listener : new ArrayList<>(mListeners)) {
            listener.onDownloadFailed(offer.getAdId());
        }
    }
}
