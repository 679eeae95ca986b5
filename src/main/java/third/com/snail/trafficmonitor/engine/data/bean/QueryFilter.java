package third.com.snail.trafficmonitor.engine.data.bean;

/**
 * One condition of a table query: the clause up to its first value, and its two values.
 */
public class QueryFilter {

    private final String clausePrefix;
    private final String firstValue;
    private final String secondValue;

    public QueryFilter(String clausePrefix, String firstValue, String secondValue) {
        this.clausePrefix = clausePrefix;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public String getClausePrefix() {
        return clausePrefix;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }
}
