package third.com.snail.trafficmonitor.engine;

/**
 * Whether the traffic monitor's features are offered: they are while the engine can count the
 * traffic of each app.
 */
public class EngineConfig {

    public static boolean isEnabled() {
        return TrafficEngine.isAvailable();
    }
}
