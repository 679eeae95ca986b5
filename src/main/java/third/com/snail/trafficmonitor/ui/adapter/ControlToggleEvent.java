package third.com.snail.trafficmonitor.ui.adapter;

/**
 * A change of one row's switches: the row and both switches' new states.
 */
public class ControlToggleEvent {

    public static class State {
        private final boolean mobileChecked;
        private final boolean wifiChecked;

        public State(boolean mobileChecked, boolean wifiChecked) {
            this.mobileChecked = mobileChecked;
            this.wifiChecked = wifiChecked;
        }

        public boolean isMobileChecked() {
            return mobileChecked;
        }

        public boolean isWifiChecked() {
            return wifiChecked;
        }
    }

    private final int position;
    private final State state;

    public ControlToggleEvent(int position, State state) {
        this.position = position;
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public State getState() {
        return state;
    }
}
