// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
// One offer of the list.
package a.b.c.os.df;

public class AppSummaryObject {
    private int adId;
    private String appName;
    private String packageName;
    private String iconUrl;
    private String adSlogan;
    private int points;
    private int adTaskStatus;
    private final AppExtraTaskObjectList extraTaskList = new AppExtraTaskObjectList();

    public int getAdId() {
        return adId;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdSlogan() {
        return adSlogan;
    }

    public int getPoints() {
        return points;
    }

    public int getAdTaskStatus() {
        return adTaskStatus;
    }

    public AppExtraTaskObjectList getExtraTaskList() {
        return extraTaskList;
    }
}
