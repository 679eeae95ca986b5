// Stand-in for an offer-wall statistics helper (not in the tree, an ad service): it records
// nothing.
package third.lib.stats.core;

public class StatsHelper {
}
