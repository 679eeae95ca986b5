package third.com.snail.trafficmonitor.engine.util;

/**
 * Short log calls of the data tools.
 */
public class LogHelper {

    public static void log(String msg) {
        Logger.debug(Logger.makeTag(LogHelper.class), msg);
    }
}
