// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
// A further task of an offer.
package a.b.c.os.df;

public class AppExtraTaskObject {
    private String adText;
    private int points;
    private int status;

    public String getAdText() {
        return adText;
    }

    public int getPoints() {
        return points;
    }

    public int getStatus() {
        return status;
    }
}
