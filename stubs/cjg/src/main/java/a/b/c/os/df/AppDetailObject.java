// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
// One offer with its details.
package a.b.c.os.df;

public class AppDetailObject extends AppSummaryObject {
    private String[] screenShotUrls = new String[0];
    private String taskSteps;

    public String[] getScreenShotUrls() {
        return screenShotUrls;
    }

    public String getTaskSteps() {
        return taskSteps;
    }
}
