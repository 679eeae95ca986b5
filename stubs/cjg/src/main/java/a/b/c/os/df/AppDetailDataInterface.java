// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
// The answer to loadAppDetailData.
package a.b.c.os.df;

import android.content.Context;

public interface AppDetailDataInterface {
    void onLoadAppDetailDataSuccess(Context context, AppDetailObject data);

    void onLoadAppDetailDataFailed();

    void onLoadAppDetailDataFailedWithErrorCode(int code);
}
