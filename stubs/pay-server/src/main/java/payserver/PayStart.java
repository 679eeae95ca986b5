package payserver;

import java.io.IOException;

/**
 * The billing stand-in for the host's start command (host/StartApp calls start()): one server on
 * the loopback port that the cashier's host strings name (18400). Payments stay unpaid.
 */
public final class PayStart {

    private static PayServer running;

    private PayStart() {
    }

    public static synchronized void start() throws IOException {
        if (running == null) {
            running = new PayServer(18400).start();
        }
    }
}
