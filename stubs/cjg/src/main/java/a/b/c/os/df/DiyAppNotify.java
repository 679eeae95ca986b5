// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
// What a screen hears of an offer's download and install.
package a.b.c.os.df;

public interface DiyAppNotify {
    void onDownloadStart(int adId);

    void onDownloadSuccess(int adId);

    void onDownloadFailed(int adId);

    void onDownloadProgressUpdate(int adId, long downloadedBytes, long totalBytes, int percent, long speed);

    void onInstallSuccess(int adId);
}
