// Stand-in for an offer-wall SDK (an ad service, under an obfuscated package; not in the
// tree): it lists no offers and awards nothing.
package a.b.c.os.df;

import java.util.ArrayList;

public class AppSummaryObjectList extends ArrayList<AppSummaryObject> {
}
