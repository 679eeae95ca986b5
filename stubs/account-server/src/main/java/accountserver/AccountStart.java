package accountserver;

import java.io.IOException;

/**
 * The sign-in stand-in for the host's start command (host/StartApp calls start()): one server on
 * the loopback port that the account SDK's host strings name (AccountServer.PORT).
 */
public final class AccountStart {

    private static AccountServer running;

    private AccountStart() {
    }

    public static synchronized void start() throws IOException {
        if (running == null) {
            running = new AccountServer(AccountServer.PORT).start();
        }
    }
}
